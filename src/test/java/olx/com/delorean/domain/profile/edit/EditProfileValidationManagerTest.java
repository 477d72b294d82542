/*
 * Checks how the profile validator orders its name and about rules by driving isValid through a
 * listener that records each error. Every check clears a shared list and builds a fresh manager
 * whose listener appends "name:" or "about:" plus the error type. It then asserts that isValid
 * returns true exactly when nothing was recorded. Tests compare the joined errors, or "ok", with
 * the expected result, so an extra or a missing report changes the string.
 */
package olx.com.delorean.domain.profile.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.domain.profile.edit.EditProfileValidationManager.EditProfileErrorListener;
import olx.com.delorean.domain.profile.edit.EditProfileValidationManager.ProfileErrorType;

import org.junit.Test;

/**
 * Job 66 (edit profile): the name and about rules that decide whether the profile update is sent.
 */
public class EditProfileValidationManagerTest {

    /**
     * Shared between the listener and check; check clears it first, so errors from an earlier call
     * in the same test never carry over.
     */
    private final List<String> errors = new ArrayList<>();

    private EditProfileValidationManager manager() {
        EditProfileValidationManager manager = new EditProfileValidationManager();
        manager.setEditProfileErrorListener(new EditProfileErrorListener() {
            @Override public void aboutError(ProfileErrorType type) {
                errors.add("about:" + type);
            }

            @Override public void nameError(ProfileErrorType type) {
                errors.add("name:" + type);
            }
        });
        return manager;
    }

    private String check(String name, String about) {
        errors.clear();
        boolean valid = manager().isValid(name, about);
        // Ties the boolean to the listener: returning false without reporting, or reporting while
        // returning true, fails here.
        assertEquals(errors.isEmpty(), valid);
        // Several errors join with commas, as "name:LENGTH,about:LENGTH", so a test expecting one
        // entry also proves that only one was reported.
        return errors.isEmpty() ? "ok" : String.join(",", errors);
    }

    @Test
    public void nameLengthBoundsAreInclusiveAndWinOverContent() {
        assertEquals("ok", check("Ann", ""));
        assertEquals("name:LENGTH", check("An", ""));
        // 30 characters pass and 31 fail, so the upper bound is inclusive, like the lower bound of
        // 3 checked above.
        assertEquals("ok", check(repeat('a', 30), ""));
        assertEquals("name:LENGTH", check(repeat('a', 31), ""));
        // 25 letters plus "@b.com" make 31 characters; only the length error is reported, not the
        // email.
        assertEquals("name:LENGTH", check(repeat('a', 25) + "@b.com", "")); // too long and holds an email
    }

    @Test
    public void contentRulesRejectContactDataWithPhoneOverUrlOverEmail() {
        assertEquals("name:EMAIL", check("mail me at joe@mail.com", ""));
        assertEquals("name:URL", check("see https://x.org", ""));
        assertEquals("name:PHONE", check("call 1 2 3 4 5", ""));
        // A name and four digits are accepted, while five spaced digits above count as a phone.
        assertEquals("ok", check("Joe 1234", ""));
        // Holds an email, a URL and five digits, yet only PHONE is reported.
        assertEquals("name:PHONE", check("joe@mail.com http://a 12345", ""));
        assertEquals("ok", check("Joe www.example.com", "")); // no scheme, no URL
    }

    @Test
    public void aboutIsCheckedOnlyAfterAValidNameAndMayBeEmpty() {
        assertEquals("ok", check("Joe", ""));
        assertEquals("about:LENGTH", check("Joe", "Hi"));
        assertEquals("ok", check("Joe", "Hello"));
        assertEquals("about:LENGTH", check("Joe", repeat('b', 141)));
        assertEquals("about:EMAIL", check("Joe", "write to joe@mail.com"));
        // A URL in the name ends validation before the about's email is reported.
        assertEquals("name:URL", check("Jo http://a", "write to joe@mail.com"));
    }

    /**
     * Builds n copies of c; n of 0 gives an empty string.
     */
    private static String repeat(char c, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(c);
        }
        return sb.toString();
    }
}
