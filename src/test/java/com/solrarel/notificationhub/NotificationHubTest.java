/*
 * Drives NotificationHub against a local MockWebServer. configure builds the hub from a
 * HubConfigBuilder with the server's /hub/ base URL and a fixed token, and the hub then fetches a
 * first page without being asked. Later fetches report through a Result callback that keeps either
 * the response or the error text. The unread count follows meta.unseen of the last page applied,
 * and a failed request leaves it unchanged. tearDown clears the static instance so each test
 * configures its own hub.
 */
package com.solrarel.notificationhub;

import olx.com.delorean.Screens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.solrarel.notificationhub.network.ResponseCallback;
import com.solrarel.notificationhub.network.request.base.BaseAsyncRequest;
import com.solrarel.notificationhub.network.response.NotificationsResponse;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The hub is configured as the app's NotificationHubManager does (base URL and token provider) against a
 * MockWebServer; configure refreshes, then pages are fetched and the unread count follows the server's meta.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationHubTest {

    /**
     * One-message page template where %d fills meta.unseen, so formatting with 2 and 5 tells which
     * response the hub applied last. total is 3, yet getNotificationCount is expected to follow
     * unseen (5), not total.
     */
    private static final String PAGE = "{\"data\":[{\"messageId\":\"m1\",\"content\":{\"text\":\"Hello\"},"
            + "\"status\":\"new\",\"created\":1000}],\"meta\":{\"new\":1,\"total\":3,\"unseen\":%d}}";

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        // configure stores the hub as a static instance read back by getCurrentInstance. Clearing
        // it keeps the next test from picking up a hub bound to the previous server.
        NotificationHub.Companion.setInstance(null);
        server.shutdown();
    }

    private NotificationHub configure(String token) {
        // The token provider is a lambda the hub calls. With "tok" the refresh carries
        // Authorization: Bearer tok, as the first test checks.
        NotificationHub.configure(new HubConfigBuilder(RuntimeEnvironment.getApplication())
                .setBaseUrl(server.url("/hub/").toString())
                .setAuthenticationTokenProviding(() -> token));
        return NotificationHub.getCurrentInstance();
    }

    private static class Result implements ResponseCallback<NotificationsResponse> {
        /**
         * Holds a NotificationsResponse on success, or a "code message" string on error, and stays
         * null until one arrives. The AtomicReference lets the waiting test read what the callback
         * set.
         */
        final AtomicReference<Object> outcome = new AtomicReference<>();

        @Override
        public void onSuccess(NotificationsResponse response, BaseAsyncRequest<NotificationsResponse> request, String source) {
            outcome.set(response);
        }

        @Override
        public void onError(int code, String message) {
            // A 500 with body boom is stored as "500 boom". The skipped request is stored as "0
            // Empty request!".
            outcome.set(code + " " + message);
        }
    }

    @Test
    public void configureRefreshesThenPagesUpdateTheUnreadCount() throws Exception {
        // Responses are served in order: the first (unseen 2) answers the refresh that configure
        // starts, and the second (unseen 5) answers the page fetch.
        server.enqueue(new MockResponse().setBody(String.format(PAGE, 2)));
        server.enqueue(new MockResponse().setBody(String.format(PAGE, 5)));
        NotificationHub hub = configure("tok");

        // takeRequest waits up to 10 s and returns null on timeout, hence the assertNotNull.
        RecordedRequest refresh = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull(refresh);
        assertEquals("/hub/api/v1/messages", refresh.getPath());
        assertEquals("Bearer tok", refresh.getHeader("Authorization"));
        // The count is updated when the response is handled, which can trail the request, so it is
        // awaited rather than read once.
        Screens.waitFor("the unread count", () -> hub.getUnreadCount() == 2);

        Result result = new Result();
        hub.fetchNotificationsPage(42L, 20, result);
        // The paging arguments become query parameters: before 42 and limit 20 give
        // ?before=42&limit=20.
        assertEquals("/hub/api/v1/messages?before=42&limit=20", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        Screens.waitFor("the result", () -> result.outcome.get() != null);
        NotificationsResponse page = (NotificationsResponse) result.outcome.get();
        assertEquals("m1", page.getNotifications().get(0).getId());
        assertEquals("Hello", page.getNotifications().get(0).getTitle());
        // After the page with unseen 5 is applied, the count has moved from 2 to 5.
        assertEquals(5, hub.getUnreadCount());
        assertEquals(5, hub.getNotificationCount());
    }

    @Test
    public void serverErrorKeepsTheCountAndNoTokenSendsNothing() throws Exception {
        server.enqueue(new MockResponse().setBody(String.format(PAGE, 2)));
        server.enqueue(new MockResponse().setResponseCode(500).setBody("boom"));
        NotificationHub hub = configure("tok");
        server.takeRequest(10, TimeUnit.SECONDS);
        Screens.waitFor("the unread count", () -> hub.getUnreadCount() == 2);

        Result failed = new Result();
        hub.fetchNotifications(failed);
        Screens.waitFor("the failure", () -> failed.outcome.get() != null);
        assertEquals("500 boom", failed.outcome.get());
        assertEquals(2, hub.getUnreadCount());

        // The hub obtained earlier is still the one used below, so the token provider that returns
        // null applies to it.
        NotificationHub.updateConfig(new HubConfigBuilder(RuntimeEnvironment.getApplication())
                .setAuthenticationTokenProviding(() -> null));
        Result skipped = new Result();
        hub.fetchNotificationsPage(null, null, skipped);
        Screens.waitFor("the skip", () -> skipped.outcome.get() != null);
        assertEquals("0 Empty request!", skipped.outcome.get());
        // The two requests are the refresh and the failed fetch. The page fetch without a token
        // never reached the server.
        assertEquals(2, server.getRequestCount());
    }
}
