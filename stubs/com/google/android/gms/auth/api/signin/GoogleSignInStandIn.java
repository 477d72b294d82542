/*
 * Stand-in (not Google's code): Google's sign-in screen. Play services' own library (the real one, from the
 * registry) starts its SignInHubActivity, which needs Google Play services and Google's servers, neither of which is
 * here. This gives the answer that activity hands back to the app's screen: a success status and the signed-in
 * account, whose ID token is JWT-shaped ({"iss": "google", "sub", "email", "name"}) and is accepted by the API
 * replacement as a Google token of that account.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.util.Base64;

import com.google.android.gms.common.api.Status;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public final class GoogleSignInStandIn {

    /** The result of the sign-in intent once the user has picked this account. */
    public static Intent signedIn(String accountId, String email, String name) throws JSONException {
        String claims = "{\"iss\":\"google\",\"sub\":\"" + accountId + "\",\"email\":\"" + email + "\",\"name\":\"" + name + "\"}";
        String idToken = encode("{\"alg\":\"none\"}") + "." + encode(claims) + ".standin";
        JSONObject account = new JSONObject()
                .put("id", accountId).put("tokenId", idToken).put("email", email).put("displayName", name)
                .put("expirationTime", System.currentTimeMillis() / 1000 + 3600).put("obfuscatedIdentifier", accountId)
                .put("grantedScopes", new org.json.JSONArray().put("email").put("profile"));
        return new Intent()
                .putExtra("googleSignInAccount", GoogleSignInAccount.zaa(account.toString()))
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    }

    private static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    private GoogleSignInStandIn() {
    }
}
