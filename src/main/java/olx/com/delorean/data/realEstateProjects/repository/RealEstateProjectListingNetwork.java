/*
 * Fetches pages of real-estate project listings through RealEstateProjectClient and keeps the most
 * recent page. getRealEstateProjectListingData builds a new query map on each call. For a first
 * page the map holds a page limit; for later pages it holds the query parameters taken from the
 * paging token. A URL-encoded JSON filter is added when filter values are given. Each emitted
 * response is stored in projectsData, which getRealEstateProjectListingIds then reads, so the ids
 * call depends on a listing response having been emitted first.
 */
package olx.com.delorean.data.realEstateProjects.repository;

import android.net.Uri;
import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import io.reactivex.Observable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import olx.com.delorean.data.realEstateProjects.contract.RealEstateProjectClient;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectListingFilterParamsEntity;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectListingItemsEntity;
import olx.com.delorean.domain.realEstateProjects.repository.RealEstateProjectListingRepository;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class RealEstateProjectListingNetwork implements RealEstateProjectListingRepository {

    private static final String LOCATION_ID = "locationId";
    private static final String CONSTRUCTION_STATUS = "constructionStatus";
    private static final String FILTER_KEY = "filter";
    private static final String PAGE_LIMIT = "limit";
    /**
     * Sent as the limit only on a first-page request; later pages take any limit from the token.
     */
    private static final int PAGE_SIZE = 15;

    /**
     * Not used for requests. Each call builds its own map of query parameters.
     */
    private final Map<String, Object> params = new HashMap<>();

    /**
     * Holds the data of the last listing response emitted, and is null until one arrives.
     */
    RealEstateProjectListingItemsEntity projectsData;
    RealEstateProjectClient realEstateProjectClient;

    public RealEstateProjectListingNetwork(RealEstateProjectClient realEstateProjectClient) {
        this.realEstateProjectClient = realEstateProjectClient;
    }

    private Map<String, Object> getQueryParamsForNetworkRequest(RealEstateProjectListingFilterParamsEntity filterParamsEntity, String nextPageToken) throws JSONException {
        Map<String, Object> params = new HashMap<>();
        if (nextPageToken != null) {
            // The token is parsed as a URI, and each of its query parameters is copied into the
            // request, re-encoded because the client sends query values as given.
            Uri uri = Uri.parse(nextPageToken);
            Set<String> keys = uri.getQueryParameterNames();

            for (String key : keys) {
                String value = uri.getQueryParameter(key);
                params.put(key, Uri.encode(value));
            }
        } else {
            // A null token marks the first page, so the request carries limit=15 plus any filter.
            params.put(PAGE_LIMIT, String.valueOf(PAGE_SIZE));
        }
        if (filterParamsEntity != null) {
            // Any filter parameter copied from the token is replaced here, since put overwrites
            // the value under the same key.
            params.put(FILTER_KEY, getFilterParamsForNetworkRequest(filterParamsEntity));
        }
        return params;
    }

    private String getFilterParamsForNetworkRequest(RealEstateProjectListingFilterParamsEntity filterParamsEntity) throws JSONException {
        JSONObject filterObjectToPass = new JSONObject();

        // Null or empty values are left out, so a filter entity with neither field set still
        // yields the JSON text {} as the filter.
        if (!TextUtils.isEmpty(filterParamsEntity.getLocationId())) {
            filterObjectToPass.put(LOCATION_ID, filterParamsEntity.getLocationId());
        }
        if (!TextUtils.isEmpty(filterParamsEntity.getConstructionStatus())) {
            filterObjectToPass.put(CONSTRUCTION_STATUS, filterParamsEntity.getConstructionStatus());
        }
        String encodedParameters = null;
        try {
            // For example, locationId "1" alone gives {"locationId":"1"}, encoded as
            // %7B%22locationId%22%3A%221%22%7D. That value goes into the query unchanged because
            // the client marks query values as encoded.
            encodedParameters = URLEncoder.encode(JSONObjectInstrumentation.toString(filterObjectToPass), "UTF-8");
        } catch (UnsupportedEncodingException ex) {
        }
        return encodedParameters;
    }

    @Override
    public Observable<RealEstateProjectListingItemsEntity> getRealEstateProjectListingData(RealEstateProjectListingFilterParamsEntity filterParamsEntity, String nextPageToken) {
        // Starting from an empty map means a JSONException while building the filter leaves the
        // request with no query parameters at all.
        Map<String, Object> queryParams = new HashMap<>();
        try {
            // Builds a new map of query parameters for this request only.
            queryParams = getQueryParamsForNetworkRequest(filterParamsEntity, nextPageToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return realEstateProjectClient.getRealEstateProjectListing(queryParams).map(response -> {
            // This is the only place projectsData is set, once for each emitted response.
            projectsData = response.getData();
            return projectsData;
        });
    }

    @Override
    public Observable<List<Integer>> getRealEstateProjectListingIds() {
        // Maps the stored page's projects to their ids in list order and emits them as one list.
        // projectsData must already hold a page.
        return Observable.fromIterable(projectsData.getProjectsList()).map(entity -> entity.getId()).toList().toObservable();
    }


}
