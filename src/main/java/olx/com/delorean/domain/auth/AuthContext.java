/*
 * Holds mutable login state (identifier, credentials, tokens, grant type and smart-lock origin)
 * that the login presenters fill in and read across steps. BaseLoginIdentifierPresenter writes the
 * find-user result here, and BaseAuthPresenter reads the fields to build the login request and the
 * tracking origin. Nothing is checked on set, and getters return whatever was last stored, null by
 * default.
 */
package olx.com.delorean.domain.auth;

import olx.com.delorean.domain.auth.entity.LoginTrackingOrigin;

public class AuthContext {

    private String loginMethod;
    private String email;
    private String phone;
    private String legionToken;
    private String socialToken;
    private String password;
    private String code;
    private String userImage;
    private String grantType;
    private String smartLockType;
    private String challengerToken;
    /**
     * Set from the find-user response; false before that and after clear().
     */
    private boolean newAccount = false;

    public void setLoginMethod(String loginMethod) {
        this.loginMethod = loginMethod;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setLegionToken(String legionToken) {
        this.legionToken = legionToken;
    }

    public void setSocialToken(String socialToken) {
        this.socialToken = socialToken;
    }

    public void setNewAccount(boolean newAccount) {
        this.newAccount = newAccount;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public void setGrantType(String grantType) {
        this.grantType = grantType;
    }

    public void setSmartLockType(String smartLockType) {
        this.smartLockType = smartLockType;
    }

    public void setChallengerToken(String challengerToken) {
        this.challengerToken = challengerToken;
    }

    public String getLoginMethod() {
        return loginMethod;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getLegionToken() {
        return legionToken;
    }

    public String getSocialToken() {
        return socialToken;
    }

    /**
     * Any non-null smart-lock type marks the login as coming from smart lock, and that value is
     * then reused as the tracking origin.
     */
    public boolean cameFromSmartLock() {
        return getSmartLockType() != null;
    }

    public boolean isNewAccount() {
        return newAccount;
    }

    public String getPassword() {
        return password;
    }

    public String getCode() {
        return code;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getGrantType() {
        return grantType;
    }

    public String getSmartLockType() {
        return smartLockType;
    }

    /**
     * Email wins when set. With email null and phone "+541155550000" the phone is returned, and
     * with both null the result is null.
     */
    public String getDescriptor() {
        String email = getEmail();
        return (email == null) ? getPhone() : email;
    }

    /**
     * Smart-lock type takes precedence over grant type. Otherwise the grant type picks a screen
     * origin: "pin" gives PIN_SCREEN's value, while a null or unlisted grant such as "phone" falls
     * through to UNKNOWN.
     */
    public String getLoginOrigin() {

        if (cameFromSmartLock()) {
            return getSmartLockType();
        }

        String grantType = getGrantType();

        // The null check is needed because a switch on a null String throws NullPointerException.
        if (grantType != null) {
            switch (grantType) {
                case "password":
                    return LoginTrackingOrigin.PASSWORD_SCREEN.getValue();
                case "pin":
                    return LoginTrackingOrigin.PIN_SCREEN.getValue();
                case "facebook":
                    return LoginTrackingOrigin.FACEBOOK_SCREEN.getValue();
                case "gplus":
                    return LoginTrackingOrigin.GOOGLE_SCREEN.getValue();
            }
        }

        return LoginTrackingOrigin.UNKNOWN.getValue();
    }

    /**
     * Resets the fields assigned below, with strings set to null and newAccount set to false.
     */
    public void clear() {
        loginMethod = null;
        email = null;
        phone = null;
        legionToken = null;
        socialToken = null;
        newAccount = false;
        password = null;
        code = null;
        userImage = null;
        grantType = null;
        smartLockType = null;
    }

    public String getChallengerToken() {
        return challengerToken;
    }
}
