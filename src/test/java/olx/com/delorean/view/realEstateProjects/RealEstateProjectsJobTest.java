/*
 * Tests the real-estate projects feature by sending VIEW deep links through the splash screen and
 * checking what the opened screens show from the replacement's project data. The helper linked
 * starts SplashActivity with the link and returns the screen of the expected type that it opens.
 * Inside the details screen, each section button opens a part that onBackPressed closes before the
 * next button is tapped.
 */
package olx.com.delorean.view.realEstateProjects;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import olx.com.delorean.Screens;
import olx.com.delorean.view.dynamicForm.DynamicFormActivity;
import olx.com.delorean.view.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 79: the deep links open the projects listing the replacement holds and one project's details; a tapped
 * project shows its details, its about, amenities and location parts, and leads to the lead form; its floor
 * plans (one tab a unit type), important information and disclaimer come from the project the replacement holds.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RealEstateProjectsJobTest {

    @Test
    public void listingAndDetailsFromTheDeepLinks() throws Exception {
        // Both tests start from the home screen before any link is sent through the splash.
        Screens.home();
        Activity listing = linked("marketplace://projects/listing", RealEstateProjectListingActivity.class);
        Screens.waitFor("the projects", () -> Screens.shows(listing, "Nueva Córdoba Towers"));
        Screens.texts(listing);
        assertTrue(Screens.shows(listing, "Palermo Gardens"));

        // The first row of the list holds the project whose description is then expected on the
        // details.
        RecyclerView list = listing.findViewById(R.id.projectsList);
        Screens.tap(list.getChildAt(0));
        Activity detail = Screens.next(listing, RealEstateProjectDetailActivity.class);
        Screens.waitFor("the details", () -> Screens.shows(detail, "Palermo Gardens is a residential project in Palermo, Buenos Aires"));
        Screens.texts(detail);

        // The details stay in the same activity while a section is open, so back closes each
        // section before the next button.
        Screens.tap(detail, R.id.amenities_button);
        Screens.texts(detail);
        assertTrue(Screens.shows(detail, "Pool"));
        detail.onBackPressed();
        Screens.tap(detail, R.id.about_project_button);
        Screens.texts(detail);
        assertTrue(Screens.shows(detail, "Near the park"));
        detail.onBackPressed();
        Screens.tap(detail, R.id.location_button);
        Screens.texts(detail);
        assertTrue(Screens.shows(detail, "Palermo, Buenos Aires"));
        detail.onBackPressed();
        Screens.tap(detail, R.id.enquire_button);
        // The enquire button is checked through the intent it starts, not through an opened form
        // screen.
        Intent form = shadowOf(detail).getNextStartedActivity();
        assertTrue(form.getComponent().getClassName().equals(DynamicFormActivity.class.getName()));

        // The project id in the link picks the project: 7002 opens a different project than 7001
        // below.
        Activity other = linked("marketplace://project/7002", RealEstateProjectDetailActivity.class);
        Screens.waitFor("the linked project", () -> Screens.shows(other, "Nueva Córdoba Towers"));
    }

    @Test
    public void floorPlansImportantInformationAndDisclaimer() throws Exception {
        Screens.home();
        Activity detail = linked("marketplace://project/7001", RealEstateProjectDetailActivity.class);
        Screens.waitFor("the project", () -> Screens.shows(detail, "Palermo Gardens"));

        Screens.tap(detail, R.id.floor_plans_button);
        // A price only appears once the unit types' plans have loaded, so the test waits for it
        // before reading the texts.
        Screens.waitFor("the unit types' plans", () -> Screens.shows(detail, "$ 180000"));
        Screens.texts(detail);
        // The tab heading and the second price show the second unit type's plans.
        assertTrue(Screens.shows(detail, "Re property type heading plural: 2 rooms") && Screens.shows(detail, "$ 95000"));
        detail.onBackPressed();
        // Waiting out the back animation keeps the screenshot and the next tap on the settled
        // details layout.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the details slide back in

        Screens.screenshot(detail, "project-detail");
        Screens.tap(detail, R.id.important_info_button);
        Screens.waitFor("the important information", () -> Screens.shows(detail, "BA-2026-0117"));
        Screens.texts(detail);
        // Both authorities sit in one text, separated by a newline.
        assertTrue(Screens.shows(detail, "Buenos Aires City Planning\nNational Housing Registry"));
        assertTrue(Screens.shows(detail, "Possession") && Screens.shows(detail, "March 2028"));
        detail.onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        Screens.tap(detail, R.id.disclaimer_button);
        Screens.waitFor("the disclaimer", () -> Screens.shows(detail, "Prices may change. Areas are approximate"));
        Screens.texts(detail);
    }

    /** The screen of this type that the splash starts for a VIEW link. */
    private static Activity linked(String link, Class<? extends Activity> type) throws Exception {
        // The explicit class sends the VIEW link to SplashActivity, which then starts the screen
        // for that link.
        Activity splash = Screens.open(new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class));
        return Screens.next(splash, type);
    }
}
