/*
 * Supplies login-screen text: titles and button labels chosen by phone versus email, validation
 * hints, network and generic errors, one message per LegionExceptionType, and terms text built
 * from three parts.
 */
package olx.com.delorean.domain.authentication.repository;

import olx.com.delorean.domain.auth.entity.LegionExceptionType;

public interface LoginResourcesRepository {
    String getTwoFactorAuthTitle(boolean isPhone);

    String getTwoFactorAuthButtonText(boolean isPhone);

    String getLoginCreatePasswordValidations();

    String getTermsAndConditions(String terms, String and, String privacy);

    String getResendCodeMessage();

    String getNetworkErrorMessage();

    String getGenericErrorMessage();

    String getErrorMessage(LegionExceptionType errorType);

    String getLoginEmailInvalidPassword();

}
