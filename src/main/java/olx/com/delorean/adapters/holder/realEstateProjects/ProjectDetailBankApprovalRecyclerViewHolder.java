/*
 * Shows one approving bank as a display name plus a logo. The logo is requested only when its URL
 * is non-empty, and is otherwise cleared so that recycled rows do not keep an old logo.
 */
package olx.com.delorean.adapters.holder.realEstateProjects;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.realEstateProjects.entity.BanksEntity;
import olx.com.delorean.image.loader.ImageLoaderImpl;

public class ProjectDetailBankApprovalRecyclerViewHolder extends RecyclerView.ViewHolder {

    @BindView(com.letgo.ar.R.id.description)
    TextView description;

    @BindView(com.letgo.ar.R.id.image)
    ImageView image;

    /**
     * Binds the description and image fields through ButterKnife; this has to happen before
     * bindBank is called.
     */
    public ProjectDetailBankApprovalRecyclerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The name is always written. The logo is requested only when the URL is non-empty; an
     * empty URL clears the image.
     */
    public void bindBank(BanksEntity entity) {

        description.setText(entity.getDisplayName());
        if (!TextUtils.isEmpty(entity.getLogoUrl()))
            loadLogo(entity.getLogoUrl());
        else
            image.setImageDrawable(null);
    }

    /**
     * The options cache on disk only, without memory caching or a reset before loading, and use
     * the shared fade-in time. The view is then tagged with the requested URL.
     */
    private void loadLogo(String image) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(Constants.IMAGE_FADE_IN_ANIMATION_TIME))
                .cacheOnDisk(true)
                .build();

        ImageLoaderImpl.getInstance()
                .displayImageWithOptions(image, this.image, options);
        // The tag is set after the request, so it always holds the last logo URL requested for
        // this view.
        this.image.setTag(image);
    }
}
