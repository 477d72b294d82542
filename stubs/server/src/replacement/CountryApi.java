/*
 * Replacement of the app's servers (not the app's code): the country service (countries/, locate/). Each country of
 * the data file is answered with its hosts (API, chat, chat API, hub, statics, help centre, brand-change page,
 * privacy pages, allowed domains) pointing at this replacement.
 */
package replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class CountryApi {

    public static void register(Http.Router router, State state) {
        router.on("GET", "countries", call -> {
            JsonArray countries = new JsonArray();
            synchronized (state) {
                for (JsonElement country : state.list("countries")) {
                    countries.add(withHosts(country.getAsJsonObject()));
                }
            }
            JsonObject body = new JsonObject();
            body.add("countries", countries);
            return Http.Reply.ok(body);
        });
        // locate/ answers the country the data file marks as "located" (the caller's country by its address).
        router.on("GET", "locate", call -> {
            JsonObject country = state.find("countries", "located", true);
            if (country == null) {
                return Http.Reply.error(404, "country_not_found", "no country for this address");
            }
            JsonObject body = new JsonObject();
            body.add("country", withHosts(country));
            return Http.Reply.ok(body);
        });
    }

    static JsonObject withHosts(JsonObject stored) {
        JsonObject country = stored.deepCopy();
        country.remove("located");
        String host = Server.HOST + ":" + Server.httpPort;
        String code = country.get("site_code").getAsString();
        country.addProperty("protocol", "http");
        country.addProperty("api_domain", host);
        country.addProperty("chat_domain", Server.HOST + ":" + Server.xmppPort);
        country.addProperty("chat_api_domain", host);
        country.addProperty("notification_hub_url", Server.base() + "/");
        country.addProperty("statics_domain", host + "/statics");
        country.addProperty("zendesk_url", Server.base() + "/pages/" + code + "/help");
        country.addProperty("reskinning_learn_more_url", Server.base() + "/pages/" + code + "/brand");
        JsonObject privacy = new JsonObject();
        privacy.addProperty("terms_url", Server.base() + "/pages/" + code + "/terms");
        privacy.addProperty("privacy_url", Server.base() + "/pages/" + code + "/privacy");
        privacy.addProperty("cookies_url", Server.base() + "/pages/" + code + "/cookies");
        country.add("privacy_links", privacy);
        JsonArray allowed = new JsonArray();
        allowed.add(Server.HOST);
        country.add("allowed_domains", allowed);
        return country;
    }

    private CountryApi() {
    }
}
