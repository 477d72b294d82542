package olx.com.delorean.fragments.search.history;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;

import com.letgo.ar.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import olx.com.delorean.domain.entity.listing.Place;
import olx.com.delorean.domain.entity.search.Search;

/**
 * Finds places by name through the platform geocoder. A chosen place goes back to the caller as
 * "place"; an autocomplete tap puts its name into the host's search field.
 */
public class SearchLocationByNameFragment extends SearchByNameFragment {

    private static final int MAX_RESULTS = 10;

    public interface ISearchLocation {
        void onAutocomplete(String name);
    }

    public void searchLocal(String text) {
        lastSearch = text;
    }

    /**
     * Runs the geocoder off the main thread; the results replace the list on the UI thread, unless
     * a newer query came in meanwhile.
     */
    public void searchServer(final String query) {
        lastSearch = query;
        if (getNavigationActivity() == null) {
            return;
        }
        final Activity activity = getNavigationActivity();
        if (query == null || query.trim().isEmpty()) {
            activity.runOnUiThread(() -> adapter.setSearches(new ArrayList<>(), query));
            return;
        }
        new Thread(() -> {
            final List<Search> places = findPlaces(activity, query);
            activity.runOnUiThread(() -> {
                if (query.equals(lastSearch) && isAdded()) {
                    adapter.setSearches(places, query);
                }
            });
        }).start();
    }

    private List<Search> findPlaces(Activity activity, String query) {
        List<Search> places = new ArrayList<>();
        try {
            List<Address> addresses = new Geocoder(activity, Locale.getDefault()).getFromLocationName(query, MAX_RESULTS);
            if (addresses != null) {
                for (Address address : addresses) {
                    String name = address.getFeatureName() != null ? address.getFeatureName() : query;
                    if (address.getLocality() != null && !address.getLocality().equals(name)) {
                        name = name + ", " + address.getLocality();
                    }
                    places.add(new Place(name, address.getCountryName(), address.getLatitude(),
                            address.getLongitude(), false, R.drawable.ic_location));
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return places;
    }

    @Override
    public void onAutocompleteClick(Search search) {
        if (getNavigationActivity() instanceof ISearchLocation) {
            ((ISearchLocation) getNavigationActivity()).onAutocomplete(search.getTitle());
        }
    }

    @Override
    public void onDeleteClick(Search search) {
    }

    @Override
    public void onSearchClick(Search search) {
        if (search instanceof Place && getNavigationActivity() != null) {
            Intent data = new Intent();
            data.putExtra("place", (Place) search);
            getNavigationActivity().setResult(Activity.RESULT_OK, data);
            getNavigationActivity().finish();
        }
    }
}
