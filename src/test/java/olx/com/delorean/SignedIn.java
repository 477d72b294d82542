package olx.com.delorean;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The state the splash and the login leave behind, made through the app's own repositories: the located country
 * applied, then a session opened at the replacement for a seeded user and kept in the app's session store.
 */
public final class SignedIn {

    /** The country, then the session of the user, as the login leaves them; answers the login's data (tokens). */
    public static JsonObject as(String email, String password) throws Exception {
        Screens.locatedCountry();
        return Screens.loggedIn(email, password);
    }

    /** A GET of the replacement, with the user's access token when one is given. */
    public static JsonObject get(String path, JsonObject login) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(Replacement.base() + "/" + path).openConnection();
        if (login != null) {
            connection.setRequestProperty("Authorization", "Bearer " + login.get("access_token").getAsString());
        }
        try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private SignedIn() {
    }
}
