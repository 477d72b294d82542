package olx.com.delorean.view.splash.country;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import java.util.List;

import olx.com.delorean.ProgramStartTest;
import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.application.DeloreanApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 3 (pick a country): the country service locates no country for this device, so the splash lists the service's
 * countries; the user picks one, and the splash goes on with it to home.
 */
@RunWith(RobolectricTestRunner.class)
public class CountrySelectionTest {

    @Test
    public void theChosenCountryIsSavedAndTheAppGoesHome() throws Exception {
        Replacement.setState("countries", Replacement.state("countries").replace("\"located\":true", "\"located\":false"));
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), ProgramStartTest.LAUNCHER);
        Activity splash = Screens.open(main);
        Activity picker = Screens.next(splash);
        assertTrue(picker.getClass().getName().endsWith("CountrySelectionActivity"));

        List<String> texts = Screens.texts(picker);
        RecyclerView list = picker.findViewById(R.id.list);
        assertTrue(texts.containsAll(List.of("Argentina", "Ghana", "Czech Republic")));
        Screens.tapRow(list, "Ghana");
        Screens.settle();
        assertTrue(picker.isFinishing());

        // The picker's result goes back to the splash, which saves the country and goes on as it resumes.
        Screens.returnResult(splash, picker);
        Activity screen = Screens.next(splash);
        while (!screen.getClass().getSimpleName().equals("BottomNavActivity")) {
            if (screen.getClass().getSimpleName().equals("OnBoardingActivity")) {
                Screens.tap(screen, R.id.onboarding_not_now);
            }
            screen = Screens.next(screen);
        }
        assertEquals("gh", DeloreanApplication.getInstance().getAppComponent().getCountryRepository().getCountry()
                .getSiteCode());
    }
}
