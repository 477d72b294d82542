/*
 * Implements the form repository on top of the HTTP client: it fetches a form definition, posts
 * form values and fetches the configuration list. Form requests build a fresh map with user_id
 * when non-empty, from, and a URL-encoded JSON filter when one is given. Posting turns an HTTP 400
 * error into a normal response parsed from the error body and rethrows other errors. Fetching
 * configurations saves them to the cache inside map, so the cache is written only when a
 * subscriber receives the response.
 */
package olx.com.delorean.data.dynamicForm.repository;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import io.reactivex.Observable;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import olx.com.delorean.data.dynamicForm.contract.DynamicFormClient;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormConfigurationListEntity;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormDataEntity;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormPostDataResponseEntity;
import olx.com.delorean.domain.dynamicForm.repository.DynamicFormConfigurationCache;
import olx.com.delorean.domain.dynamicForm.repository.DynamicFormRepository;
import olx.com.delorean.domain.entity.ApiDataResponse;
import olx.com.delorean.domain.entity.exception.PanameraApiException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

@Instrumented
public class DynamicFormNetwork implements DynamicFormRepository {

    private DynamicFormClient dynamicFormClient;
    private DynamicFormConfigurationCache dynamicFormConfigurationCache;
    /**
     * Not used for form-data requests; each call builds its own map.
     */
    private final Map<String, Object> params = new HashMap<>();

    public DynamicFormNetwork(final DynamicFormClient dynamicFormClient, final DynamicFormConfigurationCacheImpl dynamicFormConfigurationCache) {
        this.dynamicFormClient = dynamicFormClient;
        this.dynamicFormConfigurationCache = dynamicFormConfigurationCache;
    }

    private Map<String, Object> getQueryParamsForNetworkRequest(String from, Integer categoryId, String userId, Map<String, String> filter) throws JSONException {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        }
        params.put("from", from);

        // A null or empty filter adds no filter key. A JSONException while building it is caught
        // here, so the filter is dropped but user_id and from stay.
        if (filter != null && filter.size() > 0) {
            try {
                params.put("filter", getFormFilterParamsForNetworkRequest(filter));
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
        }
        return params;
    }

    private String getFormFilterParamsForNetworkRequest(Map<String, String> filter) throws JSONException {
        JSONObject obj = new JSONObject();
        for (String key : filter.keySet()) {
            // A null value removes its key from the JSON object instead of storing null.
            obj.put(key, filter.get(key));
        }
        try {
            // Encoded here because the client sends query values unencoded. Example: {"type":
            // "rent"} becomes {"type":"rent"}, then %7B%22type%22%3A%22rent%22%7D.
            return URLEncoder.encode(JSONObjectInstrumentation.toString(obj), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Reached only if the platform lacks UTF-8; the filter key is then put with a null
            // value.
            return null;
        }
    }

    @Override
    public Observable<DynamicFormDataEntity> getDynamicFormData(String from, Integer categoryId, String userId, Map<String, String> filter) {
        Map<String, Object> requestParams = new HashMap<>();
        try {
            // Each call gets its own map. On a JSONException while building the filter,
            // user_id and from are still in place and the request goes out without a filter.
            requestParams = getQueryParamsForNetworkRequest(from, categoryId, userId, filter);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        // Unwraps the response envelope so subscribers get the form entity itself.
        return dynamicFormClient.getDynamicFormData(requestParams).map(dynamicFormDataResponse -> dynamicFormDataResponse.getData());
    }

    @Override
    public Observable<DynamicFormPostDataResponseEntity> postDynamicFormData(Map<String, Object> fullParams) {
        // The map passes the response through unchanged; only the error path does any work.
        return dynamicFormClient.postDynamicFormData(fullParams).map(dynamicFormPostApiResponse -> dynamicFormPostApiResponse)
                .onErrorReturn(e -> {
                    // A 400 response still carries a form response body that the caller can show
                    if (e instanceof HttpException && ((HttpException) e).code() == 400) {
                        HttpException httpException = (HttpException) e;
                        Gson gson = new Gson();
                        // A new plain Gson parses the error body into the same entity type, so the
                        // stream emits a normal item and completes instead of failing.
                        return GsonInstrumentation.fromJson(gson, httpException.response().errorBody().charStream(), DynamicFormPostDataResponseEntity.class);
                    }
                    // Any other error, including a non-400 HTTP error, is thrown again from
                    // onErrorReturn, so the stream ends with that error.
                    if (e instanceof IOException) {
                        throw (IOException) e;
                    } else if (e instanceof UnknownHostException) {
                        throw (UnknownHostException) e;
                    } else if (e instanceof PanameraApiException) {
                        throw (PanameraApiException) e;
                    } else {
                        throw (Exception) e;
                    }
                });
    }

    @Override
    public Observable<DynamicFormConfigurationListEntity> getDynamicFormConfiguration() {
        return dynamicFormClient.getDynamicFormConfiguration().map(dynamicFormConfigurationDataResponse -> processDynamicFormConfigurationData(dynamicFormConfigurationDataResponse));
    }

    private DynamicFormConfigurationListEntity processDynamicFormConfigurationData(ApiDataResponse<DynamicFormConfigurationListEntity> dynamicFormConfigurationDataResponse) {
        // Saves before returning, so the cache always matches the data just fetched; a null data
        // field is stored as JSON null and later reads back as null.
        dynamicFormConfigurationCache.saveDynamicFormConfiguration(dynamicFormConfigurationDataResponse.getData());
        return dynamicFormConfigurationDataResponse.getData();
    }
}
