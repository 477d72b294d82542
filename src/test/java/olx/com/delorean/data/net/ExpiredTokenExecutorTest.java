/*
 * Sends API calls through a client built with a retry interceptor and then the expired-token
 * interceptor, against a local mock server, and checks both the requests the server saw and the
 * session left behind. The session starts logged in as u1 with access token old and refresh token
 * r1, and the user service stub only records each logout. Queued answers are served in order to
 * whichever request comes next, including the refresh request the interceptor makes by itself, so
 * each test queues them in the exact order of call, refresh and retry.
 */
package olx.com.delorean.data.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.google.gson.Gson;
import com.norravia.network.NetworkConfigImpl;
import com.norravia.network.NetworkSettings;
import com.norravia.network.ServiceFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import olx.com.delorean.data.Constants;
import olx.com.delorean.data.mapper.MigrateTokenMapper;
import olx.com.delorean.data.mapper.RefreshTokenMapper;
import olx.com.delorean.data.mapper.UserMetadataEntityMapper;
import olx.com.delorean.data.repository.datasource.user.UserSessionDeviceStorage;
import olx.com.delorean.domain.entity.exception.PanameraApiException;
import olx.com.delorean.domain.entity.user.Token;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.service.UserService;
import olx.com.delorean.services.abtest.DefaultABTestService;
import olx.com.delorean.util.GsonFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 18: an API call answered 401 refreshes the session token and is sent again; a refresh the server
 * refuses logs the user out. The client is built as the session-aware API configuration builds it.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpiredTokenExecutorTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * One entry per logout call, holding its friendlyLogout flag; empty means no logout happened.
     */
    private final List<Boolean> logouts = new ArrayList<>();
    private UserSessionDeviceStorage session;
    private AdsClient client;

    @Before
    public void setUp() throws Exception {
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        Gson gson = GsonFactory.getGson();
        LogService log = new LogService() {
            @Override public void log(int priority, String tag, String message) { }
            @Override public void log(String message) { }
            @Override public void logException(Throwable e) { }
        };
        UserService userService = new UserService() {
            @Override public void logout(boolean friendlyLogout) { logouts.add(friendlyLogout); }
            @Override public void bindFCM() { }
            @Override public void initializeChat(boolean registerNewUser) { }
        };
        session = new UserSessionDeviceStorage(context.getSharedPreferences("panamera_preferences", Context.MODE_PRIVATE),
                gson, new UserMetadataEntityMapper(), context, () -> log);
        // Logged-in state the interceptor reads: the access token goes out as the bearer header,
        // and r1 is what a refresh sends.
        session.setUserIdLogged("u1");
        session.setApiToken(new Token("old", "r1", null, null));

        String baseUrl = "http://" + server.getHostName() + ":" + server.getPort();
        NetworkConfigImpl networkConfig = new NetworkConfigImpl();
        NetworkSettings settings = new NetworkSettings(baseUrl, "android 1.0", gson, false, false);
        // The same header name and value are also given to the token interceptor, which puts them
        // on its refresh request, as the X-Origin assert on the refresh checks.
        settings.addHeader("X-Origin", "app");
        // Interceptors are added in this order; the request count in the second test shows that
        // neither one resends a call after a failed refresh.
        settings.addInterceptor(new RequestRetryInterceptor(Constants.DEFAULT_RETRIES_WAIT, networkConfig, log));
        settings.addInterceptor(new ExpiredTokenExecutor(session, "X-Origin", "app", baseUrl, userService, log,
                new RefreshTokenMapper(gson, session), new MigrateTokenMapper(gson, session), new DefaultABTestService()));
        client = ServiceFactory.createService(AdsClient.class, settings, context, new HashMap<>(), networkConfig,
                new HashMap<>());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void expiredTokenIsRefreshedAndTheCallSentAgain() throws Exception {
        // Three answers for one call: 401 to the first try, a new token pair to the refresh, then
        // the item to the retry.
        server.enqueue(new MockResponse().setResponseCode(401));
        server.enqueue(json("{\"data\":{\"access_token\":\"new\",\"refresh_token\":\"r2\"}}"));
        server.enqueue(json("{\"data\":{\"id\":\"5\"}}"));

        assertEquals("5", client.getItem("5").blockingFirst().getData().getId());

        // First try carries the stored token, then comes the refresh POST with r1 in its JSON
        // body, then the retry with the new token, which is also saved to the session along with
        // r2.
        assertEquals("Bearer old", server.takeRequest().getHeader("Authorization"));
        RecordedRequest refresh = server.takeRequest();
        assertEquals("POST /api/v1/account HTTP/1.1", refresh.getRequestLine());
        assertEquals("app", refresh.getHeader("X-Origin"));
        assertTrue(refresh.getBody().readUtf8().contains("\"refresh_token\":\"r1\""));
        assertEquals("Bearer new", server.takeRequest().getHeader("Authorization"));
        assertEquals("new", session.getApiToken().getAccessToken());
        assertEquals("r2", session.getApiToken().getRefreshToken());
        assertTrue(logouts.isEmpty());
    }

    @Test
    public void refusedRefreshLogsOutWhileOtherRefreshErrorsPassThrough() throws Exception {
        // Two calls with two answers each: call one gets 401 and then 500 for its refresh; call
        // two gets 401 and then 401 for its refresh.
        server.enqueue(new MockResponse().setResponseCode(401));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setResponseCode(401));
        server.enqueue(new MockResponse().setResponseCode(401));

        try {
            client.getItem("5").blockingFirst();
            fail("a failed refresh is an error");
        } catch (RuntimeException expected) {
            // A refresh that fails with a server error reaches the caller as an error, without
            // logging out.
            assertTrue(logouts.isEmpty());
        }
        try {
            client.getItem("5").blockingFirst();
            fail("a refused refresh is an error");
        } catch (RuntimeException expected) {
            // A refresh answered 401 is refused: the error wraps the API exception, and the user
            // is logged out once.
            assertTrue(expected.getCause() instanceof PanameraApiException);
        }
        assertEquals(1, logouts.size());
        // Neither refresh saved a token, and the total of four requests shows neither call was
        // sent again.
        assertEquals("old", session.getApiToken().getAccessToken());
        assertEquals(4, server.getRequestCount());
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }
}
