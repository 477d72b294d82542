/*
 * Maps the location flow's labels, error texts and images onto Android resources for the
 * domain-layer repository interface. Every string is read from the context's resources on each
 * call, except the whole-country label, which is the current country's name from
 * CountryRepository. The image getters return drawable resource ids rather than loaded drawables,
 * so the caller decides how to render them.
 */
package olx.com.delorean.view.location;

import android.content.Context;

import com.letgo.ar.R;

import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.LocationResourcesRepository;

public class LocationResourcesImpl implements LocationResourcesRepository {

    private final Context context;

    private final CountryRepository countryRepository;

    public LocationResourcesImpl(Context context, CountryRepository countryRepository) {
        this.context = context;
        this.countryRepository = countryRepository;
    }

    @Override
    public String getCurrentLocation() {
        // Reads through the context each time, so the text follows the resources' current locale
        // rather than a value cached at construction.
        return context.getResources().getString(R.string.current_location);
    }

    @Override
    public String getWholeCountry() {
        // Comes from country data rather than resources, so it depends on CountryRepository having
        // a country; its name is returned as is.
        return this.countryRepository.getCountry().getName();
    }

    @Override
    public String getBrowseAllLocations() {
        return context.getResources().getString(R.string.search_location_advanced_all_locations);
    }

    @Override
    public String getBrowseTheMap() {
        return context.getResources().getString(R.string.search_location_advanced_map);
    }

    @Override
    public String getRecent() {
        return context.getResources().getString(R.string.location_flow_recent);
    }

    @Override
    public String getAdvanced() {
        return context.getResources().getString(R.string.search_location_advanced);
    }

    @Override
    public String getEmptyTitle(String userInput) {
        // The user's text is passed as a format argument, so a query "abc" is substituted into the
        // empty-result template rather than concatenated.
        return context.getResources().getString(R.string.search_location_title_empty, userInput);
    }

    @Override
    public String getHeaderTitle(String placeName) {
        // Formats the template with String.format, using the default locale; the place name fills
        // the template's placeholder.
        return String.format(context.getString(R.string.location_flow_all), placeName);
    }

    @Override
    public String getEmptySubtitle() {
        return context.getResources().getString(R.string.search_location_subtitle_empty);
    }

    @Override
    public String getErrorTitle() {
        return context.getResources().getString(R.string.error_title);
    }

    @Override
    public String getErrorSubtitle() {
        return context.getResources().getString(R.string.error_subtitle);
    }

    @Override
    public String getConnectionErrorTitle() {
        return context.getResources().getString(R.string.connection_error_title);
    }

    @Override
    public String getConnectionErrorSubtitle() {
        return context.getResources().getString(R.string.connection_error_subtitle);
    }

    @Override
    public String getPlacesHeaderLabel() {
        return context.getResources().getString(R.string.location_flow_regions);
    }

    @Override
    public String getList() {
        return context.getResources().getString(R.string.location_flow_list);
    }

    @Override
    public int getConnectionErrorImage() {
        // Returns only the resource id; the view must resolve it to a drawable itself.
        return R.drawable.pic_error_connection;
    }

    @Override
    public int getEmptyImage() {
        return R.drawable.pic_error_empty;
    }

    @Override
    public int getErrorImage() {
        return R.drawable.pic_error;
    }
}
