/*
 * Shows a row for an SMS-type message. On top of the base binding it fills an extra message_call
 * label with the sent time in hours and an SMS icon. It overrides the status, layout and time
 * hooks with empty bodies, so those calls change nothing for this row.
 */
package olx.com.delorean.chat.message.viewholders;

import android.view.View;
import android.widget.TextView;

import com.letgo.ar.R;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.entity.Message;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.util.DateFormatter;
import olx.com.delorean.util.DrawableUtils;

public class SmsMessageHolder extends BaseMessageHolder {

    private TextView messageCall;

    public SmsMessageHolder(View itemView, Conversation conversationItem, UserSessionRepository userSessionRepository) {
        super(itemView, conversationItem, userSessionRepository);
    }

    @Override
    protected void findViews(View row) {
        super.findViews(row);
        // Calls super first so the base views are found before the extra label.
        messageCall = (TextView) row.findViewById(R.id.message_call);
    }

    @Override
    public void bindMessage(Message message) {
        super.bindMessage(message);
        // The sent date in millis is formatted as an hour string and placed into the
        // chat_sms_message format.
        String hour = new DateFormatter(DeloreanApplication.getAppContext()).getTimeInHoursFromMillis(message.getSentDate());
        messageCall.setText(String.format(context.getString(R.string.chat_sms_message), hour));
        DrawableUtils.setCompoundDrawables(messageCall, R.color.textColorPrimary, R.drawable.ic_sms, 0, 0, 0);
    }

    @Override
    protected void updateStatus(Message message) {
    }

    @Override
    protected void adjustLayout() {
    }

    @Override
    protected void adjustTime() {
    }
}
