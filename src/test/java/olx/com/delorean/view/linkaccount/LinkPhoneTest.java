/*
 * Runs the phone-verification screen directly, with a signed-in user and Robolectric's looper in
 * paused mode. The PIN is read back from the Replacement as the last code sent to the last
 * recipient. A wrong PIN is entered first and must be refused, then the right one must lead to a
 * successful accounts POST. The final step asks the Replacement's login endpoint, by descriptor,
 * which user now owns the number.
 */
package olx.com.delorean.view.linkaccount;

import static olx.com.delorean.Screens.shows;
import static olx.com.delorean.Screens.tap;
import static olx.com.delorean.Screens.type;
import static olx.com.delorean.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.letgo.ar.R;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * Job 17 (verify a phone): Ana, logged in, verifies a new phone number from her profile; the replacement sends a PIN
 * by SMS, a mistyped PIN is refused, the right one links the number to her account.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LinkPhoneTest {

    @Test
    public void pinLinksTheNewPhone() throws Exception {
        Screens.home();
        SignedIn.as("ana@example.com", "secret1");

        // The screen the profile's "verify phone" opens.
        Activity verify = Screens.open(PhoneVerificationActivity.createIntent());
        type(verify, R.id.phone_number, "91155667788");
        tap(verify, R.id.send_button);
        waitFor("the PIN step", () -> verify.findViewById(R.id.pin_1) != null);
        // The code is fetched for whichever recipient the Replacement last sent one to, which is
        // the number typed above.
        String code = Replacement.lastCode(Replacement.lastCodeRecipient());

        // The wrong PIN is derived from the real one: 0000, or 1111 when the code itself is 0000,
        // so it never matches.
        Screens.pin(verify, code.equals("0000") ? "1111" : "0000");
        waitFor("the refusal", () -> shows(verify, "The code is not correct"));
        olx.com.delorean.Screens.screenshot(verify, "link-phone-pin");
        // The right code goes into the same PIN fields after the refusal, without restarting the
        // flow.
        Screens.pin(verify, code);
        waitFor("the link", () -> Replacement.log().contains("POST /api/v1/users/me/accounts -> 200"));

        // The descriptor is 54 followed by the typed 91155667788, and the user returned under
        // data.id must be the signed-in one, 1001.
        try (InputStream in = new URL(Replacement.base() + "/api/v1/users/login?descriptor=5491155667788").openStream()) {
            JsonObject user = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            assertEquals("1001", user.getAsJsonObject("data").get("id").getAsString());
        }
    }
}
