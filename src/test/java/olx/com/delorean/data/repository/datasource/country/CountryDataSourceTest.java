/*
 * Builds the country client, the disk-backed cache and the network source against a local mock
 * server, then asks the data source for the country list with nothing cached. Only one answer is
 * queued, and the test needs its country, so the first call must reach the server.
 */
package olx.com.delorean.data.repository.datasource.country;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.gson.Gson;
import com.norravia.network.NetworkConfigImpl;
import com.norravia.network.NetworkSettings;
import com.norravia.network.ServiceFactory;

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
 * Job 3 on a first run: nothing is cached yet, so the country list comes from the service.
 */
@RunWith(RobolectricTestRunner.class)
public class CountryDataSourceTest {

    private final MockWebServer server = new MockWebServer();
    private final Gson gson = GsonFactory.getGson();
    private Context context;
    private CountryCacheImpl cache;
    private CountryNetwork network;

    @Before
    public void setUp() throws Exception {
        server.start();
        context = RuntimeEnvironment.getApplication();
        // server.url("/") gives the base URL with a trailing slash, so the client's relative paths
        // resolve under it.
        NetworkSettings settings = new NetworkSettings(server.url("/").toString(), "android 1.0", gson, false, false);
        CountryClient client = ServiceFactory.createService(CountryClient.class, settings, context,
                new HashMap<>(), new NetworkConfigImpl(), new HashMap<>());
        // Each test runs in a fresh application, so this cache starts empty.
        cache = new CountryCacheImpl(context, gson, new DiskStorageDataSource(context));
        // The network source gets the same cache instance the data source reads.
        network = new CountryNetwork(client, cache);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void firstRunAsksTheService() {
        server.enqueue(json("{\"countries\":[{\"iso_code\":\"AR\"}]}"));

        // The false flag is passed through as given; with an empty cache the list comes from the
        // one queued answer.
        List<Country> countries = new CountryDataSource(network, cache).getCountries("app", false).blockingFirst();

        assertEquals("AR", countries.get(0).getIsoCode());
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }
}
