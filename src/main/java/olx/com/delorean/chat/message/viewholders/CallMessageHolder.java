/*
 * Renders a call event in the chat as one line of text with a call icon. bind runs the inherited
 * binding first, with the body step overridden to do nothing. It then turns the message's sent
 * time into a time string and picks the incoming or outgoing template from the inherited incoming
 * flag. The template is filled with the conversation profile's name and that time, and the result
 * goes into the message_call view.
 */
package olx.com.delorean.chat.message.viewholders;

import android.view.View;
import android.widget.TextView;

import com.letgo.ar.R;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.entity.Message;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.util.DateFormatter;
import olx.com.delorean.util.DrawableUtils;

public class CallMessageHolder extends BaseMessageHolder {

    private TextView callMessageText;
    private ABTestService abTestService;

    public CallMessageHolder(View view, Conversation conversation,
            UserSessionRepository userSessionRepository, ABTestService testService) {
        super(view, conversation, userSessionRepository);
        this.abTestService = testService;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        // The row layout must contain message_call, or the lookup returns null and setText in bind
        // throws.
        callMessageText = (TextView) view.findViewById(R.id.message_call);
    }

    /**
     * Left empty because this row has no regular text body; its only text is set directly in bind.
     */
    @Override
    protected void bindBody(Message t) {
    }

    @Override
    public void bind(Message t) {
        super.bind(t);

        DateFormatter format = new DateFormatter(DeloreanApplication.getAppContext());
        // The sent date is passed as millis and becomes the time part of the call sentence.
        String timeString = format.getTimeInHoursFromMillis(t.getSentDate());

        // Both branches pass the same arguments and differ only in the string resource.
        String formattedCallMessage =
                incoming ? formatIncomingCall(timeString) : formatOutgoingCall(timeString);

        callMessageText.setText(formattedCallMessage);

        int color = R.color.chat_message_call;
        int icon = R.drawable.ic_call;

        DrawableUtils.setCompoundDrawables(callMessageText,
                color,
                icon,
                0,
                0,
                0);
    }

    /**
     * Both templates take two arguments in this order: the profile name, then the time string. The
     * conversation's profile must not be null here, or getName throws.
     */
    private String formatIncomingCall(String timeString) {
        return String.format(
                context.getString(R.string.chat_intuitive_incoming_call_message),
                conversation.getProfile().getName(),
                timeString);
    }

    private String formatOutgoingCall(String timeString) {
        return String.format(context.getString(R.string.chat_intuitive_outgoing_call_message),
                conversation.getProfile().getName(),
                timeString);
    }

    @Override
    protected void onBindExtras() {
    }

    @Override
    protected void applyTimeLayout() {
    }
}
