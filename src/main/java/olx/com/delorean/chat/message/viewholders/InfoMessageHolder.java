/*
 * Renders an informational chat row. After the inherited binding, the message text is placed
 * unchanged in the message_info view. The inherited body, extras and time layout steps are
 * overridden to do nothing.
 */
package olx.com.delorean.chat.message.viewholders;

import android.view.View;
import android.widget.TextView;

import com.letgo.ar.R;

import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.entity.Message;
import olx.com.delorean.domain.repository.UserSessionRepository;

public class InfoMessageHolder extends BaseMessageHolder {

    private TextView infoText;

    public InfoMessageHolder(View view, Conversation conversation,
            UserSessionRepository userSessionRepository) {
        super(view, conversation, userSessionRepository);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        infoText = (TextView) view.findViewById(R.id.message_info);
    }

    @Override
    protected void bindBody(Message t) {

    }

    @Override
    public void bind(Message t) {
        super.bind(t);

        // The text is shown exactly as stored in the message, with no formatting.
        infoText.setText(t.getMessage());
    }

    @Override
    protected void onBindExtras() {
    }

    @Override
    protected void applyTimeLayout() {

    }
}
