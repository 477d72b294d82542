package com.zenvovik.xmppchat.dto.system.detail;

import com.zenvovik.xmppchat.dto.system.data.Deeplink;

import java.util.ArrayList;
import java.util.List;

/**
 * A system message offering links. A detail without links gives an empty list.
 */
public class SystemMessageDetailDeeplinkItem extends SystemMessageDetail {

    private List<Deeplink> deeplinks;

    public List<Deeplink> getDeeplinks() {
        return deeplinks == null ? new ArrayList<>() : deeplinks;
    }
}
