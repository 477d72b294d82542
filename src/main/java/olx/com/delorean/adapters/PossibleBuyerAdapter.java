/*
 * A ListView adapter over User entries that highlights one user, chosen by id. getView reuses
 * recycled rows through a BuyerViewHolder kept in the row's tag, binds the name and avatar, and
 * then styles the row as selected or not. On creation the holder records the row's original
 * background and typeface, so a recycled row can be reset when it is no longer the selected one.
 * setSelectedId redraws the list so the highlight moves.
 */
package olx.com.delorean.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.letgo.ar.R;

import java.util.List;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.entity.ad.PhotoSize;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.util.ImageUtils2;
import olx.com.delorean.image.loader.ImageLoaderImpl;

public class PossibleBuyerAdapter extends ArrayAdapter<User> {

    private Context context;
    private String selectedId;

    public PossibleBuyerAdapter(Context context, List<User> users) {
        super(context, R.layout.view_conversation_adapter, users);
        this.context = context;
    }

    public String getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        // Every visible row is rebuilt so the old highlight is cleared and the new one drawn.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BuyerViewHolder holder;
        View innerView = null;
        // A new row is inflated and its views cached in a holder stored as its tag. A recycled row
        // gets that holder back, which works because every row passes through initHolder first.
        if (convertView == null) {
            holder = new BuyerViewHolder();
            innerView = LayoutInflater.from(context).inflate(R.layout.view_possible_buyer_adapter, parent, false);
            initHolder(holder, innerView);
        } else {
            holder = (BuyerViewHolder) convertView.getTag();
            innerView = convertView;
        }

        User user = getItem(position);

        bindUser(user, holder);
        // Styling comes after binding, so the highlight state is always set last.
        highlightSelected(user.getId(), innerView, holder);

        return innerView;
    }

    private void highlightSelected(String id, View innerView, BuyerViewHolder holder) {
        // A null selectedId means no row is highlighted; the user's id itself must not be null.
        if (selectedId != null && id.equals(selectedId)) {
            innerView.setBackgroundResource(R.color.background_grey);
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimaryDark));
            try {
                // If the bold font fails to load, the error is swallowed and the row keeps the
                // grey background and dark colour with its previous typeface.
                holder.nameView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.font_bold));
            } catch (Exception ex) { }
        } else {
            // Restores the defaults captured in initHolder, undoing any highlight a recycled row
            // may still carry.
            innerView.setBackground(holder.defaultBackground);
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.textColorSecondaryDark));
            holder.nameView.setTypeface(holder.defaultTypeface);
        }
    }

    public void bindUser(User user, BuyerViewHolder holder) {
        holder.nameView.setText(user.getName());

        // A user whose id is "-1" gets an avatar chosen by ImageUtils2 as the fallback; every
        // other user gets pic_avatar_0.
        int defaultFallbackPicture = user.getId().equals("-1") ?
                ImageUtils2.getAvatarResId(user) : R.drawable.pic_avatar_0;

        DrawableUtils.setDrawable(holder.avatarView, defaultFallbackPicture);

        // A new options object is built on each bind; loaded photos fade in and are cached on
        // disk.
        com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(Constants.IMAGE_FADE_IN_ANIMATION_TIME))
                .cacheOnDisk(true)
                .resetViewBeforeLoading(true)
                .build();

        if (user.hasPhoto()) {
            ImageLoaderImpl.getInstance().displayImageWithOptions(
                    user.getFirstImage(PhotoSize.SMALL).getUrl(),
                    holder.avatarView,
                    options);
        } else {
            // With no photo, the fallback image set above is applied again.
            DrawableUtils.setDrawable(holder.avatarView, defaultFallbackPicture);
        }
    }

    private void initHolder(BuyerViewHolder holder, View innerView) {
        // Both lookups are cast directly, so the layout must contain a TextView username and an
        // ImageView user_image.
        holder.nameView = (TextView) innerView.findViewById(R.id.username);
        holder.avatarView = (ImageView) innerView.findViewById(R.id.user_image);
        // Captured before any styling is applied, so they stand for the unhighlighted look.
        holder.defaultBackground = innerView.getBackground();
        holder.defaultTypeface = holder.nameView.getTypeface();
        innerView.setTag(holder);
    }

    private class BuyerViewHolder {
        private TextView nameView;
        private ImageView avatarView;
        private Drawable defaultBackground;
        private Typeface defaultTypeface;
    }
}
