/*
 * Styles a chat message row as a bubble. adjustLayout picks the bubble drawable, side, margins and
 * padding from the message's pending state and the secondary flag. adjustTime pins the time label
 * to the bottom-end corner over a gradient. Both use messageLayout, messageTime, message, context
 * and secondary from BaseMessageHolder, so the views must be found and the message set before they
 * run.
 */
package olx.com.delorean.chat.message.viewholders;

import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.letgo.ar.R;

import olx.com.delorean.chat.MessageHelper;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.util.ViewCompatUtils;

public class MessageBubbleHolder extends BaseMessageHolder {

    public MessageBubbleHolder(View itemView, Conversation conversation, UserSessionRepository userSessionRepository) {
        super(itemView, conversation, userSessionRepository);
    }

    @Override
    protected void adjustLayout() {
        // Edits the view's existing layout params rather than new ones, so alignment rules from an
        // earlier call stay until they are cleared below.
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) messageLayout.getLayoutParams();
        int margins = context.getResources().getDimensionPixelSize(R.dimen.module_3);
        int paddingEnd = 0;
        int paddingStart = 0;
        // A pending message gets the other-side bubble, aligned start/left with start padding.
        // Every other message gets the own bubble, aligned end/right with end padding and a status
        // icon on the time.
        if (MessageHelper.isPending(message)) {
            paddingStart = context.getResources().getDimensionPixelSize(R.dimen.module_medium);
            messageLayout.setBackgroundResource(secondary ? R.drawable.pic_chat_bubble_other_secondary : R.drawable.pic_chat_bubble_other);

            // Start/end margins and rules exist only from API 17; older devices rely on the
            // left/right rules set after this block.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                params.setMarginStart(paddingStart);
                params.addRule(RelativeLayout.ALIGN_PARENT_END, 0);
                params.addRule(RelativeLayout.ALIGN_PARENT_START);
            }
            params.setMargins(0, margins, 0, margins);
            ViewCompatUtils.setPaddingRelativeCompat(messageTime, 0, 0, 0, 0);
            // A subject of 0 removes the rule, so an opposite alignment left from a previous call
            // cannot pin the bubble to both sides.
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else {
            paddingEnd = context.getResources().getDimensionPixelSize(R.dimen.module_medium);
            messageLayout.setBackgroundResource(secondary ? R.drawable.pic_chat_bubble_own_secondary : R.drawable.pic_chat_bubble_own);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                params.setMarginEnd(paddingEnd);
                params.addRule(RelativeLayout.ALIGN_PARENT_START, 0);
                params.addRule(RelativeLayout.ALIGN_PARENT_END);
            }
            params.setMargins(0, margins, 0, margins);
            // Status 8 tints the icon with the seen colour; any other status uses the primary text
            // colour.
            int color = message.getStatus() == 8 ? R.color.chat_icon_seen_color : R.color.textColorPrimary;
            DrawableUtils.setCompoundDrawables(messageTime, color, 0, 0, MessageHelper.getStatusIcon(message), 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        messageLayout.setLayoutParams(params);
        // Only one side gets padding: a pending message gets module_medium at start and 0 at end,
        // and any other message the reverse.
        ViewCompatUtils.setPaddingRelativeCompat(messageLayout, paddingStart, 0, paddingEnd, 0);
    }

    @Override
    protected void adjustTime() {
        FrameLayout.LayoutParams fParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        fParams.setMargins((int) context.getResources().getDimension(R.dimen.module_base), (int) context.getResources().getDimension(R.dimen.module_base),
                (int) context.getResources().getDimension(R.dimen.module_base), (int) context.getResources().getDimension(R.dimen.module_base));
        // BOTTOM | END keeps the time in the trailing corner for both left-to-right and
        // right-to-left layouts.
        fParams.gravity = Gravity.BOTTOM | Gravity.END;

        messageTime.setLayoutParams(fParams);

        messageTime.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary));
        messageTime.setBackgroundResource(R.drawable.gradient_image_bottom);
    }
}
