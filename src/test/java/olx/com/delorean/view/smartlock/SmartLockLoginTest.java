package olx.com.delorean.view.smartlock;

import static olx.com.delorean.Screens.tap;
import static olx.com.delorean.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.credentials.SmartLockStandIn;
import com.letgo.ar.R;
import com.syletia.laquesis.main.AlarmType;
import com.syletia.laquesis.main.Laquesis;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.activities.LoginActivity;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.view.auth.SmartLockAuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Job 15: the login screen asks Smart Lock for saved credentials; the user picks the saved ana@example.com (the
 * picker's stand-in answers), the app logs in with that e-mail and password, and the login screen closes as done
 * (RESULT_OK), not as cancelled.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SmartLockLoginTest {

    @Test
    public void pickedCredentialLogsIn() throws Exception {
        Activity home = Screens.home();
        tap(home, R.id.navigation_my_account);
        tap(home, R.id.login_button);
        LoginActivity login = Screens.next(home, LoginActivity.class);
        Intent request = started(login, SmartLockReadCredentialsActivity.class);
        SmartLockReadCredentialsActivity smartLock = Screens.open(request);

        smartLock.onActivityResult(2, Activity.RESULT_OK, SmartLockStandIn.picked("ana@example.com", "secret1"));
        UserSessionRepository session = DeloreanApplication.getInstance().getAppComponent().getUserSessionRepository();
        ShadowActivity picker = shadowOf(smartLock);
        // Under the test no Play services answer the credential request, so the screen has already closed once as
        // cancelled (the code's branch for a device without Smart Lock); the picked login then sets its result.
        waitFor("the login's result", () -> picker.getResultCode() == Activity.RESULT_OK);
        assertEquals("1001", session.getUserIdLogged());
        assertTrue(Replacement.log().contains("POST /api/v1/auth/login -> 200"));

        shadowOf(login).receiveResult(request, picker.getResultCode(), picker.getResultIntent());
        waitFor("the login screen to close", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    /**
     * Job 15 on the newer login screens (the A/B flag legion_login, fetched anew as the app's next foreground cycle
     * would): their method screen asks Smart Lock, and the picked credential logs in with its e-mail and password
     * alone, with no find-user step before.
     */
    @Test
    public void newerScreensPickedCredentialLogsIn() throws Exception {
        Replacement.call("POST", "/admin/ab", "{\"flags\": {\"legion_login\": true}}");
        Laquesis.fetchNewDefinitions(AlarmType.FOREGROUND, null);
        waitFor("the flag of the newer login screens", () -> Laquesis.isFlagEnabled("legion_login"));
        SmartLockAuthActivity smartLock = Screens.next(Screens.login(), SmartLockAuthActivity.class);
        smartLock.onActivityResult(2, Activity.RESULT_OK, SmartLockStandIn.picked("ana@example.com", "secret1"));
        waitFor("the login's result", () -> shadowOf(smartLock).getResultCode() == Activity.RESULT_OK);
        assertEquals("1001", DeloreanApplication.getInstance().getAppComponent().getUserSessionRepository().getUserIdLogged());
    }

    static Intent started(Activity from, Class<?> type) {
        for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
