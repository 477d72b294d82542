/*
 * Drives the app from a deep link to a posted lead under Robolectric: the link opens the splash,
 * the splash opens the project detail screen, and its enquire button opens a dynamic form. The
 * test finds the form's text fields by walking the form container's view tree with edits, then
 * submits twice through send. Each attempt is checked both on screen and in the JSON the
 * Replacement keeps under real_estate_leads. The first attempt leaves the first field empty and
 * must store nothing; the second must store the typed values together with the project id from the
 * link.
 */
package olx.com.delorean.view.dynamicForm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.letgo.ar.R;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.view.realEstateProjects.RealEstateProjectDetailActivity;
import olx.com.delorean.view.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 38: a project's "enquire" opens the lead form the replacement describes; an empty name is refused on the
 * form, a filled one is posted, stored by the replacement, and the success screen shows its message.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicFormJobTest {

    @Test
    public void leadFormRefusesAnEmptyFieldThenPostsTheLead() throws Exception {
        Screens.home();
        // The intent carries the deep-link URI but is pinned to SplashActivity with setClass, so
        // the splash receives it directly instead of going through intent resolution.
        Activity splash = Screens.open(new Intent(Intent.ACTION_VIEW, Uri.parse("marketplace://project/7001"))
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class));
        Activity detail = Screens.next(splash, RealEstateProjectDetailActivity.class);
        Screens.waitFor("the project", () -> Screens.shows(detail, "Palermo Gardens"));
        Screens.tap(detail, R.id.enquire_button);
        Activity form = Screens.next(detail, DynamicFormActivity.class);
        Screens.waitFor("the form", () -> Screens.shows(form, "Tell the builder about you"));
        Screens.texts(form);

        // Fields come in depth-first view-tree order, so index 0 is the first EditText the form
        // lays out and index 1 the second; the assertions at the end rely on these being the name
        // and the e-mail.
        List<EditText> fields = edits(form.findViewById(R.id.form_container), new ArrayList<>());
        // Only the second field is filled, so the first stays empty for the mandatory-field check.
        fields.get(1).setText("ana@example.com");
        send(form);
        Screens.texts(form);
        // The refusal is checked twice: the localized mandatory-field error is on screen, and the
        // replacement's lead store is still an empty JSON array, so nothing was posted.
        assertTrue(Screens.shows(form, form.getString(R.string.field_validations_mandatory_field_error_message)));
        assertEquals("[]", Replacement.state("real_estate_leads"));

        // The field references from the first lookup are reused, so the test relies on the form
        // keeping the same views, and the e-mail typed earlier, across the refused send.
        fields.get(0).setText("Ana");
        send(form);
        Activity success = Screens.next(form);
        Screens.texts(success);
        assertTrue(Screens.shows(success, "Thanks, the builder will contact you"));
        // Only the first stored lead is read; its project_id must equal the 7001 in the deep link,
        // which shows the form carried the project through.
        JsonArray leads = JsonParser.parseString(Replacement.state("real_estate_leads")).getAsJsonArray();
        JsonObject lead = leads.get(0).getAsJsonObject();
        assertEquals("Ana", lead.get("name").getAsString());
        assertEquals("ana@example.com", lead.get("email").getAsString());
        assertEquals(7001, lead.get("project_id").getAsInt());
    }

    /**
     * Taps the button shown as SEND and then settles pending work, so the caller can check the
     * screen or the stored state straight afterwards.
     */
    private static void send(Activity form) throws Exception {
        Screens.tap(form, "SEND");
        Screens.settle();
    }

    /**
     * Collects every EditText under view into out, depth first and in child order, and returns
     * that same list. An EditText is added without looking inside it, a ViewGroup is recursed
     * into, and any other view adds nothing. For [LinearLayout[EditText a], EditText b] the result
     * is [a, b].
     */
    private static List<EditText> edits(View view, List<EditText> out) {
        if (view instanceof EditText) {
            out.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                edits(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
