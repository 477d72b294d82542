/*
 * Replacement of the app's servers (not the app's code): packages, orders and billing (the monetizer API). The
 * catalogue ("packages" of the data file) is listed; an order is created unpaid and only the web checkout stand-in
 * (WebCheckout) marks it paid, which gives the user the package ("user_packages"); a package's units are consumed
 * on an ad. Free ads per category ("free_ads_per_category") give each ad's limits. Orders list with their invoice
 * once paid; billing information is read and saved, a mandatory field left empty refused.
 */
package replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class BillingApi {

    public static void register(Http.Router router, State state) {
        router.on("GET", "api/v1/monetizer/packages", call -> {
            String categoryId = call.query("categoryId");
            String group = call.query("packageGroup");
            // A package without a category is sold in every category; the groups asked are comma-separated.
            JsonArray packages = state.filter("packages", p -> (categoryId == null || !p.has("categoryId")
                    || categoryId.equals(PostingApi.str(p, "categoryId"))) && (group == null || group.isEmpty()
                    || java.util.Arrays.asList(group.split(",")).contains(PostingApi.str(p, "group"))));
            JsonObject data = new JsonObject();
            data.add("packages", packages);
            return monetization(data);
        });
        router.on("GET", "api/v1/monetizer/users/{userId}/packages", call -> {
            JsonObject user = state.userByToken(call.bearer());
            if (user == null || !PostingApi.id(user).equals(call.params.get("userId"))) {
                return Http.Reply.error(401, "unauthorized", "a signed-in user is needed");
            }
            JsonObject data = userPackages(state, call.params.get("userId"), call.query("categoryId"), null);
            String status = call.query("status");
            JsonArray packages = new JsonArray();
            for (JsonElement owned : data.getAsJsonArray("packages")) {
                if (status == null || status.equals(status(owned.getAsJsonObject()))) {
                    packages.add(owned);
                }
            }
            data.add("packages", packages);
            return listing(data);
        });
        router.on("POST", "api/v1/monetizer/packages/consumption", call -> {
            JsonObject user = state.userByToken(call.bearer());
            if (user == null) {
                return Http.Reply.error(401, "unauthorized", "a signed-in user is needed");
            }
            JsonObject request = call.json();
            return listing(userPackages(state, PostingApi.id(user), PostingApi.str(request, "categoryId"),
                    PostingApi.str(request, "feature")));
        });
        router.on("POST", "api/v1/monetizer/packages/consume", call -> consume(state, call));
        router.on("POST", "api/v1/monetizer/orders", call -> {
            JsonObject user = state.userByToken(call.bearer());
            if (user == null) {
                return Http.Reply.error(401, "unauthorized", "a signed-in user is needed");
            }
            JsonObject request = call.json();
            String pricingId = PostingApi.str(request, "packagePricingId");
            JsonObject pack = state.first("packages", p -> p.has("pricing")
                    && pricingId != null && pricingId.equals(PostingApi.str(p.getAsJsonObject("pricing"), "id")));
            if (pack == null) {
                return Http.Reply.error(404, "package_not_found", "no package with pricing " + pricingId);
            }
            // Asked again for an order already paid (the app does so once the checkout said success): that order.
            JsonObject related = state.find("orders", "orderId", PostingApi.str(request, "relatedOrderId"));
            if (related != null && "paid".equals(PostingApi.str(related, "status"))
                    && PostingApi.id(user).equals(PostingApi.str(related, "user_id"))) {
                JsonObject data = new JsonObject();
                data.add("orderId", related.get("orderId"));
                data.add("paymentId", related.get("paymentId"));
                return monetization(data);
            }
            JsonObject order = new JsonObject();
            synchronized (state) {
                order.addProperty("orderId", state.newId());
                order.addProperty("paymentId", state.newId());
                order.addProperty("user_id", PostingApi.id(user));
                order.addProperty("ad_id", PostingApi.str(request, "adId"));
                order.addProperty("package_id", PostingApi.str(pack, "id"));
                JsonObject ad = state.find("ads", "id", PostingApi.str(request, "adId"));
                order.addProperty("category_id", ad == null ? 0 : Integer.parseInt(PostingApi.str(ad, "category_id")));
                int quantity = request.has("quantity") ? Math.max(1, request.get("quantity").getAsInt()) : 1;
                order.addProperty("quantity", quantity);
                order.addProperty("amount", pack.getAsJsonObject("pricing").get("price").getAsDouble() * quantity);
                order.addProperty("createdAt", PostingApi.now());
                order.addProperty("status", "unpaid");
                state.list("orders").add(order);
            }
            JsonObject data = new JsonObject();
            data.add("orderId", order.get("orderId"));
            data.add("paymentId", order.get("paymentId"));
            data.addProperty("redirectUrl", WebCheckout.pageUrl(PostingApi.str(order, "orderId")));
            return monetization(data);
        });
        router.on("GET", "api/v1/monetizer/orders", call -> {
            JsonObject user = state.userByToken(call.bearer());
            if (user == null) {
                return Http.Reply.error(401, "unauthorized", "a signed-in user is needed");
            }
            // The app's "page" is the offset of the first order it asks for (0, then 10, 20...), newest first.
            int offset = call.queryInt("page", 0);
            int size = call.queryInt("pageSize", 20);
            JsonArray mine = state.filter("orders", o -> PostingApi.id(user).equals(PostingApi.str(o, "user_id")));
            JsonArray data = new JsonArray();
            for (int i = mine.size() - 1 - Math.max(offset, 0); i >= 0 && data.size() < size; i--) {
                JsonObject order = mine.get(i).getAsJsonObject();
                JsonObject out = new JsonObject();
                out.addProperty("orderId", order.get("orderId").getAsLong());
                out.add("createdAt", order.get("createdAt"));
                out.addProperty("status", PostingApi.str(order, "status"));
                JsonArray documents = new JsonArray();
                if ("paid".equals(PostingApi.str(order, "status"))) {
                    JsonObject invoice = new JsonObject();
                    invoice.addProperty("id", order.get("orderId").getAsLong());
                    invoice.addProperty("type", "INVOICE");
                    invoice.add("createdAt", order.get("paid_at"));
                    invoice.addProperty("amount", (int) order.get("amount").getAsDouble());
                    invoice.addProperty("uri", "/api/v1/monetizer/orders/" + PostingApi.str(order, "orderId")
                            + "/invoice?type=INVOICE");
                    invoice.addProperty("number", "INV-" + PostingApi.str(order, "orderId"));
                    invoice.addProperty("isCreditsAmount", false);
                    documents.add(invoice);
                }
                out.add("documents", documents);
                data.add(out);
            }
            return PostingApi.data(data);
        });
        router.on("GET", "api/v1/monetizer/orders/{orderId}/invoice", call -> {
            JsonObject user = state.userByToken(call.bearer());
            JsonObject order = state.find("orders", "orderId", call.params.get("orderId"));
            if (order == null || user == null || !PostingApi.id(user).equals(PostingApi.str(order, "user_id"))) {
                return Http.Reply.error(404, "order_not_found", "no order " + call.params.get("orderId"));
            }
            if (!"paid".equals(PostingApi.str(order, "status"))) {
                return Http.Reply.error(409, "order_unpaid", "an unpaid order has no invoice");
            }
            return new Http.Reply(200, "application/pdf", invoicePdf(order));
        });
        router.on("GET", "api/v1/monetizer/billing", call -> {
            JsonObject user = state.userByToken(call.bearer());
            if (user == null) {
                return Http.Reply.error(401, "unauthorized", "a signed-in user is needed");
            }
            JsonObject saved = new JsonObject();
            JsonArray values = new JsonArray();
            JsonObject stored = state.map("billing").getAsJsonObject(PostingApi.id(user));
            if (stored != null) {
                for (Map.Entry<String, JsonElement> field : stored.entrySet()) {
                    JsonObject value = new JsonObject();
                    value.addProperty("id", field.getKey());
                    value.add("value", field.getValue());
                    values.add(value);
                }
            }
            saved.add("data", values);
            JsonObject body = new JsonObject();
            body.add("data", state.map("billing_form"));
            body.add("metadata", saved);
            return Http.Reply.ok(body);
        });
        router.on("POST", "api/v1/monetizer/billing", call -> {
            JsonObject user = state.userByToken(call.bearer());
            if (user == null) {
                return Http.Reply.error(401, "unauthorized", "a signed-in user is needed");
            }
            JsonElement sent = call.json().get("data");
            JsonObject fields = sent != null && sent.isJsonObject() ? sent.getAsJsonObject() : new JsonObject();
            for (String field : mandatory(state, fields)) {
                String value = PostingApi.str(fields, field);
                if (value == null || value.trim().isEmpty()) {
                    return Http.Reply.error(400, "mandatory_field", "The field " + field + " is mandatory");
                }
            }
            synchronized (state) {
                state.map("billing").add(PostingApi.id(user), fields.deepCopy());
            }
            return PostingApi.data(fields);
        });
        WebCheckout.register(router, state);
    }

    /** The fields the billing form makes mandatory for these values (its rules, each for any value or one field's value). */
    static java.util.List<String> mandatory(State state, JsonObject fields) {
        java.util.List<String> out = new java.util.ArrayList<>();
        JsonObject form = state.map("billing_form");
        if (form.has("section")) {
            for (JsonElement section : form.getAsJsonArray("section")) {
                for (JsonElement field : section.getAsJsonObject().getAsJsonArray("fields")) {
                    JsonObject f = field.getAsJsonObject();
                    if (f.has("is_mandatory") && f.get("is_mandatory").getAsBoolean()) {
                        out.add(PostingApi.id(f));
                    }
                }
            }
        }
        if (form.has("mandatoryRules")) {
            for (JsonElement rule : form.getAsJsonArray("mandatoryRules")) {
                JsonObject r = rule.getAsJsonObject();
                String filter = PostingApi.str(r, "filter_field");
                if (filter == null || filter.isEmpty() || String.valueOf(PostingApi.str(r, "filter_value"))
                        .equals(PostingApi.str(fields, filter))) {
                    for (JsonElement field : r.getAsJsonArray("mandatory_fields")) {
                        out.add(field.getAsString());
                    }
                }
            }
        }
        return out;
    }

    /** The packages the user bought (paid orders), with units left, for a category and feature when given. */
    static JsonObject userPackages(State state, String userId, String categoryId, String feature) {
        JsonArray packages = new JsonArray();
        synchronized (state) {
            for (JsonElement element : state.list("user_packages")) {
                JsonObject owned = element.getAsJsonObject();
                if (!userId.equals(PostingApi.str(owned, "user_id")) || (categoryId != null && !categoryId.isEmpty()
                        && !"0".equals(categoryId) && !categoryId.equals(PostingApi.str(owned, "categoryId")))) {
                    continue;
                }
                boolean hasFeature = feature == null;
                for (JsonElement benefit : owned.getAsJsonArray("features")) {
                    JsonObject b = benefit.getAsJsonObject();
                    hasFeature |= feature != null && java.util.Arrays.asList(feature.split(",")).contains(
                            PostingApi.str(b, "feature")) && b.get("remainingQuantity").getAsInt() > 0;
                }
                if (hasFeature) {
                    JsonObject out = owned.deepCopy();
                    out.remove("user_id");
                    packages.add(out);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("packages", packages);
        return data;
    }

    /** Uses one unit of each named benefit of the user's packages on the ad: a listing makes it live, a feature features it. */
    static Http.Reply consume(State state, Http.Call call) {
        JsonObject user = state.userByToken(call.bearer());
        if (user == null) {
            return Http.Reply.error(401, "unauthorized", "a signed-in user is needed");
        }
        JsonObject request = call.json();
        synchronized (state) {
            JsonObject ad = state.find("ads", "id", PostingApi.str(request, "adId"));
            if (ad == null || !PostingApi.id(user).equals(PostingApi.str(ad, "user_id"))) {
                return Http.Reply.error(404, "item_not_found", "no item " + PostingApi.str(request, "adId") + " of this user");
            }
            JsonArray asked = request.has("features") ? request.getAsJsonArray("features") : new JsonArray();
            if (asked.size() == 0) {
                return Http.Reply.error(400, "no_features", "no package benefit to consume");
            }
            for (JsonElement element : asked) {
                JsonObject wanted = element.getAsJsonObject();
                JsonObject benefit = benefit(state, PostingApi.id(user), PostingApi.str(wanted, "userPackageId"),
                        PostingApi.str(wanted, "feature"));
                if (benefit == null) {
                    return Http.Reply.error(409, "no_units_left", "no unit of " + PostingApi.str(wanted, "feature") + " left");
                }
                benefit.addProperty("remainingQuantity", benefit.get("remainingQuantity").getAsInt() - 1);
                if (!"limit".equalsIgnoreCase(PostingApi.str(wanted, "feature"))) {
                    PostingApi.setStatus(ad, "active", "featured", true);
                } else {
                    PostingApi.setStatus(ad, "active", "active", true);
                    ad.addProperty("paid_listing", true);
                }
            }
            JsonObject body = new JsonObject();
            body.add("data", ad.deepCopy());
            body.addProperty("message", "The package was applied");
            body.addProperty("status", 200);
            return Http.Reply.ok(body);
        }
    }

    static JsonObject benefit(State state, String userId, String userPackageId, String feature) {
        for (JsonElement element : state.list("user_packages")) {
            JsonObject owned = element.getAsJsonObject();
            if (!userId.equals(PostingApi.str(owned, "user_id")) || !String.valueOf(userPackageId)
                    .equals(PostingApi.str(owned, "userPackageId"))) {
                continue;
            }
            for (JsonElement benefit : owned.getAsJsonArray("features")) {
                JsonObject b = benefit.getAsJsonObject();
                if (String.valueOf(feature).equals(PostingApi.str(b, "feature")) && b.get("remainingQuantity").getAsInt() > 0) {
                    return b;
                }
            }
        }
        return null;
    }

    /** Gives the user the package of a paid order (called by WebCheckout when the order is paid). */
    static void grant(State state, JsonObject order) {
        JsonObject pack = state.find("packages", "id", PostingApi.str(order, "package_id"));
        JsonObject owned = new JsonObject();
        owned.addProperty("userPackageId", Integer.parseInt(state.newId()));
        owned.addProperty("user_id", PostingApi.str(order, "user_id"));
        owned.add("orderId", order.get("orderId"));
        owned.addProperty("name", PostingApi.str(pack, "name"));
        owned.add("categoryId", pack.has("categoryId") ? pack.get("categoryId") : order.get("category_id"));
        owned.addProperty("countryLevel", true);
        java.time.Instant now = java.time.Instant.now();
        owned.addProperty("startDate", PACKAGE_DATE.format(now));
        owned.addProperty("expiryDate", PACKAGE_DATE.format(now.plus(pack.get("daysToExpire").getAsInt(),
                java.time.temporal.ChronoUnit.DAYS)));
        owned.addProperty("status", "active");
        owned.add("valueProposition", pack.getAsJsonObject("settings").get("value_proposition"));
        JsonArray features = new JsonArray();
        int quantity = order.get("quantity").getAsInt() * pack.get("quantity").getAsInt();
        for (JsonElement feature : pack.getAsJsonArray("features")) {
            JsonObject benefit = new JsonObject();
            benefit.add("feature", feature.getAsJsonObject().get("code"));
            benefit.add("duration", pack.get("duration"));
            benefit.addProperty("originalQuantity", quantity);
            benefit.addProperty("remainingQuantity", quantity);
            benefit.addProperty("unlimitedQuantity", false);
            features.add(benefit);
        }
        owned.add("features", features);
        state.list("user_packages").add(owned);
    }

    /** The dates of a user's package as the app reads them. */
    static final java.time.format.DateTimeFormatter PACKAGE_DATE = java.time.format.DateTimeFormatter
            .ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC);

    /** A user's package is scheduled before its start, expired after its expiry or once no unit is left, else active. */
    static String status(JsonObject owned) {
        java.time.Instant now = java.time.Instant.now();
        if (java.time.Instant.parse(PostingApi.str(owned, "startDate")).isAfter(now)) {
            return "scheduled";
        }
        boolean left = false;
        for (JsonElement benefit : owned.getAsJsonArray("features")) {
            left |= benefit.getAsJsonObject().get("unlimitedQuantity").getAsBoolean()
                    || benefit.getAsJsonObject().get("remainingQuantity").getAsInt() > 0;
        }
        return left && java.time.Instant.parse(PostingApi.str(owned, "expiryDate")).isAfter(now) ? "active" : "expired";
    }

    /** An ad's limits for the user in a category: the free ads the data file allows, less the live ones posted free. */
    static JsonObject limits(State state, String userId, String categoryId) {
        int total = state.root.has("free_ads_per_category") ? state.root.get("free_ads_per_category").getAsInt() : 3;
        JsonArray used = state.filter("ads", ad -> userId.equals(PostingApi.str(ad, "user_id"))
                && String.valueOf(categoryId).equals(PostingApi.str(ad, "category_id"))
                && !ad.has("paid_listing") && "active".equals(PostingApi.statusOf(ad)));
        int free = Math.max(0, total - used.size());
        JsonObject limits = new JsonObject();
        limits.addProperty("category_id", categoryId == null ? 0 : Integer.parseInt(categoryId));
        limits.addProperty("free_count", free);
        limits.addProperty("free_limit_available", free > 0);
        limits.addProperty("free_limit_duration", 30);
        limits.addProperty("paid_available", state.list("packages").size() > 0);
        limits.addProperty("total_free_count", total);
        return limits;
    }

    static Http.Reply monetization(JsonElement data) {
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.addProperty("status", "success");
        body.addProperty("httpCode", 200);
        return Http.Reply.ok(body);
    }

    static Http.Reply listing(JsonElement data) {
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.addProperty("message", "");
        body.addProperty("status", 200);
        return Http.Reply.ok(body);
    }

    /** A one-page PDF naming the order, its package and amount. */
    static byte[] invoicePdf(JsonObject order) {
        String text = "Invoice INV-" + PostingApi.str(order, "orderId") + " package " + PostingApi.str(order, "package_id")
                + " amount " + PostingApi.str(order, "amount");
        String stream = "BT /F1 12 Tf 50 750 Td (" + text + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private BillingApi() {
    }
}
