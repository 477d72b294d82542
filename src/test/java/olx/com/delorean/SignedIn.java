package olx.com.delorean;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.domain.entity.user.Token;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.util.GsonFactory;

/**
 * The state the splash and the login leave behind, made through the app's own repositories: the located country
 * saved and applied, and a user's session (token and profile) as the replacement hands them out.
 */
public final class SignedIn {

    /** Points the app at the replacement and applies its located country, as the splash does. */
    public static Country country() throws Exception {
        Replacement.start();
        JsonObject located = get("locate/", null);
        Country country = GsonFactory.getGson().fromJson(located.get("country"), Country.class);
        DeloreanApplication application = DeloreanApplication.getInstance();
        application.getAppComponent().getCountryRepository().saveCountry(country);
        application.setCountry(country);
        return country;
    }

    /** The country, then the session of the user whose access token is given, as the login stores it. */
    public static User as(String accessToken) throws Exception {
        country();
        return session(accessToken);
    }

    /** The session of the user whose access token is given, as the login stores it (the country already set). */
    public static User session(String accessToken) throws Exception {
        UserSessionRepository session = DeloreanApplication.getInstance().getAppComponent().getUserSessionRepository();
        JsonObject token = new JsonObject();
        token.addProperty("access_token", accessToken);
        token.addProperty("token_type", "Bearer");
        session.setApiToken(GsonFactory.getGson().fromJson(token, Token.class));
        User user = GsonFactory.getGson().fromJson(get("api/v1/users/me", accessToken).get("data"), User.class);
        session.setUser(user);
        return user;
    }

    public static JsonObject get(String path, String accessToken) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(Replacement.base() + "/" + path).openConnection();
        if (accessToken != null) {
            connection.setRequestProperty("Authorization", "Bearer " + accessToken);
        }
        try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private SignedIn() {
    }
}
