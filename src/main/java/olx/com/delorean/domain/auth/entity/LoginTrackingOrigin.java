/*
 * Pairs each login origin with the string reported to tracking, read through getValue. Each string
 * is the constant's name in lower case, so PIN_SCREEN reports pin_screen. UNKNOWN is the one value
 * not tied to a screen or flow.
 */
package olx.com.delorean.domain.auth.entity;

/**
 * Where a login attempt started, as the tracking reports it.
 */
public enum LoginTrackingOrigin {

    FACEBOOK_SCREEN("facebook_screen"),
    GOOGLE_SCREEN("google_screen"),
    FIND_USER_SCREEN("find_user_screen"),
    PASSWORD_SCREEN("password_screen"),
    PIN_SCREEN("pin_screen"),
    RECOVERY_PASS("recovery_pass"),
    RESEND_CODE("resend_code"),
    SMART_LOCK_AUTO("smart_lock_auto"),
    SMART_LOCK_SELECT("smart_lock_select"),
    UNKNOWN("unknown");

    private final String value;

    LoginTrackingOrigin(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
