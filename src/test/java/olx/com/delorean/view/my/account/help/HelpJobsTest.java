package olx.com.delorean.view.my.account.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.letgo.ar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.SignedIn;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpJobsTest {

    /**
     * Job 72: the help centre, terms, privacy and cookies open the country's pages (served by the replacement) in the
     * web screen; the rate-us and beta-tester entries hand their intents on to the store and the browser.
     */
    @Test
    public void pagesAndLinks() throws Exception {
        SignedIn.locatedCountry();
        Activity help = Robolectric.buildActivity(HelpActivity.class, HelpActivity.createIntent()).setup().visible().get();
        String[] pages = {"help", "terms", "privacy", "cookies"};
        int[] items = {R.id.help_support, R.id.terms_cond, R.id.privacy_policy, R.id.cookies_policy};
        for (int i = 0; i < items.length; i++) {
            Screens.tap(help, items[i]);
            Activity web = Screens.next(help);
            WebView view = web.findViewById(R.id.zendeskWebView);
            String url = Replacement.base() + "/pages/ar/" + pages[i];
            assertEquals(url, shadowOf(view).getLastLoadedUrl());
            assertEquals(200, Replacement.status("/pages/ar/" + pages[i]));
        }

        Screens.tap(help, R.id.rate);
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(store.getDataString(), store.getDataString().startsWith("market://details?id="));

        Intent beta = new Intent(Intent.ACTION_VIEW, olx.com.delorean.util.ServerConfig.getTestingUri());
        android.content.pm.ResolveInfo browser = new android.content.pm.ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Browser";
        browser.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        browser.activityInfo.applicationInfo.packageName = "org.example.browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(beta, browser);
        Screens.tap(help, R.id.beta_tester);
        assertEquals(beta.getData(), shadowOf(help).getNextStartedActivity().getData());
    }

    /** Job 73: ten quick taps on the version show the password field; the code's password unlocks the options. */
    @Test
    public void developerOptionsUnlock() throws Exception {
        SignedIn.locatedCountry();
        Activity help = Robolectric.buildActivity(HelpActivity.class, HelpActivity.createIntent()).setup().visible().get();
        assertEquals(View.GONE, help.findViewById(R.id.developer).getVisibility());
        assertEquals(View.GONE, help.findViewById(R.id.preference_testing_password).getVisibility());
        for (int i = 0; i < 10; i++) {
            Screens.tap(help, R.id.version);
        }
        assertEquals("You are now a developer", ShadowToast.getTextOfLatestToast());
        EditText password = help.findViewById(R.id.preference_testing_password);
        assertEquals(View.VISIBLE, password.getVisibility());
        password.setText("olx2014");
        assertEquals(View.GONE, help.findViewById(R.id.developer).getVisibility());
        Screens.type(help, R.id.preference_testing_password, "olx2015");
        assertEquals(View.VISIBLE, help.findViewById(R.id.developer).getVisibility());
        Screens.tap(help, R.id.developer);
        Activity preferences = Screens.next(help);
        assertEquals("PreferenceActivity", preferences.getClass().getSimpleName());

        // The environment screen: custom, an end point and a host, stored where the app's clients read them.
        Screens.tap(preferences, preferences.getString(R.string.preference_environment));
        Screens.tap(preferences, R.id.preference_environment_list_custom);
        ((EditText) preferences.findViewById(R.id.preference_environment_custom_protocol)).setText("http");
        ((android.widget.TextView) preferences.findViewById(R.id.preference_environment_custom_domain)).setText("localhost:" + Replacement.httpPort + "/");
        ((EditText) preferences.findViewById(R.id.preference_environment_custom_host)).setText("ar.local");
        preferences.onBackPressed();
        assertEquals("http://localhost:" + Replacement.httpPort + "/", olx.com.delorean.helpers.AppPreferences.getEndPoint());
        assertEquals("ar.local", olx.com.delorean.helpers.AppPreferences.getHeader());
        assertEquals("Host", ((olx.com.delorean.application.DeloreanApplication) RuntimeEnvironment.getApplication())
                .getHeaderProvider().getHeaderName());
    }
}
