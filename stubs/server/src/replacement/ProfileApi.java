/*
 * Replacement of the app's servers (not the app's code): profiles and follows of the marketplace API (ProfileClient,
 * and FavouritesClient's favourite users). Users are the state's "users" (seeded by the data file); follows are kept
 * under "follows" as {"follower", "followed"}; counters are computed from the ads, favourites and follows. Mutual
 * friends come from Facebook, which is not rebuilt: no user has Facebook friends here, so that list is empty.
 * While the state holds "app_update" ("soft" or "hard", set by a run through AdminApi), these answers carry it as
 * the API's extra_data.update, which asks the app for an update.
 */
package replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class ProfileApi {

    static final int PAGE = 20;
    /** The fields of the app's User entity (snake_case, as its Gson reads them). */
    static final String[] USER_FIELDS = {"id", "name", "name_provided", "about", "anonymous", "images", "locations",
        "badges", "avatar_id", "is_business", "require_password", "has_phone", "phone", "contacts"};

    static State state;

    public static void register(Http.Router router, State state) {
        ProfileApi.state = state;
        router.on("GET", "api/v1/users/me", call -> {
            JsonObject me = state.userByToken(call.bearer());
            return me == null ? unauthorized() : Http.Reply.ok(data(profile(me)));
        });
        router.on("GET", "api/v1/users/{userId}", call -> {
            JsonObject user = active(state, call.params.get("userId"));
            return user == null ? notFound()
                    : Http.Reply.ok(data(seenBy(profile(user), user, state.userByToken(call.bearer()))));
        });
        router.on("GET", "api/v1/users/{userId}/counters", call -> {
            String id = call.params.get("userId");
            if (active(state, id) == null) {
                return notFound();
            }
            JsonObject counters = new JsonObject();
            synchronized (state) {
                counters.addProperty("published", state.filter("ads", ad -> id.equals(text(ad, "user_id"))
                        && "active".equals(status(ad))).size());
                counters.addProperty("favourites", state.map("favourites").has(id)
                        ? state.map("favourites").getAsJsonArray(id).size() : 0);
                counters.addProperty("bought", state.filter("ads", ad -> id.equals(text(ad, "buyer_id"))).size());
                counters.addProperty("followers", state.filter("follows", f -> id.equals(text(f, "followed"))).size());
                counters.addProperty("following", state.filter("follows", f -> id.equals(text(f, "follower"))).size());
                counters.addProperty("adsToRelocate", state.filter("ads", ad -> id.equals(text(ad, "user_id"))
                        && NotificationActionsApi.placeless(ad)).size());
            }
            JsonObject body = new JsonObject();
            body.add("counters", counters);
            return Http.Reply.ok(data(body));
        });
        router.on("GET", "api/v1/users/{userId}/mutual-friends", call -> {
            JsonObject body = new JsonObject();
            body.add("users", new JsonArray());
            return Http.Reply.ok(data(body));
        });
        router.on("GET", "api/v1/users/{userId}/followers", call ->
                page(state, call, "followed", "follower"));
        router.on("GET", "api/v1/users/{userId}/following", call ->
                page(state, call, "follower", "followed"));
        router.on("GET", "api/v1/users/{userId}/favourites/users", call ->
                page(state, call, "follower", "followed"));
        router.on("GET", "api/v1/users/{userId}/favourites/users/ids", call -> {
            String id = call.params.get("userId");
            JsonArray ids = new JsonArray();
            for (JsonElement follow : state.filter("follows", f -> id.equals(text(f, "follower")))) {
                ids.add(Long.parseLong(text(follow.getAsJsonObject(), "followed")));
            }
            return Http.Reply.ok(data(ids));
        });
        router.on("POST", "api/v1/users/{userId}/favourites/users", call -> follow(state, call, true));
        router.on("DELETE", "api/v1/users/{userId}/favourites/users", call -> follow(state, call, false));
        router.on("PUT", "api/v1/users/{userId}", call -> update(state, call));
        router.on("DELETE", "api/v1/users/me/image/{assetId}", call -> {
            JsonObject me = state.userByToken(call.bearer());
            if (me == null) {
                return unauthorized();
            }
            synchronized (state) {
                JsonArray images = me.has("images") ? me.getAsJsonArray("images") : new JsonArray();
                boolean removed = false;
                for (int i = images.size() - 1; i >= 0; i--) {
                    if (call.params.get("assetId").equals(text(images.get(i).getAsJsonObject(), "id"))) {
                        images.remove(i);
                        removed = true;
                    }
                }
                return removed ? Http.Reply.ok(true) : notFound();
            }
        });
        // Deactivation: the user is kept, marked inactive; its sessions end.
        router.on("DELETE", "api/v1/users/{userId}", call -> {
            JsonObject me = state.userByToken(call.bearer());
            if (me == null || !text(me, "id").equals(call.params.get("userId"))) {
                return unauthorized();
            }
            synchronized (state) {
                me.addProperty("deactivated", true);
                state.remove("sessions", s -> text(me, "id").equals(text(s, "user_id")));
            }
            return Http.Reply.ok(true);
        });
        // The account that owns a phone whose code (the OTP token of a validated challenge) was checked.
        router.on("POST", "api/v1/users/verified", call -> {
            JsonObject request = call.json();
            String phone = text(request, "phone");
            String otp = text(request, "otp_token");
            synchronized (state) {
                // Without an OTP token, a code validated for this phone (the verification just done) stands for it.
                if (state.first("auth_challenges", c -> "validated".equals(text(c, "state")) && (otp != null
                        ? otp.equals(text(c, "token")) : AuthApi.userFor(state, "phone", phone) == AuthApi
                        .userFor(state, "phone", text(c, "who")))) == null) {
                    return Http.Reply.error(401, "invalid_otp", "The code is not valid");
                }
                JsonObject user = AuthApi.userFor(state, "phone", phone);
                return user == null ? notFound() : Http.Reply.ok(data(profile(user)));
            }
        });
    }

    /** PUT api/v1/users/{id}: name, about, image, public phone and its visibility, or a new password. */
    static Http.Reply update(State state, Http.Call call) {
        JsonObject me = state.userByToken(call.bearer());
        if (me == null || !text(me, "id").equals(call.params.get("userId"))) {
            return unauthorized();
        }
        JsonObject request = call.json();
        JsonObject edit = request.has("data") ? request.getAsJsonObject("data") : request;
        synchronized (state) {
            String image = text(edit, "image");
            if (image != null && !ImageApi.IMAGES.containsKey(image)) {
                return Http.Reply.error(400, "invalid_image", "The image was not uploaded");
            }
            String password = text(edit, "password");
            if (password != null) {
                String old = text(edit, "oldPassword");
                if (old != null && !old.equals(text(me, "password"))) {
                    return Http.Reply.error(400, "invalid_password", "The current password is not correct");
                }
                if (!password.equals(text(edit, "passwordConfirmation"))) {
                    return Http.Reply.error(400, "password_mismatch", "The passwords do not match");
                }
                if (password.length() < 6) {
                    return Http.Reply.error(400, "password_too_short", "The password must have 6 characters or more");
                }
                me.addProperty("password", password);
                me.addProperty("require_password", false);
            }
            String name = text(edit, "name");
            if (name != null) {
                if (name.trim().length() < 2) {
                    return Http.Reply.error(400, "invalid_name", "The name must have 2 characters or more");
                }
                me.addProperty("name", name.trim());
                me.addProperty("name_provided", true);
            }
            if (edit.has("about") && !edit.get("about").isJsonNull()) {
                me.addProperty("about", text(edit, "about"));
            }
            if (image != null) {
                JsonArray images = new JsonArray();
                JsonObject photo = new JsonObject();
                photo.addProperty("id", image);
                photo.addProperty("url", ImageApi.url(image));
                images.add(photo);
                me.add("images", images);
            }
            String phone = text(edit, "publicPhone");
            if (phone != null) {
                me.addProperty("phone", phone);
                me.addProperty("has_phone", !phone.isEmpty());
            }
            if (edit.has("showPublicPhone") && !edit.get("showPublicPhone").isJsonNull()) {
                JsonObject contacts = me.has("contacts") ? me.getAsJsonObject("contacts") : new JsonObject();
                contacts.addProperty("isPhoneVisible", edit.get("showPublicPhone").getAsBoolean());
                me.add("contacts", contacts);
            }
            return Http.Reply.ok(data(profile(me)));
        }
    }

    /** Follows (add) or unfollows the users of the body {"users": [...]}; answers the ids now followed. */
    static Http.Reply follow(State state, Http.Call call, boolean add) {
        JsonObject me = state.userByToken(call.bearer());
        String id = call.params.get("userId");
        if (me == null || !text(me, "id").equals(id)) {
            return unauthorized();
        }
        JsonObject request = call.json();
        JsonArray users = request.has("users") ? request.getAsJsonArray("users") : new JsonArray();
        JsonArray followed = new JsonArray();
        synchronized (state) {
            for (JsonElement element : users) {
                String other = element.getAsString();
                if (active(state, other) == null) {
                    return notFound();
                }
                state.remove("follows", f -> id.equals(text(f, "follower")) && other.equals(text(f, "followed")));
                if (add && !other.equals(id)) {
                    JsonObject follow = new JsonObject();
                    follow.addProperty("follower", id);
                    follow.addProperty("followed", other);
                    state.list("follows").add(follow);
                }
            }
            for (JsonElement follow : state.filter("follows", f -> id.equals(text(f, "follower")))) {
                followed.add(text(follow.getAsJsonObject(), "followed"));
            }
        }
        return Http.Reply.ok(data(followed));
    }

    /** One page of the users on the other side of the follows where the path's user is on side "mine". */
    static Http.Reply page(State state, Http.Call call, String mine, String other) {
        String id = call.params.get("userId");
        if (active(state, id) == null) {
            return notFound();
        }
        int from = call.queryInt("cursor", 0);
        JsonArray users = new JsonArray();
        int total;
        synchronized (state) {
            JsonArray follows = state.filter("follows", f -> id.equals(text(f, mine)));
            total = follows.size();
            for (int i = from; i < Math.min(total, from + PAGE); i++) {
                JsonObject user = active(state, text(follows.get(i).getAsJsonObject(), other));
                if (user != null) {
                    users.add(seenBy(profile(user), user, state.userByToken(call.bearer())));
                }
            }
        }
        JsonObject metadata = new JsonObject();
        metadata.addProperty("total", total);
        if (from + PAGE < total) {
            metadata.addProperty("cursor", String.valueOf(from + PAGE));
        }
        JsonObject body = data(users);
        body.add("metadata", metadata);
        return Http.Reply.ok(body);
    }

    /** The stored user in the shape of the app's User entity (no password, e-mail or session). */
    static JsonObject profile(JsonObject stored) {
        JsonObject user = new JsonObject();
        for (String field : USER_FIELDS) {
            if (stored.has(field)) {
                user.add(field, stored.get(field).deepCopy());
            }
        }
        if (!user.has("name_provided")) {
            user.addProperty("name_provided", stored.has("name"));
        }
        user.add("badges", badges(stored));
        return user;
    }

    /** What the user has linked, as the app's User reads it: Facebook's id, Google's id and the verified phone. */
    static JsonArray badges(JsonObject stored) {
        JsonArray badges = new JsonArray();
        for (String[] badge : new String[][] {{"facebook", "facebook_id"}, {"gplus", "google_id"}, {"phone", "verified_phone"}}) {
            JsonObject one = new JsonObject();
            one.addProperty("type", badge[0]);
            one.addProperty("enable", stored.has(badge[1]) && !stored.get(badge[1]).isJsonNull());
            badges.add(one);
        }
        return badges;
    }

    /** The share-phone switch (Privacy) as the app shows it: a missing contacts.isPhoneVisible counts as off. */
    static boolean phoneShown(JsonObject user) {
        JsonObject contacts = user != null && user.has("contacts") && user.get("contacts").isJsonObject()
                ? user.getAsJsonObject("contacts") : null;
        return contacts != null && contacts.has("isPhoneVisible") && contacts.get("isPhoneVisible").getAsBoolean();
    }

    /** A user as another one (viewer, null when signed out) reads it: no phone while the user's switch is off. */
    static JsonObject seenBy(JsonObject shown, JsonObject user, JsonObject viewer) {
        if (user != viewer && !phoneShown(user)) {
            shown.remove("phone");
            shown.addProperty("has_phone", false);
        }
        return shown;
    }

    static JsonObject active(State state, String id) {
        // The chat names a user in its XMPP form, "<id>_<site code>".
        JsonObject user = state.find("users", "id", id.replaceFirst("_[a-z]{2}$", ""));
        return user == null || user.has("deactivated") ? null : user;
    }

    static String status(JsonObject ad) {
        if (!ad.has("status")) {
            return "active";
        }
        JsonElement status = ad.get("status");
        return status.isJsonObject() ? text(status.getAsJsonObject(), "status") : status.getAsString();
    }

    static String text(JsonObject object, String field) {
        return object == null || !object.has(field) || object.get(field).isJsonNull() ? null
                : object.get(field).getAsString();
    }

    static JsonObject data(JsonElement element) {
        JsonObject body = new JsonObject();
        body.add("data", element);
        synchronized (state) {
            if (state.root.has("app_update") && !state.root.get("app_update").isJsonNull()) {
                JsonObject extra = new JsonObject();
                extra.add("update", state.root.get("app_update"));
                body.add("extra_data", extra);
            }
        }
        return body;
    }

    static Http.Reply unauthorized() {
        return Http.Reply.error(401, "unauthorized", "Authentication required");
    }

    static Http.Reply notFound() {
        return Http.Reply.error(404, "not_found", "Not found");
    }

    private ProfileApi() {
    }
}
