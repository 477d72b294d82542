/*
 * Carries the fields for either PIN step; each constructor sets only its own step's fields and
 * leaves every other field null.
 */
package olx.com.delorean.data.entity.login;

/**
 * Creating a PIN sends phone and country code; validating it sends key, secret and pin.
 */
public class ChallengerRequest {

    private String phone;
    private String countryCode;
    private String key;
    private String secret;
    private String pin;

    /**
     * Leaves key, secret and pin null.
     */
    public ChallengerRequest(String phone, String countryCode) {
        this.phone = phone;
        this.countryCode = countryCode;
    }

    /**
     * Leaves phone and country code null.
     */
    public ChallengerRequest(String key, String secret, String pin) {
        this.key = key;
        this.secret = secret;
        this.pin = pin;
    }

    public String getPhone() {
        return phone;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getKey() {
        return key;
    }

    public String getSecret() {
        return secret;
    }

    public String getPin() {
        return pin;
    }
}
