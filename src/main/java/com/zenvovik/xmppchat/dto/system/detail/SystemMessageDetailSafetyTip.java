package com.zenvovik.xmppchat.dto.system.detail;

/**
 * A system message giving a safety tip, with the label of its action.
 */
public class SystemMessageDetailSafetyTip extends SystemMessageDetail {

    private String actionLabel;

    public String getActionLabel() {
        return actionLabel;
    }
}
