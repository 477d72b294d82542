/*
 * Supplies the login screens' user-facing texts from Android string resources through a held
 * Context, implementing LoginResourcesRepository. Most methods return one fixed resource. Two
 * choose between texts by isNewAccount, one fills three values into the terms text, and
 * getErrorMessage maps LegionExceptionType values to messages.
 */
package olx.com.delorean.view.authentication.login;

import android.content.Context;

import com.letgo.ar.R;

import olx.com.delorean.domain.auth.entity.LegionExceptionType;
import olx.com.delorean.domain.authentication.repository.LoginResourcesRepository;

public class LoginResourcesImpl implements LoginResourcesRepository {

    /**
     * Whatever Context is passed in is held for the object's lifetime. The factory takes it from a
     * Provider<Context>.
     */
    private final Context context;

    public LoginResourcesImpl(Context context) {
        this.context = context;
    }

    @Override
    public String getLoginCreatePasswordValidations() {
        return context.getResources().getString(R.string.login_create_password_validations);
    }

    @Override
    public String getLoginEmailInvalidPassword() {
        return context.getResources().getString(R.string.login_email_enter_password_dont_match_message);
    }

    @Override
    public String getTwoFactorAuthTitle(boolean isNewAccount) {
        // New accounts get the confirmation-code title and returning users the code-login title.
        // getTwoFactorAuthButtonText makes the same split for the button text.
        return isNewAccount ? context.getString(R.string.login_enter_confirmation_code_title)
                : context.getString(R.string.login_sms_enter_code_login_title);
    }

    @Override
    public String getTwoFactorAuthButtonText(boolean isNewAccount) {
        return isNewAccount ? context.getString(R.string.login_create_account_button)
                : context.getString(R.string.login_login_button);
    }

    @Override
    public String getGenericErrorMessage() {
        return context.getString(R.string.error_subtitle);
    }

    @Override
    public String getNetworkErrorMessage() {
        return context.getString(R.string.connection_error_title);
    }

    @Override
    public String getTermsAndConditions(String export, String cookie, String privacy) {
        // The three arguments are formatted into terms_copy in the order export, cookie, privacy,
        // and that order must match the string's placeholders.
        return context.getResources().getString(R.string.terms_copy, export, cookie, privacy);
    }

    @Override
    public String getResendCodeMessage() {
        return context.getString(R.string.login_resend_snackbar_text);
    }

    @Override
    public String getErrorMessage(LegionExceptionType exceptionType) {
        // Eight types each have their own message, and any other value falls through to the
        // unknown-error text. A null exceptionType throws NullPointerException at the switch.
        switch (exceptionType) {
            case USER_BANNED:
                return context.getResources().getString(R.string.login_user_banned);
            case UNAUTHORIZED:
                return context.getResources().getString(R.string.login_unauthorized);
            case INVALID_TOKEN:
                return context.getResources().getString(R.string.login_invalid_token);
            case EXPIRED_TOKEN:
                return context.getResources().getString(R.string.login_expired_token);
            case INVALID_USER:
                return context.getResources().getString(R.string.login_invalid_user);
            case TOO_MANY_REQUESTS:
                return context.getResources().getString(R.string.login_too_many_requests);
            case INVALID_PASSWORD:
                return context.getResources().getString(R.string.login_invalid_password);
            case INVALID_PHONE:
                return context.getResources().getString(R.string.login_invalid_phone);
            default:
                return context.getResources().getString(R.string.login_unknown_error);
        }
    }
}
