/*
 * Walks through phone login with a PIN. READ_PHONE_STATE is granted first, then a local number is
 * typed and sent. Once the PIN screen exists, Replacement reports which recipient got a code and
 * what that code was. A PIN known to differ is entered first and must leave the session logged
 * out. The real code then has to open a session for user id "1003".
 */
package olx.com.delorean.view.authentication.phone;

import static olx.com.delorean.Screens.shows;
import static olx.com.delorean.Screens.tap;
import static olx.com.delorean.Screens.type;
import static olx.com.delorean.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.letgo.ar.R;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.repository.UserSessionRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * Job 16 (phone and PIN): Carla has no password, so her phone number gets a PIN by SMS (the replacement computes and
 * prints it); a mistyped PIN is refused with the API's message, the one received logs her in.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PhonePinLoginTest {

    @Test
    public void pinSentBySmsLogsIn() throws Exception {
        Activity login = Screens.login();
        // Granted before the phone option is tapped, so the flow does not stop at a runtime
        // permission request.
        shadowOf(login.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        tap(login, R.id.authentication_phone);
        tap(login, R.id.accept_button);
        type(login, R.id.phone_number, "91144556677");
        tap(login, R.id.send_button);
        waitFor("the PIN screen", () -> login.findViewById(R.id.pin_1) != null);
        String phone = Replacement.lastCodeRecipient();
        // Non-digits are stripped because the recipient may carry formatting; the typed local
        // number "91144556677" is expected with "549" in front, giving "5491144556677".
        assertEquals("5491144556677", phone.replaceAll("\\D", ""));
        String code = Replacement.lastCode(phone);

        // Chooses a PIN that cannot match the real one: a real code of "0000" gets "1111", any
        // other code gets "0000".
        Screens.pin(login, code.equals("0000") ? "1111" : "0000");
        waitFor("the refusal", () -> shows(login, "The code is not correct"));
        UserSessionRepository session = DeloreanApplication.getInstance().getAppComponent().getUserSessionRepository();
        assertFalse(session.isUserLogged());

        Screens.pin(login, code);
        waitFor("the session", session::isUserLogged);
        assertEquals("1003", session.getUserIdLogged());
    }
}
