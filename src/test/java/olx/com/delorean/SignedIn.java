package olx.com.delorean;

import com.google.gson.JsonObject;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.domain.entity.user.Token;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.util.GsonFactory;

/**
 * The state the splash and the login leave behind, made through the app's own repositories, for the jobs that need it
 * but do not run through those screens: the located country applied, then a session opened at the replacement for a
 * seeded user and kept in the app's session store.
 */
public final class SignedIn {

    /** The country the replacement's locate/ answers, saved and applied as the splash does with it. */
    public static Country locatedCountry() throws Exception {
        Country country = GsonFactory.getGson().fromJson(Replacement.get("/locate").get("country"), Country.class);
        DeloreanApplication.getInstance().getAppComponent().getCountryRepository().saveCountry(country);
        DeloreanApplication.getInstance().setCountry(country);
        return country;
    }

    /** The country, then the session of the user, as the login leaves them; answers the login's data (tokens). */
    public static JsonObject as(String email, String password) throws Exception {
        locatedCountry();
        JsonObject login = Replacement.call("POST", "/api/v1/auth/login", "{\"grantType\":\"password\",\"email\":\""
                + email + "\",\"password\":\"" + password + "\"}").getAsJsonObject();
        JsonObject data = login.getAsJsonObject("data");
        JsonObject users = login.getAsJsonObject("metadata").getAsJsonObject("users");
        UserSessionRepository session = DeloreanApplication.getInstance().getAppComponent().getUserSessionRepository();
        session.setUser(GsonFactory.getGson().fromJson(users.get(data.get("user_id").getAsString()), User.class));
        session.setApiToken(new Token(data.get("access_token").getAsString(), data.get("refresh_token").getAsString(),
                data.get("chat_token").getAsString(), data.get("hub_token").getAsString()));
        return data;
    }

    private SignedIn() {
    }
}
