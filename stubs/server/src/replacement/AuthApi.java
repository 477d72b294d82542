/*
 * Replacement of the app's servers (not the app's code): the marketplace API's accounts and sessions. Users (the
 * data file's "users") log in by e-mail or phone and password, by a PIN or two-factor code that this server computes
 * and "sends" (printed as "code for <who>: <code>"), or with a Facebook or Google token; each login opens a session
 * ("sessions") with an access and a refresh token. An expired or unknown access token gets 401, a refresh gives new
 * tokens, an unknown refresh token is refused with 401. A deactivated account (ProfileApi's mark) is refused at every
 * login grant. Tokens are JWT-shaped (header.body.signature) because the
 * app reads their bodies. Social tokens are accepted when their body names the provider ("iss") and an e-mail.
 * Two error shapes, as the app reads them: the marketplace API's {"error": {...}} and the identity API's
 * {"error_type": "INVALID_PASSWORD"} (the app's error type names; paths api/v1/auth/token, find-user, resend, recovery).
 */
package replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;
import java.util.Map;

public final class AuthApi {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String ANDROID_BASIC = "Basic " + Base64.getEncoder()
            .encodeToString("android:android".getBytes(StandardCharsets.UTF_8));

    public static void register(Http.Router router, State state) {
        // The marketplace API's own login (the older screens): grant types password, facebook, gplus, challenger
        // (a validated PIN) and device_token (a session migrated from an older install).
        router.on("POST", "api/v1/auth/login", call -> {
            JsonObject body = call.json();
            String grant = text(body, "grantType");
            JsonObject user;
            synchronized (state) {
                switch (grant == null ? "" : grant) {
                    case "password":
                        user = byDescriptor(state, text(body, "email"));
                        if (user == null) {
                            return Http.Reply.error(404, "user_not_found", "There is no account with this e-mail or phone");
                        }
                        if (!matches(user, text(body, "password"))) {
                            return Http.Reply.error(400, "invalid_credentials", "The password is not correct");
                        }
                        break;
                    case "facebook":
                    case "gplus":
                        user = socialUser(state, grant, text(body, "token"));
                        if (user == null) {
                            return Http.Reply.error(401, "invalid_token", "The " + grant + " token is not valid");
                        }
                        break;
                    case "challenger":
                        JsonObject challenge = state.first("auth_challenges", c -> "validated".equals(text(c, "state"))
                                && (String.valueOf(text(body, "token")).equals(text(c, "token"))
                                || String.valueOf(text(body, "token")).equals(text(c, "who"))));
                        if (challenge == null) {
                            return Http.Reply.error(401, "invalid_pin", "Validate the code first");
                        }
                        challenge.addProperty("state", "used");
                        user = userFor(state, text(challenge, "type"), text(challenge, "who"));
                        break;
                    case "device_token":
                        JsonObject device = state.find("devices", "device_token", text(body, "token"));
                        user = device == null ? null : state.find("users", "id", text(device, "user_id"));
                        if (user == null) {
                            return Http.Reply.error(404, "device_not_found", "No session for this device");
                        }
                        break;
                    default:
                        return Http.Reply.error(400, "invalid_grant", "Unknown grant type " + grant);
                }
                if (user.has("deactivated")) {
                    return Http.Reply.error(400, "user_deactivated", "This account was deactivated");
                }
                JsonObject session = openSession(state, user, false);
                session.addProperty("by_code", "challenger".equals(grant));
                JsonObject data = new JsonObject();
                data.addProperty("access_token", text(session, "access_token"));
                data.addProperty("refresh_token", text(session, "refresh_token"));
                data.addProperty("chat_token", text(session, "chat_token"));
                data.addProperty("hub_token", text(session, "hub_token"));
                data.addProperty("user_id", text(user, "id"));
                data.addProperty("new_account", session.get("new_user").getAsBoolean());
                data.addProperty("reactivated", false);
                JsonObject users = new JsonObject();
                users.add(text(user, "id"), publicUser(user));
                JsonObject metadata = new JsonObject();
                metadata.add("users", users);
                JsonObject reply = new JsonObject();
                reply.add("data", data);
                reply.add("metadata", metadata);
                return Http.Reply.ok(reply);
            }
        });
        router.on("GET", "api/v1/auth/hub-token", call -> {
            JsonObject session = session(state, call);
            if (session == null) {
                return unauthorized();
            }
            JsonObject data = new JsonObject();
            data.addProperty("access_token", text(session, "access_token"));
            data.addProperty("refresh_token", text(session, "refresh_token"));
            data.addProperty("hub_token", text(session, "hub_token"));
            data.addProperty("user_id", text(session, "user_id"));
            JsonObject reply = new JsonObject();
            reply.add("data", data);
            return Http.Reply.ok(reply);
        });
        // A PIN sent by SMS (type phone) or e-mail: the body names the type under "phone" and the address or number
        // under "country_code", as the app's ChallengerRequest(type, descriptor) sends them.
        router.on("POST", "api/v1/auth/pin", call -> {
            JsonObject body = call.json();
            String type = text(body, "phone");
            String who = text(body, "country_code");
            if (who == null || who.trim().isEmpty() || !("email".equals(type) ? who.contains("@") : digits(who))) {
                return Http.Reply.error(400, "invalid_" + ("email".equals(type) ? "email" : "phone"),
                        "email".equals(type) ? "Enter a valid e-mail" : "Enter a valid phone number");
            }
            JsonObject challenge = challenge(state, "email".equals(type) ? "email" : "phone", who, null, "pin");
            return Http.Reply.ok(wrap(pinData(challenge)));
        });
        router.on("POST", "api/v1/auth/pin/validate", call -> {
            JsonObject body = call.json();
            synchronized (state) {
                JsonObject challenge = state.first("auth_challenges", c -> "sent".equals(text(c, "state"))
                        && String.valueOf(text(body, "secret")).equals(text(c, "who")));
                if (challenge == null || !text(challenge, "code").equals(text(body, "pin"))) {
                    return Http.Reply.error(400, "invalid_pin", "The code is not correct");
                }
                challenge.addProperty("state", "validated");
                return Http.Reply.ok(wrap(pinData(challenge)));
            }
        });
        router.on("POST", "api/v1/users/password/recovery", call -> {
            JsonObject data = call.json().has("data") ? call.json().getAsJsonObject("data") : new JsonObject();
            JsonObject user = state.find("users", "email", text(data, "email"));
            if (user == null) {
                return Http.Reply.error(404, "user_not_found", "There is no account with this e-mail");
            }
            challenge(state, "email", text(user, "email"), text(user, "id"), "recovery");
            return Http.Reply.empty(204);
        });
        router.on("POST", "api/v1/auth/logout", call -> endSession(state, call));
        router.on("POST", "api/v1/auth/deauthorize", call -> endSession(state, call));
        // The logged-in user's password, or (with the code of a reset link as the token) a forgotten one.
        router.on("PUT", "api/v1/users/me/password", call -> {
            JsonObject body = call.json();
            synchronized (state) {
                JsonObject user = state.userByToken(call.bearer());
                JsonObject reset = user != null || call.bearer() == null ? null : state.first("auth_challenges",
                        c -> "recovery".equals(text(c, "next")) && "sent".equals(text(c, "state"))
                                && call.bearer().equals(text(c, "code")));
                if (reset != null) {
                    user = state.find("users", "id", text(reset, "user_id"));
                }
                if (user == null) {
                    return unauthorized();
                }
                // A session that a code (PIN or two-factor) opened names the code login, "challenger", as the old one.
                JsonObject session = reset != null ? null : state.find("sessions", "access_token", call.bearer());
                boolean byCode = "challenger".equals(text(body, "old_password")) && session != null
                        && session.has("by_code") && session.get("by_code").getAsBoolean();
                String old = text(body, "old_password");
                if (old != null && !byCode && !old.equals(text(user, "password"))) {
                    return Http.Reply.error(400, "invalid_password", "The current password is not correct");
                }
                String password = text(body, "password");
                if (password == null || password.length() < 6) {
                    return Http.Reply.error(400, "invalid_password", "The password needs at least 6 characters");
                }
                if (body.has("password_confirmation") && !password.equals(text(body, "password_confirmation"))) {
                    return Http.Reply.error(400, "passwords_differ", "The passwords do not match");
                }
                user.addProperty("password", password);
                if (reset != null) {
                    reset.addProperty("state", "used");
                }
            }
            return Http.Reply.empty(204);
        });
        router.on("GET", "api/v1/users/login", call -> {
            JsonObject user = byDescriptor(state, call.query("descriptor"));
            return user == null ? Http.Reply.error(404, "user_not_found", "There is no account with this e-mail or phone")
                    : Http.Reply.ok(wrap(publicUser(user)));
        });
        router.on("POST", "api/v1/users/me/accounts", call -> linkAccount(state, call, true));
        router.on("DELETE", "api/v1/users/me/accounts", call -> linkAccount(state, call, false));
        // Push token registration: the installation and its push token are stored for the user (a later
        // device_token login finds the user by the installation). An installation with no session yet registers
        // without a user (a device already linked to one stays as it is); an unknown session is refused.
        router.on("POST", "api/v1/devices/{installationId}", call -> {
            boolean anonymous = call.bearer() == null || call.bearer().isEmpty();
            JsonObject user = anonymous ? null : state.userByToken(call.bearer());
            if (user == null && !anonymous) {
                return unauthorized();
            }
            JsonObject body = call.json();
            JsonObject params = body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data") : body;
            String installation = call.params.get("installationId");
            JsonObject device = new JsonObject();
            synchronized (state) {
                JsonObject known = state.find("devices", "device_token", installation);
                if (anonymous && known != null) {
                    return Http.Reply.ok(wrap(known));
                }
                state.remove("devices", d -> installation.equals(text(d, "device_token")));
                if (user != null) {
                    device.addProperty("user_id", text(user, "id"));
                }
                device.addProperty("device_token", installation);
                device.addProperty("installation_id", installation);
                device.addProperty("push_token", text(params, "push_token"));
                device.addProperty("platform", text(params, "platform"));
                device.addProperty("app_version", text(params, "app_version"));
                device.addProperty("last_used_at", java.time.Instant.now().toString());
                state.list("devices").add(device);
            }
            return Http.Reply.ok(wrap(device));
        });
        router.on("GET", "api/v1/devices/{installationId}", call -> {
            JsonObject device = state.find("devices", "installation_id", call.params.get("installationId"));
            return device == null ? Http.Reply.error(404, "device_not_found", "No such installation") : Http.Reply.ok(wrap(device));
        });
        // The country's terms, privacy and cookies pages (the links of the country JSON, shown on the consent screen).
        router.on("GET", "pages/{site}/{page}", call -> {
            JsonObject country = state.find("countries", "site_code", call.params.get("site"));
            if (country == null) {
                return Http.Reply.error(404, "not_found", "No such country");
            }
            String html = "<html><body><h1>" + text(country, "name") + ": " + call.params.get("page") + "</h1></body></html>";
            return new Http.Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });

        // The identity API (the newer login screens).
        router.on("POST", "api/v1/auth/find-user", call -> {
            JsonObject body = call.json();
            String type = text(body, "grantType");
            String who = "phone".equals(type) ? text(body, "phone") : text(body, "email");
            if (who == null || !("phone".equals(type) ? digits(who) : who.contains("@"))) {
                return identityError(400, "phone".equals(type) ? "invalid_phone" : "invalid_user");
            }
            JsonObject user = userFor(state, type, who);
            if (user != null && user.has("banned") && user.get("banned").getAsBoolean()) {
                return identityError(403, "user_banned");
            }
            boolean pin = user == null || !user.has("password") || user.get("password").isJsonNull();
            JsonObject challenge = challenge(state, type, who, user == null ? null : text(user, "id"), pin ? "pin" : "password");
            return Http.Reply.ok(userStatus(challenge, user, pin));
        });
        // A new code for the login in progress, named by its token or (as the two-factor screen asks) by the e-mail or
        // phone in the body.
        router.on("POST", "api/v1/auth/resend", call -> {
            JsonObject body = call.json();
            String who = text(body, "email") != null ? text(body, "email") : text(body, "phone");
            JsonObject old = call.bearer() != null ? challengeByToken(state, call.bearer())
                    : who == null ? null : state.first("auth_challenges", c -> who.equals(text(c, "who"))
                    && "sent".equals(text(c, "state")));
            if (old == null) {
                return identityError(401, "invalid_token");
            }
            JsonObject challenge = challenge(state, text(old, "type"), text(old, "who"), text(old, "user_id"), "pin");
            return Http.Reply.ok(userStatus(challenge, state.find("users", "id", text(old, "user_id")), true));
        });
        router.on("POST", "api/v1/auth/recovery", call -> {
            JsonObject body = call.json();
            String type = "phone".equals(text(body, "method")) ? "phone" : "email";
            JsonObject user = userFor(state, type, text(body, "descriptor"));
            if (user == null) {
                return identityError(404, "invalid_user");
            }
            JsonObject challenge = challenge(state, type, text(body, "descriptor"), text(user, "id"), "pin");
            return Http.Reply.ok(userStatus(challenge, user, true));
        });
        router.on("POST", "api/v1/auth/token", call -> {
            JsonObject body = call.json();
            String grant = String.valueOf(text(body, "grantType"));
            JsonObject user;
            synchronized (state) {
                if ("facebook".equals(grant) || "gplus".equals(grant) || "google".equals(grant)) {
                    user = socialUser(state, grant, text(body, "token"));
                    if (user == null) {
                        return identityError(401, "invalid_token");
                    }
                } else if (call.bearer() == null && ("email".equals(grant) || "phone".equals(grant))) {
                    // A saved credential (Smart Lock) comes with no find-user token: the identifier names the user.
                    user = userFor(state, grant, text(body, grant));
                    if (user == null || !matches(user, text(body, "password"))) {
                        return identityError(401, "invalid_password");
                    }
                } else {
                    JsonObject challenge = challengeByToken(state, call.bearer());
                    if (challenge == null) {
                        return identityError(401, call.bearer() == null ? "unauthorized" : "expired_token");
                    }
                    user = state.find("users", "id", text(challenge, "user_id"));
                    if ("password".equals(grant)) {
                        if (user == null || !matches(user, text(body, "password"))) {
                            return identityError(401, "invalid_password");
                        }
                    } else if (!String.valueOf(text(challenge, "code")).equals(text(body, "code"))) {
                        return identityError(401, "invalid_token");
                    } else if (user == null) {
                        user = newUser(state, text(challenge, "type"), text(challenge, "who"));
                    }
                    challenge.addProperty("state", "used");
                }
                if (user.has("deactivated")) {
                    return identityError(403, "unauthorized");
                }
                JsonObject session = openSession(state, user, true);
                session.addProperty("by_code", !"password".equals(grant) && text(body, "code") != null);
                JsonObject reply = new JsonObject();
                reply.addProperty("access_token", text(session, "access_token"));
                reply.addProperty("refresh_token", text(session, "refresh_token"));
                reply.addProperty("status", session.get("new_user").getAsBoolean() ? "new" : "existing");
                reply.add("user", publicUser(user));
                return Http.Reply.ok(reply);
            }
        });

        // The token paths of the app's token interceptor: the older refresh (Basic android:android, JSON body), the
        // newer refresh (Bearer refresh token) and the migration of an older session to a newer one.
        router.on("POST", "api/v1/account", call -> {
            if (!ANDROID_BASIC.equals(call.header("Authorization"))) {
                return Http.Reply.error(401, "invalid_client", "Unknown client");
            }
            JsonObject session = refresh(state, text(call.json(), "refresh_token"), false);
            return session == null ? Http.Reply.error(401, "invalid_grant", "The refresh token is not valid")
                    : Http.Reply.ok(wrap(tokens(session)));
        });
        router.on("POST", "v1/auth/refresh", call -> {
            JsonObject session = refresh(state, call.bearer(), false);
            return session == null ? identityError(401, "invalid_token") : Http.Reply.ok(tokens(session));
        });
        router.on("POST", "v1/auth/authenticate", call -> {
            JsonObject session = refresh(state, text(call.json(), "token"), true);
            if (session == null) {
                return identityError(401, "invalid_token");
            }
            session.addProperty("legion", true);
            return Http.Reply.ok(tokens(session));
        });
    }

    // ---- sessions

    static JsonObject openSession(State state, JsonObject user, boolean legion) {
        synchronized (state) {
            JsonObject session = new JsonObject();
            boolean newUser = user.has("new_user") && user.remove("new_user").getAsBoolean();
            session.addProperty("user_id", text(user, "id"));
            session.addProperty("legion", legion);
            session.addProperty("new_user", newUser);
            session.addProperty("chat_token", "chat-" + random(12));
            session.addProperty("hub_token", "hub-" + random(12));
            state.list("sessions").add(session);
            issue(state, session, true);
            Server.log("session for " + text(user, "id"));
            return session;
        }
    }

    /** A new access token (and refresh token when asked) for the session; the old ones stop working. */
    static void issue(State state, JsonObject session, boolean newRefresh) {
        long now = System.currentTimeMillis() / 1000;
        int ttl = state.map("auth").has("access_ttl_seconds") ? state.map("auth").get("access_ttl_seconds").getAsInt() : 3600;
        JsonObject access = new JsonObject();
        access.addProperty("sub", text(session, "user_id"));
        access.addProperty("is_new_user", session.get("new_user").getAsBoolean());
        access.addProperty("exp", now + ttl);
        access.addProperty("jti", random(8));
        JsonObject refresh = new JsonObject();
        refresh.addProperty("sub", text(session, "user_id"));
        refresh.addProperty("chat_token", text(session, "chat_token"));
        refresh.addProperty("notification_hub_id", text(session, "hub_token"));
        refresh.addProperty("reactivated", false);
        refresh.addProperty("jti", random(8));
        session.addProperty("access_token", jwt(access));
        if (newRefresh) {
            session.addProperty("refresh_token", jwt(refresh));
        }
        session.addProperty("expires_at", now + ttl);
    }

    static JsonObject refresh(State state, String refreshToken, boolean newRefresh) {
        synchronized (state) {
            JsonObject session = refreshToken == null ? null : state.find("sessions", "refresh_token", refreshToken);
            if (session != null) {
                issue(state, session, newRefresh);
            }
            return session;
        }
    }

    static JsonObject tokens(JsonObject session) {
        JsonObject out = new JsonObject();
        out.addProperty("access_token", text(session, "access_token"));
        out.addProperty("refresh_token", text(session, "refresh_token"));
        out.addProperty("token_type", "bearer");
        out.addProperty("expires_in", session.get("expires_at").getAsLong() - System.currentTimeMillis() / 1000);
        return out;
    }

    static JsonObject session(State state, Http.Call call) {
        JsonObject user = state.userByToken(call.bearer());
        return user == null ? null : state.find("sessions", "access_token", call.bearer());
    }

    static Http.Reply endSession(State state, Http.Call call) {
        Map<String, List<String>> form = call.form();
        String refresh = form.containsKey("refresh_token") ? form.get("refresh_token").get(0) : null;
        String device = form.containsKey("device_token") ? form.get("device_token").get(0) : null;
        synchronized (state) {
            if (!state.remove("sessions", s -> refresh != null && refresh.equals(text(s, "refresh_token")))) {
                return Http.Reply.error(401, "invalid_token", "No session for this token");
            }
            state.remove("devices", d -> device != null && device.equals(text(d, "device_token")));
        }
        return Http.Reply.empty(204);
    }

    // ---- codes

    /** Computes and "sends" a code to who, and keeps it with a token the next step presents. */
    static JsonObject challenge(State state, String type, String who, String userId, String next) {
        JsonObject challenge = new JsonObject();
        challenge.addProperty("type", type);
        challenge.addProperty("who", who);
        challenge.addProperty("user_id", userId);
        challenge.addProperty("next", next);
        challenge.addProperty("state", "sent");
        synchronized (state) {
            JsonObject user = userId == null ? null : state.find("users", "id", userId);
            JsonObject claims = new JsonObject();
            claims.addProperty("is_new_user", user == null);
            claims.addProperty("image_url", user == null ? null : imageUrl(user));
            claims.addProperty("jti", random(12));
            challenge.addProperty("token", jwt(claims));
            state.remove("auth_challenges", c -> who.equals(text(c, "who")) && "sent".equals(text(c, "state")));
            if (!"password".equals(next)) {
                // A reset link carries a long code; an SMS or a two-factor mail a 4-digit one.
                challenge.addProperty("code", "recovery".equals(next) ? random(24) : String.format("%04d", RANDOM.nextInt(10000)));
                Server.log("code for " + who + ": " + text(challenge, "code"));
            }
            state.list("auth_challenges").add(challenge);
        }
        return challenge;
    }

    static JsonObject challengeByToken(State state, String token) {
        return token == null ? null : state.first("auth_challenges",
                c -> token.equals(text(c, "token")) && !"used".equals(text(c, "state")));
    }

    static JsonObject pinData(JsonObject challenge) {
        JsonObject data = new JsonObject();
        data.addProperty("token", text(challenge, "token"));
        data.addProperty("descriptor", text(challenge, "who"));
        data.addProperty("number", "phone".equals(text(challenge, "type")) ? text(challenge, "who") : null);
        data.add("country_code", com.google.gson.JsonNull.INSTANCE);
        return data;
    }

    /** The identity API's answer on a user: its status, the next step and a token (JWT-shaped) for it. */
    static JsonObject userStatus(JsonObject challenge, JsonObject user, boolean pin) {
        JsonObject out = new JsonObject();
        out.addProperty("status", user == null ? "new" : "existing");
        out.addProperty("next_action", pin ? "pin" : "password");
        out.addProperty("token", text(challenge, "token"));
        return out;
    }

    static Http.Reply identityError(int status, String type) {
        JsonObject body = new JsonObject();
        body.addProperty("error_type", type.toUpperCase(java.util.Locale.ROOT));
        body.addProperty("status", status);
        return Http.Reply.json(status, body);
    }

    static Http.Reply unauthorized() {
        return Http.Reply.error(401, "invalid_token", "The access token is not valid or has expired");
    }

    // ---- users

    static JsonObject byDescriptor(State state, String who) {
        if (who == null) {
            return null;
        }
        JsonObject user = state.find("users", "email", who);
        return user != null ? user : userFor(state, "phone", who);
    }

    /** The user with this e-mail (type email) or phone (any form with the same trailing digits). */
    static JsonObject userFor(State state, String type, String who) {
        if (who == null) {
            return null;
        }
        if (!"phone".equals(type)) {
            return state.find("users", "email", who);
        }
        String wanted = who.replaceAll("\\D", "");
        return state.first("users", u -> {
            String phone = text(u, "phone");
            if (phone == null || wanted.length() < 6) {
                return false;
            }
            String have = phone.replaceAll("\\D", "");
            return have.endsWith(wanted) || wanted.endsWith(have);
        });
    }

    static JsonObject newUser(State state, String type, String who) {
        JsonObject user = new JsonObject();
        user.addProperty("id", state.newId());
        user.addProperty("name", "phone".equals(type) ? who : who.substring(0, who.indexOf('@')));
        user.addProperty("email", "phone".equals(type) ? null : who);
        user.addProperty("phone", "phone".equals(type) ? who : null);
        user.addProperty("verified_phone", "phone".equals(type) ? who : null);
        user.add("password", null);
        user.addProperty("about", "");
        user.add("images", new JsonArray());
        user.addProperty("created_at", java.time.Instant.now().toString());
        user.addProperty("is_business", false);
        user.addProperty("has_phone", "phone".equals(type));
        user.addProperty("require_password", true);
        user.addProperty("new_user", true);
        state.list("users").add(user);
        return user;
    }

    /** A Facebook or Google token is accepted when its body names that provider and an e-mail. */
    static JsonObject socialUser(State state, String grant, String token) {
        JsonObject claims = claims(token);
        String provider = "facebook".equals(grant) ? "facebook" : "google";
        if (claims == null || !provider.equals(text(claims, "iss")) || text(claims, "email") == null) {
            return null;
        }
        JsonObject user = state.find("users", "email", text(claims, "email"));
        if (user == null) {
            user = newUser(state, "email", text(claims, "email"));
            user.addProperty("name", text(claims, "name") != null ? text(claims, "name") : text(user, "name"));
        }
        user.addProperty(provider + "_id", text(claims, "sub"));
        return user;
    }

    static Http.Reply linkAccount(State state, Http.Call call, boolean link) {
        JsonObject user = state.userByToken(call.bearer());
        if (user == null) {
            return unauthorized();
        }
        JsonObject body = call.json();
        JsonObject data = body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data") : body;
        String type = String.valueOf(text(data, "type"));
        String provider = "gplus".equals(type) || "google".equals(type) ? "google" : type;
        synchronized (state) {
            if (!link) {
                user.remove("challenger".equals(type) ? "verified_phone" : provider + "_id");
                return Http.Reply.ok(wrap(publicUser(user)));
            }
            if ("challenger".equals(type) || "merge_account".equals(type)) {
                JsonObject challenge = state.first("auth_challenges", c -> "validated".equals(text(c, "state"))
                        && String.valueOf(text(data, "token")).equals(text(c, "token")));
                if (challenge == null) {
                    return Http.Reply.error(400, "invalid_pin", "Validate the code first");
                }
                JsonObject other = userFor(state, "phone", text(challenge, "who"));
                if (other != null && other != user && "merge_account".equals(type)) {
                    // The phone-only account is folded into this one: its ads and its phone move here.
                    for (JsonElement ad : state.list("ads")) {
                        if (text(other, "id").equals(text(ad.getAsJsonObject(), "user_id"))) {
                            ad.getAsJsonObject().addProperty("user_id", text(user, "id"));
                        }
                    }
                    other.remove("phone");
                    other.addProperty("deactivated", true);
                    other.addProperty("merged_into", text(user, "id"));
                } else if (other != null && other != user) {
                    // An account with only this phone (no e-mail) may be merged; one with an e-mail stays apart.
                    return text(other, "email") == null
                            ? Http.Reply.error(409, "account_merge_valid", "This phone belongs to an account that can be merged")
                            : Http.Reply.error(409, "phone_account_in_use", "This phone belongs to another account");
                }
                challenge.addProperty("state", "used");
                user.addProperty("phone", text(challenge, "who"));
                user.addProperty("verified_phone", text(challenge, "who"));
                return Http.Reply.ok(wrap(publicUser(user)));
            }
            JsonObject claims = claims(text(data, "token"));
            if (claims == null || !provider.equals(text(claims, "iss"))) {
                return Http.Reply.error(400, "invalid_token", "The " + type + " token is not valid");
            }
            JsonObject other = state.first("users", u -> u != user && text(claims, "sub").equals(text(u, provider + "_id")));
            if (other != null) {
                return Http.Reply.error(409, "account_in_use", "This account is linked to another user");
            }
            user.addProperty(provider + "_id", text(claims, "sub"));
            boolean forceImage = data.has("force_image") && data.get("force_image").getAsBoolean();
            if (forceImage && text(claims, "picture") != null) {
                JsonObject image = new JsonObject();
                image.addProperty("id", state.newId());
                image.addProperty("url", text(claims, "picture"));
                JsonArray images = new JsonArray();
                images.add(image);
                user.add("images", images);
            }
            return Http.Reply.ok(wrap(publicUser(user)));
        }
    }

    /** The user as the app's User and LoginUser entities read it (no password; LoginUser keeps requirePassword). */
    static JsonObject publicUser(JsonObject user) {
        JsonObject out = user.deepCopy();
        out.remove("password");
        out.addProperty("require_password", !user.has("password") || user.get("password").isJsonNull());
        out.addProperty("requirePassword", out.get("require_password").getAsBoolean());
        out.addProperty("has_phone", text(user, "phone") != null);
        out.add("badges", ProfileApi.badges(user));
        return out;
    }

    static String imageUrl(JsonObject user) {
        JsonArray images = user.has("images") && user.get("images").isJsonArray() ? user.getAsJsonArray("images") : null;
        return images == null || images.size() == 0 ? null : text(images.get(0).getAsJsonObject(), "url");
    }

    // ---- helpers

    static JsonObject wrap(JsonElement data) {
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    static String text(JsonObject object, String field) {
        return object == null || !object.has(field) || object.get(field).isJsonNull() ? null : object.get(field).getAsString();
    }

    static boolean matches(JsonObject user, String password) {
        return password != null && password.equals(text(user, "password"));
    }

    static boolean digits(String value) {
        return value != null && value.replaceAll("[\\s+()-]", "").matches("\\d{6,15}");
    }

    static String jwt(JsonObject claims) {
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        // The header names alg none, yet a random 16-character third part follows; under the JWT
        // standard an unsecured token with alg none has an empty signature part, so these tokens
        // differ from that form while still splitting into the three dot-separated parts that
        // claims() reads.
        return encoder.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + "." + random(16);
    }

    static JsonObject claims(String token) {
        try {
            String body = new String(Base64.getUrlDecoder().decode(token.split("\\.")[1]), StandardCharsets.UTF_8);
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String random(int length) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < length; i++) {
            out.append("abcdefghijklmnopqrstuvwxyz0123456789".charAt(RANDOM.nextInt(36)));
        }
        return out.toString();
    }

    private AuthApi() {
    }
}
