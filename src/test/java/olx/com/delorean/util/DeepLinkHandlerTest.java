/*
 * Tests the deep-link handler and ServerConfig's scheme and domain rules against a country saved
 * in setUp, whose allowed domains are one plain host and one URL whose host begins with a dot. The
 * handler is given a splash activity that is built but never started, and the intents it starts
 * are read back from that activity's shadow. tearDown clears the stored endpoint, which
 * domainRules sets to show that an endpoint takes the place of the domain list.
 */
package olx.com.delorean.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.view.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 58: a VIEW link of the app scheme or an allowed web domain opens its screen; anything else goes home.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkHandlerTest {

    private SplashActivity activity;

    @Before
    public void setUp() {
        // The second entry is written as a URL with a leading-dot host; the domainRules assertions
        // show it matching shop.example itself and its subdomains.
        Country country = GsonFactory.getGson().fromJson("{\"site_code\":\"letgoar\",\"protocol\":\"https\","
                + "\"api_domain\":\"api.example.com\",\"allowed_domains\":[\"www.example.com\",\"https://.shop.example/x\"]}",
                Country.class);
        DeloreanApplication.getInstance().getAppComponent().getCountryRepository().saveCountry(country);
        // Built without setup, the activity only serves as the context whose started intents are
        // inspected.
        activity = Robolectric.buildActivity(SplashActivity.class).get();
    }

    @After
    public void tearDown() {
        AppPreferences.setEndPoint(null); // the preferences object outlives one test
    }

    @Test
    public void appSchemeAndAllowedDomainLinksOpenTheirScreen() {
        // A profile edit link starts home, the profile and the profile editor, in that order.
        DeepLinkHandler.handleDeepLink(activity, Uri.parse("marketplace://profile/edit"));
        assertOpened("BottomNavActivity", "ProfileActivity", "EditProfileActivity");

        DeepLinkHandler.handleDeepLink(activity, Uri.parse("https://www.example.com/profile/edit"));
        assertOpened("BottomNavActivity", "ProfileActivity", "EditProfileActivity");
    }

    @Test
    public void otherHostsAndUnknownActionsGoHome() {
        // The host is not in the allowed list, so the link is sent home.
        DeepLinkHandler.handleDeepLink(activity, Uri.parse("https://evil.example/profile/edit"));
        assertHome();
        DeepLinkHandler.handleDeepLink(activity, Uri.parse("marketplace://no/such/screen"));
        assertHome();
    }

    @Test
    public void domainRules() {
        assertTrue(ServerConfig.isDeeplinkUri(Uri.parse("marketplace://home")));
        assertFalse("the scheme is case-sensitive", ServerConfig.isDeeplinkUri(Uri.parse("MarketPlace://home")));

        // Host matching ignores case, unlike the scheme checked above.
        assertTrue(ServerConfig.matchesAllowedDomain(Uri.parse("https://WWW.Example.com/x")));
        assertTrue("a subdomain of a dotted entry", ServerConfig.matchesAllowedDomain(Uri.parse("https://m.shop.example/x")));
        assertTrue(ServerConfig.matchesAllowedDomain(Uri.parse("https://shop.example/x")));
        // myshop.example ends with "shop.example" but not at a dot, so it does not match.
        assertFalse("shared trailing letters only", ServerConfig.matchesAllowedDomain(Uri.parse("https://myshop.example/x")));
        // A mailto URI has no host, so the address part after @ is not matched.
        assertFalse(ServerConfig.matchesAllowedDomain(Uri.parse("mailto:a@www.example.com")));

        assertTrue(ServerConfig.isInternalUrl(Uri.parse("marketplace://anything")));
        assertTrue(ServerConfig.isInternalUrl(Uri.parse("https://www.example.com/")));
        // With an endpoint stored, isInternalUrl goes by its host only; the port 8443 plays no
        // part.
        AppPreferences.setEndPoint("https://stage.example:8443/api");
        assertTrue("a stored endpoint's host, any port", ServerConfig.isInternalUrl(Uri.parse("http://STAGE.example/x")));
        assertFalse("the endpoint replaces the domain list", ServerConfig.isInternalUrl(Uri.parse("https://www.example.com/")));
        assertFalse("no subdomains of the endpoint", ServerConfig.isInternalUrl(Uri.parse("https://a.stage.example/")));
    }

    /** Started screens, oldest first (the shadow hands out the newest first). */
    private void assertOpened(String... classes) {
        java.util.LinkedList<String> started = new java.util.LinkedList<>();
        // Each call removes the newest started intent, so the loop empties the queue.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // Keeps the text after the last dot, so ".main.BottomNavActivity" becomes
            // "BottomNavActivity".
            started.addFirst(next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        assertEquals(java.util.Arrays.asList(classes), started);
    }

    private void assertHome() {
        // Only the newest started intent is checked, which must be home.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith("BottomNavActivity"));
        assertEquals("home", next.getStringExtra("nav_action"));
        // The flags must equal exactly these two, with no others set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }
}
