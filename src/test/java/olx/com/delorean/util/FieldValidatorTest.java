/*
 * Tests the field validator against posting rules that setUp stores through AppPreferences as
 * nested maps for three fields: title, description and price. findFailingRule gives the first rule
 * of a field that the text breaks, or null when all pass or the field has none; the posting
 * field's validate shows the same result. setUp also saves and sets a country because the posting
 * field takes its session components from it, and tearDown clears the rules.
 */
package olx.com.delorean.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.Map;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.view.PostingTextFieldView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 39: posting fields are checked against the server's rules (stored as JSON in the preferences); the first
 * failing rule's message is shown on the field.
 */
@RunWith(RobolectricTestRunner.class)
public class FieldValidatorTest {

    /**
     * The shared instance, the same one the posting field consults.
     */
    private final FieldValidator validator = FieldValidator.getInstance();

    @Before
    public void setUp() {
        // As when a country is chosen: the session components that the posting fields inject from.
        Country country = GsonFactory.getGson().fromJson(
                "{\"site_code\":\"letgoar\",\"protocol\":\"https\",\"api_domain\":\"api.example.com\"}", Country.class);
        DeloreanApplication.getInstance().getAppComponent().getCountryRepository().saveCountry(country);
        DeloreanApplication.getInstance().setCountry(country);
        // The rules include an empty phone value, an e-mail rule with no value, an unknown rule
        // name and a price max written as a string, which the tests use for fallbacks.
        String json = "{"
                + "\"title\":{\"min_length\":{\"value\":5,\"message\":\"Too short\"},"
                + "           \"contains_phone\":{\"value\":\"\",\"message\":\"No phones\"},"
                + "           \"contains_email\":{\"message\":\"No emails\"},"
                + "           \"unknown_rule\":{\"value\":1},"
                + "           \"max_length\":{\"value\":20,\"message\":\"Too long\"}},"
                + "\"description\":{\"contains_punctuation\":{\"value\":3,\"list\":[\".,!\"],\"message\":\"Calm down\"}},"
                + "\"price\":{\"min\":{\"value\":10},\"max\":{\"value\":\"1e6\"}}}";
        @SuppressWarnings("unchecked")
        Map<String, Map<String, Map<String, Object>>> rules = GsonFactory.getPlainGson().fromJson(json, Map.class);
        AppPreferences.setRules(rules);
    }

    @After
    public void tearDown() {
        AppPreferences.setRules(null); // the preferences object outlives one test
    }

    @Test
    public void postingFieldShowsTheFirstFailingRule() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PostingTextFieldView field = new PostingTextFieldView(activity);
        // The identifier selects the title rules.
        field.setIdentifier("title");

        // Six characters with the spaces, yet min_length fails, so the text is trimmed to "car", 3
        // characters, before the check.
        field.setText("  car ");
        FieldValidator.ValidationResult result = field.validate();
        assertEquals("min_length", result.getName());
        assertEquals("Too short", result.getMessage());
        assertFalse(validator.isValidTextField(field));

        // Exactly 20 characters, equal to max_length, so the limit is inclusive, and it holds no
        // nine digits or e-mail address.
        field.setText("Red car, low mileage");
        assertNull(field.validate());
        assertTrue(validator.isValidTextField(field));
    }

    @Test
    public void textRules() {
        // The phone rule's value is empty, so nine digits are used: nine digits fail and eight
        // pass.
        assertEquals("phone length falls back to 9 digits", "contains_phone",
                validator.findFailingRule("title", "call 123456789").getName());
        assertNull(validator.findFailingRule("title", "call 12345678"));
        assertEquals("contains_email", validator.findFailingRule("title", "me@mail.example").getName());
        assertNull("only a whole-text address counts", validator.findFailingRule("title", "mail me@mail.example"));
        // 27 characters, over the limit of 20, while the earlier rules pass.
        assertEquals("max_length", validator.findFailingRule("title", "a very long title for a car").getName());

        // The limit is 3 marks from ".,!": "a...b" has three and fails, "a..b" has two and passes.
        assertEquals("repeats count", "contains_punctuation", validator.findFailingRule("description", "a...b").getName());
        assertNull(validator.findFailingRule("description", "a..b"));

        // A field with no rules always passes.
        assertNull(validator.findFailingRule("other", "anything"));
        assertEquals(20d, validator.getMaxLength("title"), 0);
        assertNull(validator.getMinLength("description"));
    }

    @Test
    public void numberRules() {
        // 10 equals the minimum and passes, so min is inclusive.
        assertNull(validator.findFailingRule("price", "10"));
        assertEquals("min", validator.findFailingRule("price", "9.99").getName());
        // Text that is not a number, or blank, fails the min rule rather than being skipped.
        assertEquals("not a number", "min", validator.findFailingRule("price", "ten").getName());
        assertEquals("min", validator.findFailingRule("price", " ").getName());
        // "1e6" is parsed as 1000000, so 1000001 breaks max.
        assertEquals("a string value is parsed", "max", validator.findFailingRule("price", "1000001").getName());
    }
}
