/*
 * Every operation reads the whole stored map into a fresh HashMap, changes the copy, and writes it
 * back whole. Results are wrapped with Observable.just, so the read or write has already happened
 * when the method returns, before anyone subscribes.
 */
package olx.com.delorean.data.repository.datasource.preferences;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import olx.com.delorean.data.repository.datasource.PreferenceDataSource;
import olx.com.delorean.domain.preferences.CustomHeader;
import olx.com.delorean.domain.preferences.CustomHeaderUpdateResponse;
import olx.com.delorean.domain.repository.CustomHeadersRepository;

/**
 * Keeps the debug custom headers as one JSON map under the key the network layer reads them from.
 */
public class CustomHeadersDeviceStorage extends PreferenceDataSource implements CustomHeadersRepository {

    private static final String PANAMERA_PREFERENCES = "panamera_preferences";
    private static final String DEBUG_CUSTOM_HEADERS = "debug_custom_headers";
    /**
     * The generic Map<String, String> type is captured once through a TypeToken, since a class
     * literal cannot carry type arguments.
     */
    private static final Type HEADERS_TYPE = new TypeToken<Map<String, String>>() {
    }.getType();

    public CustomHeadersDeviceStorage(Context context, Gson gson) {
        super(context.getSharedPreferences(PANAMERA_PREFERENCES, Context.MODE_PRIVATE), gson);
    }

    @Override
    public Observable<List<CustomHeader>> getCustomHeaders() {
        List<CustomHeader> headers = new ArrayList<>();
        // HashMap iteration order decides the list order, so it need not match the order the
        // headers were saved in.
        for (Map.Entry<String, String> entry : readHeaders().entrySet()) {
            headers.add(new CustomHeader(entry.getKey(), entry.getValue()));
        }
        return Observable.just(headers);
    }

    @Override
    public Observable<CustomHeaderUpdateResponse> saveCustomHeader(CustomHeader customHeader) {
        Map<String, String> headers = readHeaders();
        // Checked before the put. Saving "X-Debug"="1" and then "X-Debug"="2" reports false, then
        // true, and keeps only "2".
        boolean updated = headers.containsKey(customHeader.getKey());
        headers.put(customHeader.getKey(), customHeader.getValue());
        setJsonPreference(DEBUG_CUSTOM_HEADERS, headers);
        return Observable.just(new CustomHeaderUpdateResponse(customHeader, updated));
    }

    @Override
    public Observable<CustomHeader> deleteCustomHeader(CustomHeader customHeader) {
        Map<String, String> headers = readHeaders();
        // Removing a key that is not present changes nothing, but the map is still rewritten and
        // the given header returned.
        headers.remove(customHeader.getKey());
        setJsonPreference(DEBUG_CUSTOM_HEADERS, headers);
        return Observable.just(customHeader);
    }

    private Map<String, String> readHeaders() {
        Map<String, String> headers = getJsonPreference(DEBUG_CUSTOM_HEADERS, HEADERS_TYPE, null);
        // A missing value becomes an empty map. Otherwise the copy keeps edits off the object the
        // preference layer returned.
        return headers == null ? new HashMap<String, String>() : new HashMap<>(headers);
    }
}
