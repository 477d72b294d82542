package olx.com.delorean.chat.message.viewholders;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.chat.MessageHelper;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.entity.Message;
import olx.com.delorean.domain.repository.UserSessionRepository;

/**
 * Holder for plain text messages; a long click copies the text.
 */
public class TextMessageHolder extends BaseMessageHolder {

    @BindView(R.id.message_text)
    TextView messageText;

    public TextMessageHolder(View view, Conversation conversation,
            UserSessionRepository userSessionRepository) {
        super(view, conversation, userSessionRepository);
        ButterKnife.bind(this, view);
    }

    @Override
    protected void bindBody(Message t) {
        messageText.setText(MessageHelper.getMessageText(t));
    }

    @Override
    public boolean onMessageLongClickListener(View v) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, messageText.getText()));
        Toast.makeText(context, context.getString(R.string.preference_android_copied_message, messageText.getText()), Toast.LENGTH_SHORT).show();
        return true;
    }
}
