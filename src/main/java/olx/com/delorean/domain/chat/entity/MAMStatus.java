package olx.com.delorean.domain.chat.entity;

import olx.com.delorean.domain.Constants;

/**
 * How far the chat history has been loaded from the server.
 */
public class MAMStatus {

    private final Constants.Chat.MAMStatus mamStatus;

    public MAMStatus(Constants.Chat.MAMStatus mamStatus) {
        this.mamStatus = mamStatus;
    }

    public Constants.Chat.MAMStatus getMAMStatus() {
        return mamStatus;
    }
}
