/*
 * Binds a list header row that shows how many ads or projects a chosen location holds, plus a
 * separate notice for a location with none. bind stores the category before building text, because
 * each text builder picks the projects strings when the category equals "realEstate" and the ads
 * strings otherwise. Clicks on the header container go to the supplied listener. The count text
 * and arrow follow the model's isEmpty flag, while the empty-location notice follows
 * hasEmptyLocationName independently, so both can show at once.
 */
package olx.com.delorean.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.adapters.amenities.ProjectsListAdapter;
import olx.com.delorean.domain.entity.location.LocationHeaderModel;
import olx.com.delorean.util.TextFormatter;

public class LocationHeaderHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.feed_information)
    AppCompatTextView locationHeaderText;
    @BindView(R.id.empty_location)
    AppCompatTextView emptyLocationHeaderText;
    @BindView(R.id.location_header_container)
    LinearLayout locationHeaderContainer;
    @BindView(R.id.location_arrow)
    ImageView locationArrow;
    @BindView(R.id.location_container)
    LinearLayout locationContainer;

    /**
     * Category of the last bind, read by the text builders to choose between projects and ads
     * wording.
     */
    private String category;

    public LocationHeaderHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The category is assigned first so bindLocation and the text builders see the current value
     * rather than one left from an earlier row.
     */
    public void bind(LocationHeaderModel locationHeaderModel, ProjectsListAdapter.OnLocationClickListener listener, String category) {
        this.category = category;

        setClickListener(listener);
        bindLocation(locationHeaderModel);
    }

    /**
     * The listener is captured as given; a null one fails only when the header is clicked.
     */
    private void setClickListener(ProjectsListAdapter.OnLocationClickListener listener) {
        locationHeaderContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLocationClick();
            }
        });
    }

    /**
     * The location container is always made visible; only the count text, arrow and empty-location
     * notice change with the model.
     */
    private void bindLocation(LocationHeaderModel locationHeaderModel) {
        locationContainer.setVisibility(View.VISIBLE);
        if (locationHeaderModel.isEmpty) {
            locationHeaderText.setVisibility(View.GONE);
            locationArrow.setVisibility(View.GONE);
        } else {
            locationHeaderText.setVisibility(View.VISIBLE);
            locationArrow.setVisibility(View.VISIBLE);
            // The count is formatted once and reused in both the combined text and the count-only
            // text.
            String adCount = TextFormatter.formatNumber(locationHeaderModel.totalItemCount);
            String locationName = locationHeaderModel.locationName;
            // With a location name the text combines count and name; without one it shows only the
            // count.
            if (!TextFormatter.isEmpty(locationName))
                setLocationText(locationHeaderText, adCount, locationName);
            else {
                if (!TextUtils.isEmpty(category) && category.equals("realEstate"))
                    locationHeaderText.setText(itemView.getContext().getString(R.string.x_projects, adCount));
                else
                    locationHeaderText.setText(itemView.getContext().getString(R.string.x_ads, adCount));
            }
        }

        if (locationHeaderModel.hasEmptyLocationName()) {
            emptyLocationHeaderText.setVisibility(View.VISIBLE);
            setEmptyLocationText(emptyLocationHeaderText, locationHeaderModel.emptyLocationName);
        } else {
            emptyLocationHeaderText.setVisibility(View.GONE);
        }

    }

    private void setEmptyLocationText(AppCompatTextView locationTextView, String locationName) {
        Context ctx = itemView.getContext();
        String emptyLocationString;
        if (!TextUtils.isEmpty(category) && category.equals("realEstate"))
            emptyLocationString = ctx.getString(R.string.no_projects_in_location, locationName);
        else
            emptyLocationString = ctx.getString(R.string.no_ads_in_location, locationName);
        // Only the location name, passed as the suffix, is bolded in the notice.
        CharSequence locationStringChar = TextFormatter.boldSuffix(locationName, emptyLocationString);
        locationTextView.setText(locationStringChar);
    }

    /**
     * Builds the count-and-location sentence, then passes both the count and the name to boldParts
     * as the parts to bold.
     */
    private void setLocationText(AppCompatTextView locationTextView, String adCount, String locationName) {
        Context ctx = itemView.getContext();
        CharSequence locationCharSequence;
        String locality;
        if (!TextUtils.isEmpty(category) && category.equals("realEstate"))
            locality = ctx.getString(R.string.x_projects_in_location, adCount, locationName);
        else
            locality = ctx.getString(R.string.x_ads_in_location, adCount, locationName);
        locationCharSequence = TextFormatter.boldParts(locality, new String[]{adCount, locationName});
        locationTextView.setText(locationCharSequence);
    }
}
