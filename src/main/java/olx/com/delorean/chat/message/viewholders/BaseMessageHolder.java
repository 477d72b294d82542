/*
 * Template for a chat row. The constructor finds the shared views once and makes the row its own
 * long-click listener. bind then runs a fixed sequence: common fields, ad card, body, and last the
 * extras and time layout, and subclasses fill in whichever of these empty steps they need. State
 * set in one step, such as message, incoming and the ad flags, is read by later steps and by
 * long-click handling, so it always reflects the most recently bound message. A lookup yields null
 * where a layout lacks that view, which is why the common steps check messageTime and cardAdHeader
 * before touching them.
 */
package olx.com.delorean.chat.message.viewholders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.letgo.ar.R;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.chat.MessageHelper;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.entity.Message;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.util.DateFormatter;
import olx.com.delorean.util.DrawableUtils;

/**
 * Base chat row: finds the common views (bubble, time, ad card) and binds a message through the
 * steps that subclasses override.
 */
public abstract class BaseMessageHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

    protected final Context context;
    protected final Conversation conversation;
    protected final UserSessionRepository userSessionRepository;

    /**
     * bind sets this field and bindMessage sets message, so a caller that calls only bindMessage
     * leaves this field holding the previously bound message.
     */
    protected Message boundMessage;
    protected Message message;
    protected boolean incoming;
    protected boolean secondary;
    protected boolean isAdMessage;
    protected boolean showAdHeader;

    protected ViewGroup messageLayout;
    protected TextView messageTime;
    protected View cardAdHeader;
    protected View cardAdBackground;
    protected TextView cardAdTitle;
    protected TextView cardAdPrice;
    protected ImageView cardAdImage;

    public BaseMessageHolder(View itemView, Conversation conversation, UserSessionRepository userSessionRepository) {
        super(itemView);
        this.context = itemView.getContext();
        this.conversation = conversation;
        this.userSessionRepository = userSessionRepository;
        // initViews runs inside this constructor, before any subclass field initializer or
        // constructor body, so an override must not rely on subclass fields being set yet.
        initViews(itemView);
        itemView.setOnLongClickListener(this);
    }

    protected void initViews(View view) {
        findViews(view);
    }

    protected void findViews(View row) {
        messageLayout = (ViewGroup) row.findViewById(R.id.message_layout);
        messageTime = (TextView) row.findViewById(R.id.message_time);
        cardAdHeader = row.findViewById(R.id.card_ad_header);
        cardAdBackground = row.findViewById(R.id.card_ad_background);
        cardAdTitle = (TextView) row.findViewById(R.id.card_ad_title);
        cardAdPrice = (TextView) row.findViewById(R.id.card_ad_price);
        cardAdImage = (ImageView) row.findViewById(R.id.card_ad_image);
    }

    public void setSecondary(boolean secondary) {
        this.secondary = secondary;
    }

    /**
     * isAdMessage is reset before bindCommon copies it into showAdHeader, so a flag from a
     * recycled row never carries over. bindCommon runs first because it sets message and incoming,
     * which the later steps may read.
     */
    public void bind(Message t) {
        this.boundMessage = t;
        this.isAdMessage = false;
        bindCommon(t);
        bindAdCard(t);
        bindBody(t);
        finishBind();
    }

    protected void bindCommon(Message t) {
        showAdHeader = isAdMessage;
        // Hidden on every bind so a recycled row that showed the header earlier starts hidden; a
        // later step can show it again.
        if (cardAdHeader != null) {
            cardAdHeader.setVisibility(View.GONE);
        }
        bindMessage(t);
    }

    public void bindMessage(Message message) {
        this.message = message;
        // updateStatus and isReceived read this flag, and the status icon is drawn only while it
        // is false.
        this.incoming = MessageHelper.isPending(message);
        if (messageTime != null) {
            // The sent date is taken as milliseconds and formatted with the application context
            // rather than the row's.
            messageTime.setText(new DateFormatter(DeloreanApplication.getAppContext()).getTimeInHoursFromMillis(message.getSentDate()));
        }
        updateStatus(message);
        adjustLayout();
    }

    protected void updateStatus(Message message) {
        if (messageTime != null && !incoming) {
            DrawableUtils.setCompoundDrawables(messageTime, R.color.textColorPrimary, 0, 0, MessageHelper.getStatusIcon(message), 0);
        }
    }

    protected void adjustLayout() {
    }

    protected void adjustTime() {
    }

    protected void bindAdCard(Message t) {
    }

    protected void bindBody(Message t) {
    }

    protected void finishBind() {
        onBindExtras();
        applyTimeLayout();
    }

    protected void onBindExtras() {
    }

    protected void applyTimeLayout() {
        adjustTime();
    }

    protected boolean isReceived() {
        return incoming;
    }

    protected DisplayImageOptions getImageOptions() {
        // Builds a new options object on each call, caching images both in memory and on disk.
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
    }

    protected void setAvatarImage(ImageView imageView, int resId) {
        imageView.setTag(null);
        DrawableUtils.setDrawable(imageView, resId);
    }

    /**
     * Subclasses return true to consume the long click; false leaves it unconsumed, so the default
     * handling runs.
     */
    public boolean onMessageLongClickListener(View v) {
        return false;
    }

    @Override
    public boolean onLongClick(View v) {
        return onMessageLongClickListener(v);
    }
}
