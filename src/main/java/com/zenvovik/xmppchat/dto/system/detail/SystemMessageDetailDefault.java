package com.zenvovik.xmppchat.dto.system.detail;

/**
 * A system message with only an icon, a title and a subtitle.
 */
public class SystemMessageDetailDefault extends SystemMessageDetail {
}
