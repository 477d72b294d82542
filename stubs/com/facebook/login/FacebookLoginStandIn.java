/*
 * Stand-in (not Facebook's code): the Facebook login dialog. Facebook's SDK (the real one, from the registry) starts
 * its FacebookActivity for the user to authorize the app on facebook.com, which can't be reached here. This gives the
 * answer that activity hands back to the app's screen: a LoginClient result with an access token for the given
 * account. The token is JWT-shaped ({"iss": "facebook", "sub", "email", "name"}), which the API replacement accepts
 * as a Facebook token of that account.
 */
package com.facebook.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Date;

public final class FacebookLoginStandIn {

    /** The result FacebookActivity returns for the login intent the SDK started, once the user has authorized. */
    public static Intent authorized(Intent loginIntent, String userId, String email, String name) {
        Bundle extras = loginIntent.getBundleExtra(LoginFragment.REQUEST_KEY);
        LoginClient.Request request = extras == null ? null : extras.getParcelable(LoginFragment.EXTRA_REQUEST);
        String claims = "{\"iss\":\"facebook\",\"sub\":\"" + userId + "\",\"email\":\"" + email + "\",\"name\":\"" + name + "\"}";
        String token = encode("{\"alg\":\"none\"}") + "." + encode(claims) + ".standin";
        AccessToken accessToken = new AccessToken(token, request == null ? "0" : request.getApplicationId(), userId,
                Collections.singleton("email"), null, null, AccessTokenSource.WEB_VIEW,
                new Date(System.currentTimeMillis() + 3600_000L), new Date(), null);
        Bundle result = new Bundle();
        result.putParcelable(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, accessToken));
        return new Intent().putExtras(result);
    }

    private static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    private FacebookLoginStandIn() {
    }
}
