package olx.com.delorean.application;

import com.google.gson.JsonObject;

import olx.com.delorean.Replacement;
import olx.com.delorean.domain.entity.user.Token;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.repository.UserSessionRepository;

/**
 * A signed-in user as the login leaves the app: the replacement's login answer (tokens and user) kept in the app's
 * session repository, the push token bound and the hub told, as the login screens do after a login. For jobs that
 * need a session but do not run through the login screens.
 */
public final class SignedIn {

    /** Logs in with e-mail and password at the replacement and keeps the session; answers the login's data. */
    public static JsonObject as(String email, String password) throws Exception {
        JsonObject data = Replacement.call("POST", "/api/v1/auth/login", "{\"grantType\":\"password\",\"email\":\""
                + email + "\",\"password\":\"" + password + "\"}").getAsJsonObject().getAsJsonObject("data");
        UserSessionRepository session = DeloreanApplication.getInstance().getAppComponent().getUserSessionRepository();
        session.setApiToken(new Token(data.get("access_token").getAsString(), data.get("refresh_token").getAsString(),
                data.get("chat_token").getAsString(), data.get("hub_token").getAsString()));
        session.setUser(new User(data.get("user_id").getAsString(), email));
        DeloreanApplication.getInstance().bindFCM();
        DeloreanApplication.getInstance().notificationHubService.updateConfig();
        return data;
    }

    private SignedIn() {
    }
}
