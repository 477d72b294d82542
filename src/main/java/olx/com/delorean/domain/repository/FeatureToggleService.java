/*
 * Declares feature switches for login, reviews, monetisation, GDPR terms and posting verification,
 * plus setFeatures to load a list of Feature entries.
 */
package olx.com.delorean.domain.repository;

import java.util.List;

import olx.com.delorean.domain.entity.general_configuration.Feature;

public interface FeatureToggleService {

    /**
     * String feature keys; two of them, PHONE_LOGIN_VERIFICATION and POSTING_VERIFICATION, hold
     * values unlike their constant names, so compare keys by value.
     */
    String ASK_REVIEW = "ask_review";
    String MONETIZER = "monetizer";
    String EMAIL_LOGIN = "email_login";
    String GOOGLE_LOGIN = "google_login";
    String PHONE_LOGIN_VERIFICATION = "challenges_phone_login";
    String TERMS_GDPR = "terms_gdpr";
    String POSTING_VERIFICATION = "lister_verification_sms";
    String MANDATORY_LOGIN = "mandatory_login";


    boolean isAskReviewEnabled();

    boolean isEmailLoginEnabled();
    boolean isGoogleLoginEnabled();
    boolean isMandatoryLoginEnabled();
    boolean isGDPREnabled();

    boolean isMonetizationEnabled();

    void setFeatures(List<Feature> features);

    boolean isPhoneLoginVerificationEnable();

    boolean isPostingVerificationEnabled();
}
