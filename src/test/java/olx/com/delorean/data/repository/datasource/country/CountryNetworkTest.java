/*
 * Exercises the country network source and the cached data source over a local mock server. The
 * first test calls the network source directly and reads the recorded paths to see how the locate
 * answer changes the next list request. The second wraps the cache in a subclass whose clock the
 * test moves, to find the exact moment the cached list expires and a new request is made.
 */
package olx.com.delorean.data.repository.datasource.country;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

import olx.com.delorean.data.net.CountryClient;
import olx.com.delorean.data.utils.DiskStorageDataSource;
import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.util.GsonFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Jobs 2 and 3: the splash locates the country and the country picker lists the countries, through the
 * CountryClient built the way the app builds it (ServiceFactory over NetworkSettings, the app's Gson).
 */
@RunWith(RobolectricTestRunner.class)
public class CountryNetworkTest {

    private final MockWebServer server = new MockWebServer();
    private final Gson gson = GsonFactory.getGson();
    private Context context;
    private CountryCacheImpl cache;
    private CountryNetwork network;

    @Before
    public void setUp() throws Exception {
        server.start();
        context = RuntimeEnvironment.getApplication();
        NetworkSettings settings = new NetworkSettings(server.url("/").toString(), "android 1.0", gson, false, false);
        CountryClient client = ServiceFactory.createService(CountryClient.class, settings, context,
                new HashMap<>(), new NetworkConfigImpl(), new HashMap<>());
        cache = new CountryCacheImpl(context, gson, new DiskStorageDataSource(context));
        network = new CountryNetwork(client, cache);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Job 2: locate answers the country and the relevance switch, which the next country list sends back. */
    @Test
    public void locateKeepsTheRelevanceSwitchForTheCountryList() throws Exception {
        // Queued in call order: a list, the locate answer, then an object with no countries key.
        server.enqueue(json("{\"countries\":[{\"iso_code\":\"AR\"}]}"));
        server.enqueue(json("{\"country\":{\"iso_code\":\"IN\",\"api_domain\":\"api.example\",\"protocol\":\"https\"},"
                + "\"relevance_switch\":{\"relevance_switch_id\":7}}"));
        server.enqueue(json("{}"));

        assertEquals("AR", network.getCountries("app").blockingFirst().get(0).getIsoCode());
        // Locate keeps the relevance switch id it was answered; the list asked for next carries it
        // as a query parameter.
        Country located = network.locate("app").blockingFirst();
        List<Country> none = network.getCountries("app").blockingFirst();

        assertEquals("IN", located.getIsoCode());
        assertEquals("api.example", located.getApiDomain());
        // A missing countries array maps to an empty list, not null.
        assertTrue("a list without countries is empty", none.isEmpty());
        assertEquals("/countries/?appId=app", server.takeRequest().getPath());
        assertEquals("/locate/?appId=app", server.takeRequest().getPath());
        // The first list request had no switch id; only the one after locate has
        // relevance_switch_id=7.
        assertEquals("/countries/?appId=app&relevance_switch_id=7", server.takeRequest().getPath());
    }

    /** Job 3: the picked-from list is served from the cache for a day, then asked again. */
    @Test
    public void countryListComesFromTheCacheForOneDay() throws Exception {
        // A one-element array, so the anonymous subclass reads a clock the test keeps changing;
        // 1_000_000 is only a start value.
        long[] now = {1_000_000L};
        CountryCacheImpl clockedCache = new CountryCacheImpl(context, gson, new DiskStorageDataSource(context)) {
            @Override
            long currentTimeMillis() {
                return now[0];
            }
        };
        CountryDataSource dataSource = new CountryDataSource(network, clockedCache);
        // Saved at the start time with an empty list; the first getCountries still goes to the
        // server, as the request count of 1 after two calls shows.
        clockedCache.saveCountries(new ArrayList<Country>());
        server.enqueue(json("{\"countries\":[{\"iso_code\":\"AR\"},{\"iso_code\":\"IN\"}]}"));
        server.enqueue(json("{\"countries\":[{\"iso_code\":\"PK\"}]}"));

        assertEquals(2, dataSource.getCountries("app", false).blockingFirst().size());
        // One millisecond short of the limit the cache is still fresh, so the second call is
        // served from it: the count stays 1 and the second country is still IN.
        now[0] += CountryCacheImpl.EXPIRATION_MILLIS - 1;
        assertFalse(clockedCache.isExpired());
        assertEquals("IN", dataSource.getCountries("app", false).blockingFirst().get(1).getIsoCode());
        assertEquals(1, server.getRequestCount());

        // Once the clock is EXPIRATION_MILLIS past the start time the cache counts as expired, so
        // the next call makes the second request and returns PK.
        now[0] += 1;
        assertTrue(clockedCache.isExpired());
        assertEquals("PK", dataSource.getCountries("app", false).blockingFirst().get(0).getIsoCode());
        assertEquals(2, server.getRequestCount());
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }
}
