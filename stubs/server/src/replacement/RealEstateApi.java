/*
 * Replacement of the app's servers (not the app's code): the real-estate projects (listing, one project, the count
 * shown above a listing) and the lead form (its configs, its fields, the posted leads, kept in the state).
 */
package replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class RealEstateApi {

    public static void register(Http.Router router, State state) {
        router.on("GET", "v1/real-estate/business/projects/listing", call -> {
            JsonObject page = new JsonObject();
            page.add("projects", state.list("real_estate_projects"));
            page.add("nextPageToken", null);
            return Http.Reply.ok(data(page));
        });
        router.on("GET", "v1/real-estate/business/projects/count", call -> {
            int count = state.list("real_estate_projects").size();
            JsonObject header = new JsonObject();
            header.addProperty("title", count + " projects");
            header.addProperty("sub_title", "New projects near you");
            header.addProperty("new_on_o_l_x", true);
            JsonObject tile = new JsonObject();
            tile.addProperty("label", "All projects");
            tile.addProperty("count", count);
            tile.addProperty("page_url", "projects/listing");
            tile.addProperty("redirection_key", "re_listing");
            JsonArray tiles = new JsonArray();
            tiles.add(tile);
            header.add("tiles_info", tiles);
            return Http.Reply.ok(data(header));
        });
        router.on("GET", "v1/real-estate/business/projects/{projectId}", call -> {
            JsonObject project = state.find("real_estate_projects", "id", Integer.valueOf(call.params.get("projectId")));
            return project == null ? Http.Reply.error(404, "not_found", "no such project") : Http.Reply.ok(data(project));
        });
        router.on("GET", "v1/real-estate/business/leads/configs", call ->
                Http.Reply.ok(data(state.map("real_estate_lead_form").get("configs"))));
        router.on("GET", "v1/real-estate/business/leads/form", call -> {
            JsonElement form = state.map("real_estate_lead_form").getAsJsonObject("forms").get(String.valueOf(call.query("from")));
            return form == null ? Http.Reply.error(404, "not_found", "no such form") : Http.Reply.ok(data(form));
        });
        router.on("POST", "v1/real-estate/business/leads", call -> {
            JsonObject lead = call.json().getAsJsonObject();
            JsonObject form = null;
            for (String name : state.map("real_estate_lead_form").getAsJsonObject("forms").keySet()) {
                JsonObject each = state.map("real_estate_lead_form").getAsJsonObject("forms").getAsJsonObject(name);
                if (lead.has("leadFormId") && each.get("id").getAsString().equals(lead.get("leadFormId").getAsString())) {
                    form = each;
                }
            }
            if (form == null) {
                return Http.Reply.error(400, "unknown_form", "no such lead form");
            }
            JsonArray fields = form.getAsJsonArray("fields");
            for (JsonElement field : fields) {
                JsonObject f = field.getAsJsonObject();
                if (!f.has("post_key") || f.get("post_key").isJsonNull()) {
                    continue;
                }
                JsonElement value = lead.get(f.get("post_key").getAsString());
                if (f.getAsJsonObject("validation").get("mandatory").getAsBoolean()
                        && (value == null || value.isJsonNull() || value.getAsString().trim().isEmpty())) {
                    return fieldError(f.get("post_key").getAsString(), "This field is required");
                }
            }
            synchronized (state) {
                lead.addProperty("id", state.newId());
                state.list("real_estate_leads").add(lead);
            }
            JsonObject done = new JsonObject();
            done.addProperty("message_template", "Thanks, the builder will contact you");
            return Http.Reply.ok(data(done));
        });
    }

    /** The lead API's refusal, as the app reads it: {"error": {"globalError", "fieldErrors": [{field, message}]}}. */
    private static Http.Reply fieldError(String field, String message) {
        JsonObject fieldError = new JsonObject();
        fieldError.addProperty("field", field);
        fieldError.addProperty("message", message);
        JsonArray fieldErrors = new JsonArray();
        fieldErrors.add(fieldError);
        JsonObject error = new JsonObject();
        error.addProperty("globalError", "");
        error.add("fieldErrors", fieldErrors);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return Http.Reply.json(400, body);
    }

    private static JsonObject data(JsonElement value) {
        JsonObject object = new JsonObject();
        object.add("data", value);
        return object;
    }

    private RealEstateApi() {
    }
}
