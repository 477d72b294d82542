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
import olx.com.delorean.application.DeloreanApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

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
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(
                Class.forName(ProgramStartTest.LAUNCHER).asSubclass(Activity.class), main).setup();
        Intent selection = ProgramStartTest.nextScreen(splash.get());
        assertTrue(selection.getComponent().getClassName().endsWith("CountrySelectionActivity"));

        splash.pause();
        Activity picker = ProgramStartTest.open(selection);
        List<String> texts = ProgramStartTest.show(picker);
        RecyclerView list = picker.findViewById(R.id.list);
        assertTrue(texts.containsAll(List.of("Argentina", "Ghana", "Czech Republic")));
        int ghana = -1;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (ProgramStartTest.texts(list.getChildAt(i), new java.util.ArrayList<>()).contains("Ghana")) {
                ghana = i;
            }
        }
        list.getChildAt(ghana).performClick();
        ProgramStartTest.settle();
        assertTrue(picker.isFinishing());

        // The picker's result goes back to the paused splash, which saves the country and goes on as it resumes.
        Shadows.shadowOf(splash.get()).receiveResult(selection, Shadows.shadowOf(picker).getResultCode(),
                Shadows.shadowOf(picker).getResultIntent());
        splash.resume();
        Activity screen = ProgramStartTest.open(ProgramStartTest.nextScreen(splash.get()));
        while (!screen.getClass().getSimpleName().equals("BottomNavActivity")) {
            if (screen.getClass().getSimpleName().equals("OnBoardingActivity")) {
                screen.findViewById(R.id.onboarding_not_now).performClick();
            }
            screen = ProgramStartTest.open(ProgramStartTest.nextScreen(screen));
        }
        assertEquals("gh", DeloreanApplication.getInstance().getAppComponent().getCountryRepository().getCountry()
                .getSiteCode());
    }
}
