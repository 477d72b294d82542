package com.solrarel.clm.clm_android_ninja_base;

import android.content.Context;

import java.util.Map;

/**
 * What the app gives the tracking library at init.
 */
public interface ClientConfig {

    String getCountryCode();

    String getAppVersionValue();

    Map getDefaultParams();

    Context getContext();

    String getGoogleAdvertisingId();

    String getDeviceToken();

    Env getEnvironment();

    String getStreamName();
}
