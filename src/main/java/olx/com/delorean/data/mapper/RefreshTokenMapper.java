/*
 * Parses a refresh-call JSON body straight into a Token, marks it with setLegionToken(true), then
 * fills in its chat and hub tokens. Those two values come from the decoded body of the new refresh
 * token when that succeeds, and otherwise from the token held in the user session repository.
 */
package olx.com.delorean.data.mapper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;

import olx.com.delorean.data.entity.auth.JWTEntity;
import olx.com.delorean.data.utils.JWTUtils;
import olx.com.delorean.domain.entity.user.Token;
import olx.com.delorean.domain.mapper.Mapper;
import olx.com.delorean.domain.repository.UserSessionRepository;

@Instrumented
public class RefreshTokenMapper extends Mapper<String, Token> {

    private final Gson gson;
    private final UserSessionRepository userSessionRepository;

    public RefreshTokenMapper(Gson gson, UserSessionRepository userSessionRepository) {
        this.gson = gson;
        this.userSessionRepository = userSessionRepository;
    }

    @Override
    public Token map(String response) {
        Type type = new TypeToken<Token>() {
        }.getType();
        // With a non-null gson the instanceof test holds, so parsing goes through
        // GsonInstrumentation.fromJson, targeting Token directly.
        Token newToken = (Token) (!(gson instanceof Gson) ? gson.fromJson(response, type)
                : GsonInstrumentation.fromJson(gson, response, type));
        newToken.setLegionToken(true);
        try {
            // JWTUtils.getBody yields the refresh token's body as JSON text, which is then parsed
            // into a JWTEntity; any exception in these steps, including one from a null jwt, sends
            // control to the fallback.
            String newJwt = JWTUtils.getBody(newToken.getRefreshToken());
            JWTEntity jwt = !(gson instanceof Gson) ? gson.fromJson(newJwt, JWTEntity.class)
                    : GsonInstrumentation.fromJson(gson, newJwt, JWTEntity.class);
            newToken.setChatToken(jwt.getChatToken());
            newToken.setHubToken(jwt.getHubToken());
        } catch (Exception e){
            Token token = userSessionRepository.getApiToken();
            // If there is no stored token either, the chat and hub tokens keep whatever values
            // were parsed from the response JSON.
            if (token != null){
                newToken.setChatToken(token.getChatToken());
                newToken.setHubToken(token.getHubToken());
            }
        }
        return newToken;
    }
}
