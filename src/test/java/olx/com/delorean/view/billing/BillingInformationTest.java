/*
 * Signs in and walks from the home screen's Account tab through Credits and billing to the billing
 * form. The form's field views are found by walking the view tree under the form container. The
 * first save leaves the name field empty; it must set that field's mandatory error, and no billing
 * POST may be logged. The second save, after the name is filled, must show the success toast and
 * clear the error. It must also store the value, which is checked by reading the billing data back
 * through Replacement.signedGet.
 */
package olx.com.delorean.view.billing;

import static olx.com.delorean.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.letgo.ar.R;

import java.util.HashMap;
import java.util.Map;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 78 (billing information): from the Account tab, Credits and billing, then billing information: the form the
 * API defines is shown; a mandatory field left empty is refused with its message, filled it is saved by the API.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BillingInformationTest {

    @Test
    public void refusesAnEmptyMandatoryFieldThenSaves() throws Exception {
        Screens.signIn("ana@example.com", "secret1");
        Activity home = Screens.homeAgain();
        Screens.tab(home, R.id.navigation_my_account);
        waitFor("the credits entry", () -> home.findViewById(R.id.credits_billing).getVisibility() == View.VISIBLE);
        Screens.tap(home.findViewById(R.id.credits_billing));
        Activity credits = Screens.next(home);
        Screens.tap(credits, R.id.billing_information);
        Activity billing = Screens.next(credits);
        // The form's fields are built from an API answer, so they appear later; five is the field
        // count expected for this form, and fields() is called again below to take the finished
        // set.
        waitFor("the billing form", () -> fields(billing).size() == 5);

        Map<String, BillingInformationFieldView> fields = fields(billing);
        fields.get("email").setText("ana@example.com");
        fields.get("address").setText("Av. Corrientes 1234");
        Screens.tap(billing, R.id.billing_form_save);
        // The error is read from the TextInputLayout inside the field view, which is where the
        // mandatory message is set.
        TextInputLayout name = fields.get("name").findViewById(R.id.text_input_layout);
        assertTrue("the box inside its titled layout", name.getEditText() != null);
        assertEquals(billing.getString(R.string.field_validations_mandatory_field_error_message), String.valueOf(name.getError()));
        // No billing POST in the log means the empty mandatory field stopped the save before any
        // request was sent.
        assertTrue(Replacement.log().stream().noneMatch(line -> line.startsWith("POST /api/v1/monetizer/billing")));

        fields.get("name").setText("Ana Torres");
        Screens.tap(billing, R.id.billing_form_save);
        waitFor("the saved message", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(billing.getString(R.string.billing_section_toast_successful_message), ShadowToast.getTextOfLatestToast());
        assertNull(name.getError());
        assertTrue(Replacement.log().contains("POST /api/v1/monetizer/billing -> 200"));
        JsonObject saved = Replacement.signedGet("/api/v1/monetizer/billing").getAsJsonObject("metadata");
        // Matches the exact JSON text of the saved entry, so it relies on the key order and on
        // Gson's toString writing no spaces.
        assertTrue(saved.toString().contains("{\"id\":\"name\",\"value\":\"Ana Torres\"}"));
    }

    /** The form's field views by the id of the API field each shows. */
    static Map<String, BillingInformationFieldView> fields(Activity billing) {
        // The walk starts at the billing_form container, so field views outside it are never
        // collected.
        Map<String, BillingInformationFieldView> out = new HashMap<>();
        collect(billing.findViewById(R.id.billing_form), out);
        return out;
    }

    /**
     * Depth-first walk: a field view is stored under its getIdentifier() and not searched further,
     * any other ViewGroup is descended into child by child, and leaf views are ignored. Two field
     * views with the same identifier leave only the one met last in the map.
     */
    static void collect(View view, Map<String, BillingInformationFieldView> out) {
        if (view instanceof BillingInformationFieldView) {
            out.put(((BillingInformationFieldView) view).getIdentifier(), (BillingInformationFieldView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
