package com.syletia.apollo;

import android.content.Context;

import com.syletia.api.HeadersProvider;
import com.syletia.api.NetworkMonitor;
import com.syletia.api.RequestIdProvider;
import com.syletia.api.UserAgentProvider;
import com.syletia.apollo.util.ApolloConfigStore;

/**
 * Configuration of the image library: where uploads go, how images are encoded, the quality steps
 * and the data-saver thresholds. The fields may be changed before Apollo.init.
 */
public class ApolloSettings {

    public final boolean debug;
    public final Context context;
    public final UserAgentProvider userAgentProvider;
    public final HeadersProvider headersProvider;
    public final RequestIdProvider requestIdProvider;
    private final NetworkMonitor networkMonitor;

    /**
     * Upload target: urlFormat with host in its placeholder.
     */
    public String host = "images.example";
    public String urlFormat = "https://%s/v1/files";
    public String accountId = "";
    public String uploadUrlKey = "url";
    public String uploadIdKey = "id";

    /**
     * Encoding of fetched images.
     */
    public boolean forUpload = true;
    public int maxSize = 80;
    public boolean fixOrientation = true;
    public int blurRadius = 1;
    public boolean encrypt = false;
    public boolean scaleToFit = false;
    public boolean keepMetadata = true;

    /**
     * Image quality sent to the image server (1-100).
     */
    public boolean qualityEnabled = true;
    public int normalQuality = 80;
    public int dataSaverQuality = 60;
    public int targetQuality = 80;

    /**
     * Data saver: a download speed (KBps) above fastSpeedThreshold counts as fast; the prompt is
     * checked at most once per cooldownMillis. dataSaverFeatureEnabled offers the switch to the
     * user.
     */
    public boolean dataSaverFeatureEnabled = true;
    public boolean promptEnabled = true;
    public double fastSpeedThreshold = 150;
    public long cooldownMillis = 60000;

    public ApolloSettings(boolean debug, Context context, UserAgentProvider userAgentProvider,
                          HeadersProvider headersProvider, RequestIdProvider requestIdProvider,
                          NetworkMonitor networkMonitor) {
        this.debug = debug;
        this.context = context;
        this.userAgentProvider = userAgentProvider;
        this.headersProvider = headersProvider;
        this.requestIdProvider = requestIdProvider;
        this.networkMonitor = networkMonitor;
        ApolloConfigStore.setContext(context);
    }

    public NetworkMonitor getNetworkMonitor() {
        return networkMonitor;
    }
}
