/*
 * Opens the consent text from the e-mail login choice and works on its clickable spans directly.
 * The terms text is cast to Spanned, its ClickableSpan links are read in order, and the second is
 * clicked as a tap would. The started activities are then scanned for the one carrying the page
 * address, whose content is fetched over HTTP and checked. Finally, accepting must lead on to the
 * e-mail field.
 */
package olx.com.delorean.view.authentication.hub;

import static olx.com.delorean.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.letgo.ar.R;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * Job 12: choosing e-mail login first shows the consent screen; its links open the country's pages (served by the
 * replacement) in the app's web view, and agreeing goes on to the e-mail step.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TermsConsentTest {

    @Test
    public void consentLinksOpenTheCountryPagesAndAgreeingGoesOn() throws Exception {
        Activity login = Screens.login();
        tap(login, R.id.authentication_email);
        TextView terms = login.findViewById(R.id.txt_terms);
        Spanned text = (Spanned) terms.getText();
        // The cast above only works if the text was set with spans; a count other than three means
        // links were added or lost, and index 1 below would then open a different page.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(3, links.length);

        links[1].onClick(terms);
        Intent page = shadowOf(login).getNextStartedActivity();
        // The click may start other activities first, so started intents are consumed until one
        // carries "zendesk_url"; if none does, page ends as null and the next line throws a
        // NullPointerException.
        while (page != null && !page.hasExtra("zendesk_url")) {
            page = shadowOf(login).getNextStartedActivity();
        }
        assertEquals(Replacement.base() + "/pages/ar/privacy", page.getStringExtra("zendesk_url"));
        // Fetching the address proves it is actually served with the country's content, not just
        // built as the expected string.
        try (InputStream in = new URL(page.getStringExtra("zendesk_url")).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Argentina: privacy"));
        }

        tap(login, R.id.accept_button);
        assertNotNull("the e-mail step", login.findViewById(R.id.login_email));
    }
}
