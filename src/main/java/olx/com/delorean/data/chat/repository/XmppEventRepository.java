/*
 * Sends a chat_window_open IQ query for a conversation through the chat engine, filled in with the
 * recipient, item id and sender role, and logs instead of throwing when a step fails.
 */
package olx.com.delorean.data.chat.repository;

import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.iq.IqQuery;
import com.zenvovik.xmppchat.utils.helpers.AccountHelper;
import com.zenvovik.xmppchat.xmpp.jid.Jid;

import java.util.HashMap;

import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.repository.EventRepository;
import olx.com.delorean.domain.chat.utils.EventProperties;
import olx.com.delorean.domain.repository.LogService;

public class XmppEventRepository implements EventRepository {

    private LogService mLogService;

    public XmppEventRepository(LogService logService) {
        this.mLogService = logService;
    }

    @Override
    public void sendChatWindowOpenEvent(Conversation conversation) {
        // A null conversation sends nothing and logs nothing.
        if (conversation == null) {
            return;
        }
        // Any Exception inside, such as one from a missing profile or current ad, is wrapped with
        // a fixed message and passed to the log service, so callers never receive it.
        try {
            IqQuery chatWindowOpen = IqQuery.create("chat_window_open");
            HashMap<String, String> params = chatWindowOpen.getParams();

            Jid to = AccountHelper.getJidForUser(conversation.getProfile().getId());
            // Only the bare JID, without any resource part, goes into the TO parameter.
            params.put(EventProperties.Chat.TO, to.getBareJid().toString());
            params.put(EventProperties.Chat.ITEM_ID, String.valueOf(conversation.getItemId()));
            String role = AccountHelper.getUserRole(conversation.getCurrentAd().getSellerId());
            params.put(EventProperties.Chat.SENDER_TYPE, role);

            ChatHelper.getInstance().getEngine().dispatchMessage(chatWindowOpen);
        } catch (Exception e) {
            mLogService.logException(new Exception("Error sending CHAT_WINDOW_OPEN event!!!", e));
        }
    }
}
