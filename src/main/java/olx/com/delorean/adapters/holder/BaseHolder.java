/*
 * Shared base for simple list rows: the constructor makes the whole item view report clicks and
 * long clicks to this holder, which forwards them with the row's layout position to whichever
 * listeners were set. Subclasses read the protected clickListener in their own onClick overrides.
 * loadImage lets them show a user's avatar and skip the work when the view already shows that url.
 */
package olx.com.delorean.adapters.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import olx.com.delorean.domain.entity.ad.PhotoSize;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.util.ImageUtils2;
import olx.com.delorean.util.TextFormatter;
import olx.com.delorean.image.loader.ImageLoaderImpl;

/**
 * Base row holder. The whole item view reports clicks and long clicks to the listeners set below,
 * and a -1 from getLayoutPosition() is ignored.
 */
public abstract class BaseHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Protected so that subclasses overriding onClick can forward to it; it stays null until
     * setClickListener is called.
     */
    protected ItemClickListener clickListener;
    private ItemLongClickListener longClickListener;

    public BaseHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLongClickListener(ItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    // The view's tag holds the url last loaded into it, so the same image is not reloaded.
    protected void loadImage(ImageView imageView, User user, String key) {
        // The tag is cast to String, so this view's tag must hold nothing else.
        String oldImageUrl = (String) imageView.getTag();
        String newImageUrl = null;
        if (user.hasPhoto()) {
            newImageUrl = user.getFirstImage(PhotoSize.SMALL).getUrl();
        }

        // Example: tag "a" with new url "a" does nothing, while tag "a" with a user who has no
        // photo resets the default avatar and clears the tag. A null tag always passes, so
        // photo-less users are redrawn on each bind.
        if (oldImageUrl == null || !oldImageUrl.equals(newImageUrl)) {
            // The key-based avatar is set first, so it shows until the remote image arrives, or
            // instead of it.
            DrawableUtils.setDrawable(imageView, ImageUtils2.getAvatarResId(key));

            if (!TextFormatter.isEmpty(newImageUrl)) {
                // Images loaded here are also cached on disk.
                com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheOnDisk(true).build();
                ImageLoaderImpl.getInstance().displayImageWithOptions(newImageUrl,
                        imageView, options);
            }

            imageView.setTag(newImageUrl);
        }
    }

    @Override
    public void onClick(View v) {
        int position = getLayoutPosition();
        if (position != -1 && clickListener != null) {
            clickListener.onItemClick(v, position);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        int position = getLayoutPosition();
        if (position != -1 && longClickListener != null) {
            longClickListener.onItemLongClick(v, position);
            // The long press is consumed only when a listener received it; otherwise false lets
            // the view handle it as usual.
            return true;
        }
        return false;
    }

    /**
     * Receives the raw layout position, with no header offset.
     */
    public interface ItemClickListener {

        void onItemClick(View v, int pos);

    }

    public interface ItemLongClickListener {

        void onItemLongClick(View v, int pos);

    }

}
