/*
 * Renders a chat row that shows the conversation's current ad as a card. bind records the message
 * and sets isAdMessage only when the message type is 8. It then runs the shared binding, fills the
 * ad card and calls finishBind last. The card takes its title, price and image from the
 * conversation's current ad, not from the message, and only when showAdHeader is set. The image
 * view's tag keeps the last URL requested, so rebinding with the same URL does not reload it.
 */
package olx.com.delorean.chat.message.viewholders;

import android.view.View;

import com.letgo.ar.R;

import olx.com.delorean.domain.chat.entity.ChatAd;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.entity.Message;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.image.loader.ImageLoaderImpl;

public class AdMessageHolder extends BaseMessageHolder {
    public AdMessageHolder(View view, Conversation conversation,
            UserSessionRepository userSessionRepository) {
        super(view, conversation, userSessionRepository);
    }

    @Override
    public void bind(Message t) {
        // Both fields are assigned before any binding step below runs.
        this.boundMessage = t;
        this.isAdMessage = t.getType() == 8;
        bindCommon(t);
        bindAdCard(t);
        finishBind();
    }

    @Override
    protected void bindAdCard(Message t) {
        // With showAdHeader false the card views are not touched and keep whatever an earlier bind
        // put there.
        if (showAdHeader) {
            ChatAd ad = conversation.getCurrentAd();

            cardAdHeader.setVisibility(View.VISIBLE);
            cardAdBackground.setBackgroundResource(R.color.card_background);
            // A null ad gives empty title and price text instead of failing.
            cardAdTitle.setText(ad != null ? ad.getTitle() : "");
            cardAdPrice.setText(ad != null ? ad.getPrice() : "");
            loadAdImage(ad);
        }
    }

    /**
     * Does nothing for a null ad. A tag equal to the ad's URL means the image was already
     * requested, so the view is left as is. Otherwise a placeholder is shown first, then the URL
     * is loaded and recorded, or the tag is cleared when the ad has no URL.
     */
    private void loadAdImage(ChatAd ad) {
        if (ad != null) {
            String imageUrl = ad.getImageUrl();
            String adTag = (String) cardAdImage.getTag();
            if (adTag == null || !adTag.equals(imageUrl)) {
                DrawableUtils.setDrawable(cardAdImage, R.drawable.pic_avatar_1);
                if (imageUrl != null) {
                    ImageLoaderImpl.getInstance().displayImageWithOptions(imageUrl, cardAdImage, getImageOptions());
                    cardAdImage.setTag(imageUrl);
                } else {
                    cardAdImage.setTag(null);
                }
            }
        }
    }

    @Override
    protected void onBindExtras() {
    }

    @Override
    protected void applyTimeLayout() {
    }
}
