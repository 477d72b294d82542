/*
 * Builds AbTestDataRepositoryImpl from an in-memory Room database, a Retrofit remote source aimed
 * at a MockWebServer, and one NinjaEventTracker shared by the local source and the repository.
 * Each fetchNewDefinitions call consumes the next enqueued response. Its tests and flags then
 * answer Variation and IsFlagEnabledUseCase checks. The tests cover how the request is built from
 * LaquesisConfig, case-insensitive names, discovery of unknown names, banned flags, replacement of
 * definitions on refetch, and keeping them when a fetch fails.
 */
package com.syletia.laquesis.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.Room;

import com.syletia.laquesis.common.HandlerThreadFactory;
import com.syletia.laquesis.data.eventTracking.NinjaEventTracker;
import com.syletia.laquesis.data.local.LaquesisDatabase;
import com.syletia.laquesis.data.local.PreferencesManager;
import com.syletia.laquesis.data.local.dataSource.AbTestDataLocalDataSourceImpl;
import com.syletia.laquesis.data.remote.dataSource.AbTestDataRemoteDataSourceImpl;
import com.syletia.laquesis.domain.entities.Flag;
import com.syletia.laquesis.domain.entities.LaquesisConfig;
import com.syletia.laquesis.domain.useCases.flags.IsFlagEnabledUseCase;
import com.syletia.laquesis.domain.useCases.tests.IsVariationEnabledUseCase;
import com.syletia.laquesis.main.Variation;

import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The repository wired as LaquesisInjection wires it (Room store, remote source on Retrofit, Ninja tracker), with
 * the Retrofit client pointed at a MockWebServer: definitions are fetched, then variations and flags are looked up.
 */
@RunWith(RobolectricTestRunner.class)
public class AbTestDataRepositoryImplTest {

    private MockWebServer server;
    private LaquesisDatabase database;
    private AbTestDataRepositoryImpl repository;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        PreferencesManager.init(context);
        // The tests call the repository directly on the test thread, and Room rejects main-thread
        // queries unless this is allowed.
        database = Room.inMemoryDatabaseBuilder(context, LaquesisDatabase.class).allowMainThreadQueries().build();
        NinjaEventTracker ninja = new NinjaEventTracker();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create()).build();
        // The padding and case in " AR" and "Brand " are expected to come out trimmed and
        // lower-cased as cc=ar and br=brand in the request.
        repository = new AbTestDataRepositoryImpl(new AbTestDataLocalDataSourceImpl(database, ninja),
                new AbTestDataRemoteDataSourceImpl(new LaquesisConfig(" AR", "Brand ", "1.0"), retrofit), ninja);
    }

    @After
    public void tearDown() throws Exception {
        database.close();
        server.shutdown();
    }

    /**
     * Wraps the given test and flag objects in the response envelope with a 60-minute next update.
     * The strings are inserted raw, so each must already be JSON objects separated by commas.
     */
    private void serve(String tests, String flags) {
        server.enqueue(new MockResponse().setBody("{\"config\":{\"next_update_in_minutes\":60},\"tests\":[" + tests
                + "],\"flags\":[" + flags + "]}"));
    }

    /**
     * Each call builds a new Variation with its own use case and thread factory.
     */
    private Variation variation(String test) {
        return new Variation(test, new IsVariationEnabledUseCase(repository, new HandlerThreadFactory()));
    }

    private boolean flag(String name) {
        return new IsFlagEnabledUseCase(repository).execute(new IsFlagEnabledUseCase.RequestValues(new Flag(name))).isEnabled();
    }

    @Test
    public void fetchedDefinitionsAnswerVariationAndFlagChecks() throws Exception {
        // The server sends upper-case names (ABC-1, B) while the lookups use abc-1 and b, so
        // matching must ignore case.
        serve("{\"tN\":\"ABC-1\",\"vN\":\"B\",\"cH\":\"a\"}", "{\"tN\":\"new-chat\",\"cH\":\"a\"}");

        repository.fetchNewDefinitions();

        String path = server.takeRequest().getPath();
        // The dot in 1.0 is escaped so the regex matches it literally, and [^&]* accepts any
        // session value.
        assertTrue(path, path.matches("/assign\\?sl=[^&]*&cc=ar&br=brand&v=1\\.0&ch=a")); // sl: the tracking session
        Variation variation = variation("abc-1");
        assertTrue(variation.is("b"));
        assertFalse(variation.is("a"));
        // a known test is not reported as discovered
        assertNull(variation.getDiscoveredTest());
        // A flag is on only when the server sent it: new-chat was served, other was not.
        assertTrue(flag("new-chat"));
        assertFalse(flag("other"));
    }

    @Test
    public void unknownTestsAreDiscoveredAndDefinitionsFollowTheServer() throws Exception {
        serve("{\"tN\":\"abc-1\",\"vN\":\"b\",\"cH\":\"a\"}", "{\"tN\":\"f1\",\"cH\":\"a\"},{\"tN\":\"f2\",\"cH\":\"a\"}");
        repository.fetchNewDefinitions();

        // xyz-2 has the same shape as the served abc-1 but was never served. It is reported as
        // discovered, while its variation checks return false.
        Variation unknown = variation("xyz-2");
        assertFalse(unknown.is("a"));
        assertNotNull(unknown.getDiscoveredTest());
        assertEquals("xyz-2", unknown.getDiscoveredTest().getName());
        // a name that is not ticket-shaped is neither active nor discovered
        Variation malformed = variation("not a ticket");
        assertFalse(malformed.is("a"));
        assertNull(malformed.getDiscoveredTest());

        // a banned flag stays off even when the server sends it again; dropped tests and flags go away
        repository.insertBannedFlagList(Collections.singletonList(new Flag("f2")));
        assertFalse(flag("f2"));
        // The second response drops abc-1 and f1 and adds def-3, so the checks after it show the
        // stored definitions are replaced, not merged.
        serve("{\"tN\":\"def-3\",\"vN\":\"a\",\"cH\":\"a\"}", "{\"tN\":\"f2\",\"cH\":\"a\"}");
        repository.fetchNewDefinitions();
        assertFalse(flag("f1"));
        assertFalse(flag("f2"));
        assertFalse(variation("abc-1").is("b"));
        assertTrue(variation("def-3").is("a"));

        // A 500 with no body. The AssertionError thrown in the try is an Error, not an Exception,
        // so the catch does not swallow it if fetchNewDefinitions returns normally.
        server.enqueue(new MockResponse().setResponseCode(500));
        try {
            repository.fetchNewDefinitions();
            throw new AssertionError("a failed fetch must throw");
        } catch (Exception expected) {
            assertTrue(variation("def-3").is("a"));
        }
    }
}
