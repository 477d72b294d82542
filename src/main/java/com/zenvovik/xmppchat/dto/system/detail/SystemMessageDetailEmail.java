package com.zenvovik.xmppchat.dto.system.detail;

/**
 * A system message about an email address, with the label of its action.
 */
public class SystemMessageDetailEmail extends SystemMessageDetail {

    private String email;
    private String actionLabel;

    public String getEmail() {
        return email;
    }

    public String getActionLabel() {
        return actionLabel;
    }
}
