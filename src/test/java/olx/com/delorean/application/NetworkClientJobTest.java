/*
 * Checks that clients built by the network library's ServiceFactory send what they are set up
 * with, by calling an echo endpoint of the replacement server whose JSON answer carries the query
 * and headers it received. The first test changes the rules held by the app's networkClient
 * between two calls. The second stores a custom header through the developer-options screens, then
 * builds the client from what AppPreferences holds.
 */
package olx.com.delorean.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.letgo.ar.R;
import com.norravia.network.NetworkSettings;
import com.norravia.network.ServiceFactory;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.util.GsonFactory;
import olx.com.delorean.view.RecyclerViewDelorean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 90: the network library's ServiceFactory, called as the app's data module calls it (the app's network config,
 * settings with a query parameter and a header), builds a client whose requests carry them, and the bot-sensor
 * header only on paths its rules protect.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkClientJobTest {

    /**
     * Retrofit resolves this relative path against the base URL, which the settings give with a
     * trailing slash.
     */
    interface Echo {
        @retrofit2.http.GET("admin/echo")
        Single<JsonObject> echo();
    }

    @Test
    public void clientSendsItsSettingsAndTheSensorHeaderOnProtectedPaths() throws Exception {
        Screens.home();
        NetworkSettings settings = new NetworkSettings(Replacement.base() + "/", "android 13.11.03 ar",
                GsonFactory.getGson(), false, false);
        settings.addQueryParam("lang", "es");
        settings.addHeader("X-Panamera-Client", "android");
        DeloreanApplication app = DeloreanApplication.getInstance();
        // This map lists GET on admin/echo as protected and goes to both setRules and
        // createService, so the first echo should carry the sensor header.
        Map<String, List<String>> rules = Collections.singletonMap("admin/echo", Collections.singletonList("GET"));
        app.networkClient.setRules(rules);
        JsonObject sent = ServiceFactory.createService(Echo.class, settings, RuntimeEnvironment.getApplication(),
                rules, app.networkClient, Collections.emptyMap()).echo().blockingGet();
        // The echo reports header names in lower case, hence x-panamera-client.
        assertEquals("es", sent.getAsJsonObject("query").get("lang").getAsString());
        assertEquals("android", sent.getAsJsonObject("headers").get("x-panamera-client").getAsString());
        assertEquals(app.networkClient.getUserAgent(),
                sent.getAsJsonObject("headers").get("x-acf-sensor-data").getAsString());

        // Only the client's rules change here: createService still gets the map naming admin/echo,
        // so the missing sensor header shows the choice follows what setRules last stored; the
        // user-agent header is sent either way.
        app.networkClient.setRules(Collections.singletonMap("api/v1/auth/login", Collections.singletonList("POST")));
        JsonObject unprotected = ServiceFactory.createService(Echo.class, settings, RuntimeEnvironment.getApplication(),
                rules, app.networkClient, Collections.emptyMap()).echo().blockingGet();
        assertFalse(unprotected.getAsJsonObject("headers").has("x-acf-sensor-data"));
        assertTrue(unprotected.getAsJsonObject("headers").has("user-agent"));
    }

    /**
     * Job 73: a header added in the developer options (Account tab, help, ten taps on the version, the password,
     * custom headers) is sent, beside the settings' header, by a client built as the app's data module builds it.
     */
    @Test
    public void aCustomHeaderFromTheDeveloperOptionsIsSent() throws Exception {
        Activity home = Screens.home();
        Screens.tap(home, R.id.navigation_my_account);
        Screens.tap(home, R.id.help);
        Activity help = Screens.next(home);
        for (int i = 0; i < 10; i++) {
            Screens.tap(help, R.id.version);
        }
        Screens.type(help, R.id.preference_testing_password, "olx2015");
        Screens.tap(help, R.id.developer);
        Activity preferences = Screens.next(help);
        String customHeaders = preferences.getString(R.string.preference_custom_headers);
        // The custom headers entry can lie below the visible part of the list, so the list is
        // scrolled to a row with that title before the tap.
        Screens.scrollTo(preferences, ((RecyclerViewDelorean) preferences.findViewById(R.id.preference_testing_list))
                .getList(), customHeaders);
        Screens.tap(preferences, customHeaders);
        ((EditText) preferences.findViewById(R.id.key_field)).setText("X-Debug-Case");
        ((EditText) preferences.findViewById(R.id.value_field)).setText("headers-42");
        Screens.tap(preferences, R.id.add_btn);
        // The client below is built from what AppPreferences holds at that moment, so the test
        // waits until the added key shows in the list first.
        Screens.waitFor("X-Debug-Case", () -> Screens.shows(preferences, "X-Debug-Case"));

        NetworkSettings settings = new NetworkSettings(Replacement.base() + "/", "android 13.11.03 ar",
                GsonFactory.getGson(), false, false);
        settings.addHeader("X-Panamera-Client", "android");
        DeloreanApplication app = DeloreanApplication.getInstance();
        JsonObject headers = ServiceFactory.createService(Echo.class, settings, app,
                AppPreferences.getProtectedUrlsWhitelistRegexes(), app.networkClient,
                AppPreferences.getDebugCustomHeaders()).echo().blockingGet().getAsJsonObject("headers");
        // The failure message is the whole header object, so a missing header shows what was sent
        // instead.
        assertTrue(headers.toString(), headers.has("x-debug-case"));
        assertEquals("headers-42", headers.get("x-debug-case").getAsString());
        assertEquals("android", headers.get("x-panamera-client").getAsString());
    }
}
