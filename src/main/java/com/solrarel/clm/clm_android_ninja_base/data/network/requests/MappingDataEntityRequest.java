/*
 * Fetches mapping data from the URL given as the first execute argument, using ETags to avoid
 * downloading it again. The last stored ETag is sent as If-None-Match, and any ETag the server
 * returns is saved through PreferencesManager. A 304 therefore skips parsing, while a 2xx body
 * becomes a MappingDataEntity through getFromRaw.
 */
package com.solrarel.clm.clm_android_ninja_base.data.network.requests;

import android.text.TextUtils;

import com.solrarel.clm.clm_android_ninja_base.data.api.MappingDataEntity;
import com.solrarel.clm.clm_android_ninja_base.preferences.PreferencesManager;

import java.util.Map;

public class MappingDataEntityRequest extends AsyncGetRequest<MappingDataEntity> {

    @Override
    protected void onPreExecuteRequest() {

    }

    @Override
    protected MappingDataEntity createResponse(int httpCode, String responseBody) {
        return MappingDataEntity.getFromRaw(responseBody);
    }

    @Override
    protected void populateHeaders(Map<String, Object> headers) {
        String eTag = PreferencesManager.getLastEtag();
        // When no ETag is stored yet (null or empty), the header is left out and the server sends
        // the full body.
        if (!TextUtils.isEmpty(eTag)){
            headers.put("If-None-Match", eTag);
        }
    }

    @Override
    protected String getUrl() {
        // A null first argument gives an empty URL rather than a null one.
        return params[0] != null ? params[0] : "";
    }

    @Override
    protected void saveEtag(String eTag) {
        PreferencesManager.saveLastEtag(eTag);
    }
}
