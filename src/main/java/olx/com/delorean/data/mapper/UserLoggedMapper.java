/*
 * Converts a login AuthResponse into a UserLogged by decoding the bodies of both the access token
 * and the refresh token. The new-user flag comes from the access token; the reactivated flag and
 * the chat and hub tokens come from the refresh token. The user and the pin token pass straight
 * through from the response.
 */
package olx.com.delorean.data.mapper;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import olx.com.delorean.data.entity.auth.AuthResponse;
import olx.com.delorean.data.entity.auth.JWTEntity;
import olx.com.delorean.data.utils.JWTUtils;
import olx.com.delorean.domain.auth.entity.UserLogged;
import olx.com.delorean.domain.entity.user.Token;
import olx.com.delorean.domain.mapper.Mapper;

@Instrumented
public class UserLoggedMapper extends Mapper<AuthResponse, UserLogged> {

    private final Gson gson;

    public UserLoggedMapper(Gson gson) {
        this.gson = gson;
    }

    @Override
    public UserLogged map(AuthResponse response) {
        // These defaults survive whenever decoding fails: both flags false and a null api token.
        Token apiToken = null;
        boolean isNewUser = false;
        boolean isReactivated = false;
        String token = response.getAccessToken();
        String refreshToken = response.getRefreshToken();
        // Exceptions in this block are swallowed. Both bodies are parsed before any result is
        // assigned, so a failure in either parse keeps all three defaults; apiToken is set last,
        // so it stays null on any failure.
        try {
            String newJwt = JWTUtils.getBody(token);
            JWTEntity jwt = !(gson instanceof Gson) ? gson.fromJson(newJwt, JWTEntity.class)
                    : GsonInstrumentation.fromJson(gson, newJwt, JWTEntity.class);
            String oldJwt = JWTUtils.getBody(refreshToken);
            JWTEntity jwtOld = !(gson instanceof Gson) ? gson.fromJson(oldJwt, JWTEntity.class)
                    : GsonInstrumentation.fromJson(gson, oldJwt, JWTEntity.class);

            isNewUser = jwt.isNewUser();
            isReactivated = jwtOld.isReactivated();
            // The token pairs the raw access and refresh strings with chat and hub values read
            // from the refresh token's body, and is flagged true.
            apiToken = new Token(token,refreshToken,jwtOld.getChatToken(),jwtOld.getHubToken(),true);
        } catch (Exception e){}

        return new UserLogged(isNewUser,
                response.getUser(),
                apiToken,
                response.getPinToken(),
                isReactivated);
    }
}
