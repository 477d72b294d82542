/*
 * Text message row. The base bind sequence fills the shared views, and this class only sets the
 * body text and turns a long click into a copy dialog for the bound message and the conversation's
 * current ad.
 */
package olx.com.delorean.chat.message.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.chat.MessageHelper;
import olx.com.delorean.dialog.CopyMessageDialog;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.entity.Message;
import olx.com.delorean.domain.repository.UserSessionRepository;

/**
 * Holder for plain text messages; a long click opens the menu that copies the text.
 */
public class TextMessageHolder extends BaseMessageHolder {

    @BindView(R.id.message_text)
    TextView messageText;

    public TextMessageHolder(View view, Conversation conversation,
            UserSessionRepository userSessionRepository) {
        super(view, conversation, userSessionRepository);
        // The binding happens after the base constructor has returned, so messageText is still
        // null while initViews runs and is usable only from bind onward.
        ButterKnife.bind(this, view);
    }

    @Override
    protected void bindBody(Message t) {
        messageText.setText(MessageHelper.getMessageText(t));
    }

    @Override
    public boolean onMessageLongClickListener(View v) {
        // Uses the message set by the last bindMessage, and the cast requires the row's context to
        // be a FragmentActivity. Returning true consumes the long click.
        CopyMessageDialog.newInstance(message, conversation.getCurrentAd())
                .show(((FragmentActivity) context).getSupportFragmentManager(), CopyMessageDialog.TAG);
        return true;
    }
}
