/*
 * Serves canned answers from a local MockWebServer to an AdsClient that has
 * PanameraForceUpdateInterceptor added, and records the type of each ForceUpdate event posted on a
 * private EventBus. setUp starts the server before its host and port go into the settings, and
 * subscribes before any request so no event is missed. tearDown disposes the subscription and
 * stops the server. One test expects a single "hard" event with the item still returned; the other
 * sends three answers that must post nothing.
 */
package olx.com.delorean.network;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.norravia.network.NetworkConfigImpl;
import com.norravia.network.NetworkSettings;
import com.norravia.network.ServiceFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.disposables.Disposable;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import olx.com.delorean.data.entity.ad.AdItemResponse;
import olx.com.delorean.data.net.AdsClient;
import olx.com.delorean.domain.utils.EventBus;
import olx.com.delorean.domain.utils.ForceUpdate;
import olx.com.delorean.util.GsonFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 75: an API answer whose extra data asks for an update posts a ForceUpdate event on the app's bus, and
 * the answer still reaches the caller. The interceptor sits in the API client as the data module adds it.
 */
@RunWith(RobolectricTestRunner.class)
public class PanameraForceUpdateInterceptorTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server, bus and list of
     * updates.
     */
    private final MockWebServer server = new MockWebServer();
    private final EventBus eventBus = new EventBus();
    /**
     * Filled by the subscriber; its toString form, such as "[hard]" or "[]", is what the tests
     * compare.
     */
    private final List<String> updates = new ArrayList<>();
    private Disposable subscription;
    private AdsClient client;

    @Before
    public void setUp() throws Exception {
        server.start();
        Gson gson = GsonFactory.getGson();
        subscription = eventBus.getEventsObservable(ForceUpdate.class).subscribe(event -> updates.add(event.getType()));
        NetworkSettings settings = new NetworkSettings("http://" + server.getHostName() + ":" + server.getPort(),
                "android 1.0", gson, false, false);
        settings.addInterceptor(new PanameraForceUpdateInterceptor(gson, eventBus));
        client = ServiceFactory.createService(AdsClient.class, settings, RuntimeEnvironment.getApplication(),
                new HashMap<>(), new NetworkConfigImpl(), new HashMap<>());
    }

    @After
    public void tearDown() throws Exception {
        subscription.dispose();
        server.shutdown();
    }

    @Test
    public void updateFlagInTheAnswerPostsForceUpdate() {
        // The value of extra_data.update ("hard") is expected to become the event's type, while
        // data.id still reaches the caller as "5".
        server.enqueue(json("{\"data\":{\"id\":\"5\"},\"extra_data\":{\"update\":\"hard\"}}"));

        assertEquals("5", client.getItem("5").blockingFirst().getData().getId());

        assertEquals("[hard]", updates.toString());
    }

    @Test
    public void answersWithoutTheFlagPostNothing() {
        server.enqueue(json("{\"data\":{\"id\":\"5\"}}"));
        // A top-level JSON array cannot be read as an item answer, so this call errors; the call
        // that meets it uses onErrorReturnItem to keep the test going.
        server.enqueue(json("[{\"id\":\"5\"}]"));
        // The update flag is present here, but the content type is text/plain rather than
        // application/json, and no event may result.
        server.enqueue(new MockResponse().setHeader("Content-Type", "text/plain").setBody("{\"data\":{\"id\":\"5\"},"
                + "\"extra_data\":{\"update\":\"hard\"}}"));

        // MockWebServer serves queued answers in order, so these three calls meet the three
        // answers above one for one.
        client.getItem("5").blockingFirst();
        client.getItem("5").onErrorReturnItem(new AdItemResponse()).blockingFirst();
        client.getItem("5").blockingFirst();

        // Three requests confirm that every call reached the server, so an empty update list is
        // not because a call never ran.
        assertEquals(3, server.getRequestCount());
        assertEquals("[]", updates.toString());
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }
}
