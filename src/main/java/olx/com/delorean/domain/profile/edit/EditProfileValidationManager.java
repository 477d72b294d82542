/*
 * Checks a profile's name and about text for length limits and for embedded emails, links or phone
 * numbers, and reports one error type per field to a listener. isValid checks the name first and
 * reads the about text only if the name passes, so at most one callback fires per call. A length
 * failure outranks any content match.
 */
package olx.com.delorean.domain.profile.edit;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import olx.com.delorean.domain.utils.TextUtils;

public class EditProfileValidationManager {

    /**
     * Each validation run calls at most one of these, with a single reason.
     */
    public interface EditProfileErrorListener {
        void aboutError(ProfileErrorType profileError);
        void nameError(ProfileErrorType profileError);
    }

    public enum ProfileErrorType {
        LENGTH, EMAIL, URL, PHONE
    }

    private EditProfileErrorListener editProfileErrorListener;

    //region Regular Expressions

    private boolean complyMinAndMaxLength(String data, int minLength, int maxLength) {
        int length = data.length();
        return length >= minLength && length <= maxLength;
    }

    private boolean containsEmail(String data) {
        Pattern pEmail = Pattern.compile("[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}", Pattern.CASE_INSENSITIVE);
        Matcher mEmail = pEmail.matcher(data);
        boolean result = mEmail.find();
        mEmail.reset(data);
        return result;
    }

    private boolean containsUrl(String data) {
        // Only a scheme or a bare "://" matches, so a www-prefixed address without a scheme
        // passes.
        Pattern pUrl = Pattern.compile("(http://www\\.|https://www\\.|http://|https://|://)");
        Matcher mUrl = pUrl.matcher(data);
        boolean result = mUrl.find();
        mUrl.reset(data);
        return result;
    }

    private boolean containsPhone(String data) {
        // A repetition may be a single digit, so any five digits in a row match, spaced or not:
        // both "12345" and "1 2 3 4 5" count.
        Pattern pTel = Pattern.compile("(?:\\d+\\s*){5,11}");
        Matcher mTel = pTel.matcher(data);
        boolean result = mTel.find();
        mTel.reset(data);
        return result;
    }

    //endregion

    public void setEditProfileErrorListener(EditProfileErrorListener editProfileErrorListener) {
        this.editProfileErrorListener = editProfileErrorListener;
    }

    public boolean isValid(String name, String about) {
        return isValidName(name) && isValidAbout(about);
    }

    private boolean isValidName(String name) {
        ProfileErrorType errorType = getNameErrorType(name);
        if (errorType != null && editProfileErrorListener != null) {
            editProfileErrorListener.nameError(errorType);
            return false;
        }
        return true;
    }

    private boolean isValidAbout(String about) {
        ProfileErrorType errorType = getAboutErrorType(about);
        if (errorType != null && editProfileErrorListener != null) {
            editProfileErrorListener.aboutError(errorType);
            return false;
        }
        return true;
    }

    /**
     * Limits are 3 to 30 characters inclusive, and a length failure replaces any content result:
     * "ab" gives LENGTH, and "12345 call" gives PHONE.
     */
    private ProfileErrorType getNameErrorType(String name) {

        int minNameLength = 3;
        int maxNameLength = 30;

        ProfileErrorType defaultValidation = getDefaultErrorType(name);
        if (!complyMinAndMaxLength(name, minNameLength, maxNameLength)) {
            return ProfileErrorType.LENGTH;
        }
        return defaultValidation;
    }

    /**
     * Text that TextUtils reports as empty skips the length rule. Other text must be 5 to 140
     * characters inclusive, so "Hi" gives LENGTH.
     */
    private ProfileErrorType getAboutErrorType(String about) {

        int minAboutLength = 5;
        int maxAboutLength = 140;

        ProfileErrorType defaultValidation = getDefaultErrorType(about);
        if (!TextUtils.isEmpty(about)) {
            if (!complyMinAndMaxLength(about, minAboutLength, maxAboutLength)) {
                return ProfileErrorType.LENGTH;
            }
        }
        return defaultValidation;
    }

    // Later matches take precedence: PHONE over URL over EMAIL.
    private ProfileErrorType getDefaultErrorType(String data) {

        ProfileErrorType errorType = null;

        if (containsEmail(data)) {
            errorType = ProfileErrorType.EMAIL;
        }

        if (containsUrl(data)) {
            errorType = ProfileErrorType.URL;
        }

        if (containsPhone(data)) {
            errorType = ProfileErrorType.PHONE;
        }

        return errorType;
    }
}
