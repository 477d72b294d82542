/*
 * Shows the ad a conversation is about, with its title, listed price and image, and reports a tap
 * on the ad block to an AdClickListener. bind fills the views and attaches the click listener on
 * every call. Images load through the same tag-guarded path as in the seller inbox holder, so a
 * rebind with an unchanged URL keeps the current image.
 */
package olx.com.delorean.chat.inbox.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.letgo.ar.R;

import olx.com.delorean.domain.chat.entity.ChatAd;
import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.image.loader.ImageLoaderImpl;

public class ConversationAdViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_ad) ImageView ivAd;
    @BindView(R.id.cl_conversation_ad) ConstraintLayout clConversationAd;
    @BindView(R.id.tv_ad_title) TextView tvAdTitle;
    @BindView(R.id.tv_ad_listed_price) TextView tvAdListedPrice;
    /**
     * This field is package-visible and is dereferenced without a null check in onAdClick, so it
     * must be set before the ad block can be tapped.
     */
    AdClickListener adListener;

    public void setAdListener(AdClickListener adListener) {
        this.adListener = adListener;
    }

    public ConversationAdViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    public void bind(Context context, ChatAd ad) {

        tvAdTitle.setText(ad.getTitle());
        tvAdListedPrice.setText(String.format(context.getString(R.string.label_listed_price), ad.getPrice()));
        loadImage(ivAd, ad.getImageUrl(), R.drawable.pic_empty_ad);

        // The listener is replaced on each bind so the lambda captures the ad shown now, not one
        // from an earlier bind of this recycled holder.
        clConversationAd.setOnClickListener(adClick -> onAdClick(ad,adClick));
    }

    private void onAdClick(ChatAd ad, View adClick) {
        adListener.onAdClicked(ad);
    }

    /**
     * The tag stores the last requested URL so a rebind with the same URL skips reloading. A null
     * URL shows only the placeholder and clears the tag.
     */
    private void loadImage(ImageView imageView, String imageUrl, int placeholder) {
        if (imageView.getTag() == null || !imageView.getTag().equals(imageUrl)) {
            DrawableUtils.setDrawable(imageView, placeholder);
            if (imageUrl != null) {
                // Each request turns on both memory and disk caching.
                DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
                ImageLoaderImpl.getInstance().displayImageWithOptions(imageUrl, imageView, options);
            }
            imageView.setTag(imageUrl);
        }
    }

    public interface AdClickListener{
        void onAdClicked(ChatAd ad);
    }
}
