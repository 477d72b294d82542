package olx.com.delorean.fragments.search.history;

import android.app.Activity;
import android.content.Intent;

import com.letgo.ar.R;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.domain.entity.listing.Place;
import olx.com.delorean.domain.entity.location.PlaceDescription;
import olx.com.delorean.domain.entity.search.Search;

/**
 * Finds places by name through the place service's suggestions (PlaceRepository). A chosen place
 * goes back to the caller as "place"; an autocomplete tap puts its name into the host's search
 * field.
 */
public class SearchLocationByNameFragment extends SearchByNameFragment {

    public interface ISearchLocation {
        void onAutocomplete(String name);
    }

    public void searchLocal(String text) {
        lastSearch = text;
    }

    /**
     * Asks the place service off the main thread; the results replace the list on the UI thread, unless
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
            final List<Search> places = findPlaces(query);
            activity.runOnUiThread(() -> {
                if (query.equals(lastSearch) && isAdded()) {
                    adapter.setSearches(places, query);
                }
            });
        }).start();
    }

    private List<Search> findPlaces(String query) {
        List<Search> places = new ArrayList<>();
        try {
            for (PlaceDescription place : getNetComponent().getPlaceRepository().getSuggestions(query).blockingFirst()) {
                List<PlaceDescription> levels = place.getLevelsWithParents();
                places.add(new Place(place.getNameAndParent(), levels.isEmpty() ? null : levels.get(0).getName(),
                        place.getLatitude(), place.getLongitude(), false, R.drawable.ic_location));
            }
        } catch (RuntimeException e) {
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
