/*
 * Holds string constants for authentication, grouped into nested classes for resend methods, flow
 * types, verification types, social networks and grant types. In the code shown, only
 * SocialNetworks.EMAIL is used: the email step-one presenter sends it to login tracking. Several
 * strings appear in more than one group, such as "email", "facebook" and "password". The group a
 * caller picks therefore conveys meaning rather than a distinct value.
 */
package olx.com.delorean.domain.authentication;

public class AuthenticationConstants {
    public static class ResendMethod {
        public static final String SMS = "sms";
        public static final String CALL = "call";
        public static final String EMAIL = "email";
    }


    public static class Type {
        public static final String VERIFICATION = "verification";
        public static final String LOGIN = "login";
        public static final String VERIFICATION_LEAD_FORM = "verification_lead_form";
        public static final String RECOVERY_PASS = "recovery_pass";
    }

    public static class VerificationTypes {
        public static final String PASSWORD = "password";
        public static final String FACEBOOK = "facebook";
        /**
         * Google is written "gplus" here, and also in SocialNetworks.GOOGLE and GrantType.GPLUS.
         */
        public static final String GOOGLE = "gplus";
        public static final String CHALLENGER = "challenger";
        public static final String DEVICE_TOKEN = "device_token";
    }

    public static class SocialNetworks {
        public static final String EMAIL = "email";
        public static final String PHONE = "phone";
        public static final String FACEBOOK = "facebook";
        public static final String GOOGLE = "gplus";
    }

    public static class GrantType {
        public static final String EMAIL = "email";
        public static final String PHONE = "phone";
        public static final String FACEBOOK = "facebook";
        public static final String GPLUS = "gplus";
        public static final String PASSWORD = "password";
        public static final String PIN = "pin";
        public static final String RETRY = "retry";
        /**
         * Holds "recover", which is not the same string as Type.RECOVERY_PASS ("recovery_pass").
         */
        public static final String RECOVERY = "recover";
    }


}
