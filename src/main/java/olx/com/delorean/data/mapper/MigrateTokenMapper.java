/*
 * Turns a raw JSON auth response into a Token. The access and refresh tokens come from the parsed
 * response, and the chat and hub tokens come from the token already stored in the user session
 * repository. The new token is always built with its last flag set to true.
 */
package olx.com.delorean.data.mapper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;

import olx.com.delorean.data.entity.auth.AuthResponse;
import olx.com.delorean.domain.entity.user.Token;
import olx.com.delorean.domain.mapper.Mapper;
import olx.com.delorean.domain.repository.UserSessionRepository;

@Instrumented
public class MigrateTokenMapper extends Mapper<String, Token> {

    private final Gson gson;
    private final UserSessionRepository userSessionRepository;

    public MigrateTokenMapper(Gson gson, UserSessionRepository userSessionRepository) {
        this.gson = gson;
        this.userSessionRepository = userSessionRepository;
    }

    @Override
    public Token map(String response) {
        Type type = new TypeToken<AuthResponse>() {
        }.getType();
        // With a non-null gson the instanceof test holds, so parsing runs through
        // GsonInstrumentation.fromJson, using the TypeToken above as the target type.
        AuthResponse authResponse = (AuthResponse) (!(gson instanceof Gson) ? gson.fromJson(response, type)
                : GsonInstrumentation.fromJson(gson, response, type));

        // A stored token must already exist here, because its chat and hub values are carried over
        // unchanged into the migrated token.
        Token token = userSessionRepository.getApiToken();
        return new Token(authResponse.getAccessToken(),
                authResponse.getRefreshToken(),token.getChatToken(),
                token.getHubToken(),
                true);
    }
}
