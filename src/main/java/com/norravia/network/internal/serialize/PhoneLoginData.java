package com.norravia.network.internal.serialize;

/**
 * Body of a phone login: the phone number and the token pair of its verification.
 */
public class PhoneLoginData {

    private final String accessToken;
    private final String accessTokenSecret;
    private final String phone;

    public PhoneLoginData(String accessToken, String accessTokenSecret, String phone) {
        this.accessToken = accessToken;
        this.accessTokenSecret = accessTokenSecret;
        this.phone = phone;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAccessTokenSecret() {
        return accessTokenSecret;
    }

    public String getPhone() {
        return phone;
    }
}
