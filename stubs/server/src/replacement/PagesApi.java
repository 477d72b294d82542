/*
 * Replacement of the app's servers (not the app's code): the web pages the country JSON links to (help centre,
 * terms, privacy, cookies, the brand change), at pages/<site>/<page>, as plain HTML naming the page and the country.
 */
package replacement;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.google.gson.JsonObject;

public final class PagesApi {

    static final Map<String, String> TITLES = Map.of("help", "Help centre", "terms", "Terms and conditions",
            "privacy", "Privacy policy", "cookies", "Cookies policy", "brand", "Our new look");

    public static void register(Http.Router router, State state) {
        router.on("GET", "pages/{site}/{page}", call -> {
            JsonObject country = state.find("countries", "site_code", call.params.get("site"));
            String title = TITLES.get(call.params.get("page"));
            if (country == null || title == null) {
                return Http.Reply.error(404, "not_found", "no such page");
            }
            String html = "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>"
                    + country.get("name").getAsString() + "</p></body></html>";
            return new Http.Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }

    private PagesApi() {
    }
}
