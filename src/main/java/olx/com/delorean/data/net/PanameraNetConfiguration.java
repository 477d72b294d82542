/*
 * Extends the base network settings. The constructor passes the key, URL, Gson and the cache and
 * log switches to the parent, then adds one header and three interceptors in a fixed order. All of
 * this is wired once, when the object is constructed.
 */
package olx.com.delorean.data.net;

import com.google.gson.Gson;
import com.norravia.network.NetworkConfig;
import com.norravia.network.NetworkSettings;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.data.Constants;
import olx.com.delorean.data.mapper.MigrateTokenMapper;
import olx.com.delorean.data.mapper.RefreshTokenMapper;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.network.PanameraApiErrorInterceptor;

/**
 * Settings of the session-aware API client: the application header, the API's error answers as
 * exceptions, the retry on bot detection and the token refresh on expired sessions.
 */
public class PanameraNetConfiguration extends NetworkSettings {

    public PanameraNetConfiguration(UserSessionRepository userSessionRepository, Gson gson, String apiKey,
                                    String baseUrl, String headerName, String headerValue, boolean enableCache,
                                    boolean enableLogs, LogService logService, DeloreanApplication application,
                                    NetworkConfig networkConfig, ABTestService abTestService) {
        super(apiKey, baseUrl, gson, enableCache, enableLogs);
        // The same header name and value are also given to ExpiredTokenExecutor below, together
        // with the api key.
        addHeader(headerName, headerValue);
        addInterceptor(new PanameraApiErrorInterceptor());
        // Retry waits use Constants.DEFAULT_RETRIES_WAIT; networkConfig goes only to this
        // interceptor, while the log service also goes to the next one.
        addInterceptor(new RequestRetryInterceptor(Constants.DEFAULT_RETRIES_WAIT, networkConfig, logService));
        // Both token mappers are created new for this configuration, with the same Gson and
        // session repository that the executor receives.
        addInterceptor(new ExpiredTokenExecutor(userSessionRepository, headerName, headerValue, apiKey, application,
                logService, new RefreshTokenMapper(gson, userSessionRepository),
                new MigrateTokenMapper(gson, userSessionRepository), abTestService));
    }
}
