/*
 * Runs the favourites repository against a local mock HTTP server, with device storage kept in
 * shared preferences and the client made by the service factory. Each test queues canned JSON
 * answers, drives the repository, then reads the recorded requests back in the order they were
 * sent, so the queue order must match the call order. setUp builds a fresh server and repository
 * for each test; tearDown resets the Rx scheduler hooks that one test installs, then stops the
 * server.
 */
package olx.com.delorean.data.favourites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.norravia.network.NetworkConfigImpl;
import com.norravia.network.NetworkSettings;
import com.norravia.network.ServiceFactory;

import java.util.HashMap;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import olx.com.delorean.data.mapper.UserMetadataEntityMapper;
import olx.com.delorean.data.net.FavouritesClient;
import olx.com.delorean.data.repository.datasource.user.UserSessionDeviceStorage;
import olx.com.delorean.domain.entity.listing.AdItemListing;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.utils.EventBus;
import olx.com.delorean.util.GsonFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 34: the heart toggles a favourite ad in the session and on the server, through the favourites
 * repository as the app composes it (device storage, then FavouritesNetwork over FavouritesClient); and the
 * favourites list that the server sends is mapped into the listing the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesNetworkTest {

    /**
     * A new server for each test instance; its port is only chosen by start(), so the base URL can
     * only be built after that call.
     */
    private final MockWebServer server = new MockWebServer();
    private FavouritesNetwork network;
    private FavouritesDataRepository repository;

    @Before
    public void setUp() throws Exception {
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        Gson gson = GsonFactory.getGson();
        // Logger that discards everything, so nothing here depends on log output.
        LogService log = new LogService() {
            @Override public void log(int priority, String tag, String message) { }
            @Override public void log(String message) { }
            @Override public void logException(Throwable e) { }
        };
        // Session storage over the named private shared preferences file; the favourites device
        // storage that isAdFavourite answers from is built over it.
        UserSessionDeviceStorage session = new UserSessionDeviceStorage(
                context.getSharedPreferences("panamera_preferences", Context.MODE_PRIVATE), gson,
                new UserMetadataEntityMapper(), context, () -> log);
        NetworkSettings settings = new NetworkSettings("http://" + server.getHostName() + ":" + server.getPort(),
                "android 1.0", gson, false, false);
        FavouritesClient client = ServiceFactory.createService(FavouritesClient.class, settings, context,
                new HashMap<>(), new NetworkConfigImpl(), new HashMap<>());
        network = new FavouritesNetwork(client);
        // The repository gets both the network side and the device side; one toggle reaches both,
        // as the asserts on stored state and on recorded requests show.
        repository = new FavouritesDataRepository(network, new FavouritesDeviceStorage(session, new EventBus()));
    }

    @After
    public void tearDown() throws Exception {
        // Undo the scheduler handlers set in the listing test so they don't carry into later
        // tests.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        server.shutdown();
    }

    @Test
    public void heartAddsThenRemovesTheAd() throws Exception {
        // Answers are consumed in order: the first goes to the add, the second to the remove, and
        // each holds the full favourite list after the change.
        server.enqueue(json("{\"ads\":[\"7\",\"42\"]}"));
        server.enqueue(json("{\"ads\":[\"7\"]}"));

        // The ad is not yet a favourite, so the first toggle adds it and returns the server's list
        // [7, 42]; the second finds it favourite, removes it, and returns [7].
        assertEquals("[7, 42]", repository.toggleFavouriteAd("u1", "42").blockingFirst().toString());
        assertTrue(repository.isAdFavourite("42"));
        assertEquals("[7]", repository.toggleFavouriteAd("u1", "42").blockingFirst().toString());
        assertFalse(repository.isAdFavourite("42"));

        // The add is a POST whose body carries only the toggled id; the remove is a DELETE with
        // the id in the path.
        RecordedRequest add = server.takeRequest();
        assertEquals("POST /api/v1/users/u1/favourites/ads HTTP/1.1", add.getRequestLine());
        assertEquals("{\"ads\":[\"42\"]}", add.getBody().readUtf8());
        assertNotEquals("the user id is not sent as the session token", "u1", add.getHeader("Authorization"));
        assertEquals("DELETE /api/v1/users/u1/favourites/ads/42 HTTP/1.1", server.takeRequest().getRequestLine());
    }

    @Test
    public void favouritesListKeepsOnlyAdsWhoseOwnerIsKnown() throws Exception {
        // Trampoline runs the new-thread and main-thread scheduler work on the calling thread, so
        // blockingFirst gets the mapped listing without a running looper.
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Ad 2 names an owner that is absent from metadata.users, so the mapper drops it; ad 1's
        // owner is filled in from that map.
        server.enqueue(json("{\"data\":[{\"id\":\"1\",\"user_id\":\"u1\"},{\"id\":\"2\",\"user_id\":\"gone\"}],"
                + "\"metadata\":{\"total\":2,\"cursor\":\"c2\",\"users\":{\"u1\":{\"id\":\"u1\",\"name\":\"Ana\"}}}}"));

        AdItemListing listing = repository.getFavouriteAds("u1", "c1").blockingFirst();

        assertEquals(1, listing.getAds().size());
        assertEquals("1", listing.getAds().get(0).getId());
        assertEquals("Ana", listing.getAds().get(0).getUser().getName());
        // Total stays 2 though only one ad is kept: it is the server's count, not the size of the
        // kept list.
        assertEquals(2, listing.getTotal());
        assertEquals("c2", listing.getCursor());
        // The cursor passed in goes out as a query parameter; the one answered, c2, is what the
        // listing carries for the next page.
        assertEquals("/api/v1/users/u1/favourites/ads?cursor=c1", server.takeRequest().getPath());
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }
}
