/*
 * Replacement of the app's servers (not the app's code): the chat's intervention sender. An operator (or a run) asks
 * it to send one of the interventions the chat startup lists (state "chat_interventions") to a user about its
 * conversation with another user on an ad; it sends it over XMPP from the chat domain, as an <intervention> element
 * (urn:xmpp:intervention) of a message without body, and keeps what it sent in the state list "chat_interventions_sent".
 */
package replacement;

import com.google.gson.JsonObject;

import org.apache.vysper.xmpp.addressing.EntityImpl;
import org.apache.vysper.xmpp.delivery.failure.IgnoreFailureStrategy;
import org.apache.vysper.xmpp.stanza.StanzaBuilder;

import java.util.UUID;

public final class InterventionApi {

    static final String NAMESPACE = "urn:xmpp:intervention";

    public static void register(Http.Router router, State state) {
        router.on("POST", "admin/chat/interventions", call -> {
            JsonObject body = call.json();
            String user = body.has("user_id") ? body.get("user_id").getAsString() : null;
            String counterpart = body.has("counterpart_id") ? body.get("counterpart_id").getAsString() : null;
            String item = body.has("item_id") ? body.get("item_id").getAsString() : null;
            if (user == null || counterpart == null || item == null || !body.has("intervention_id")) {
                return Http.Reply.error(400, "invalid_request", "user_id, counterpart_id, item_id and intervention_id are required");
            }
            int metadataId = body.get("intervention_id").getAsInt();
            if (state.find("chat_interventions", "id", metadataId) == null) {
                return Http.Reply.error(404, "not_found", "no intervention " + metadataId);
            }
            if (state.find("users", "id", user) == null || state.find("users", "id", counterpart) == null) {
                return Http.Reply.error(404, "not_found", "no such user");
            }
            JsonObject sent = new JsonObject();
            sent.addProperty("id", UUID.randomUUID().toString());
            sent.addProperty("user_id", user);
            sent.addProperty("counterpart_id", counterpart);
            sent.addProperty("item_id", item);
            sent.addProperty("intervention_id", metadataId);
            sent.addProperty("timestamp", System.currentTimeMillis());
            synchronized (state) {
                state.list("chat_interventions_sent").add(sent);
            }
            StanzaBuilder message = new StanzaBuilder("message", "jabber:client")
                    .addAttribute("from", XmppServer.domain).addAttribute("to", XmppServer.jidOf(user))
                    .addAttribute("id", "intervention-" + sent.get("id").getAsString()).addAttribute("type", "chat")
                    .startInnerElement("intervention", NAMESPACE).addAttribute("id", sent.get("id").getAsString())
                    .addAttribute("interventionId", String.valueOf(metadataId))
                    .addAttribute("counterpartId", XmppServer.jidOf(counterpart)).addAttribute("itemId", item);
            XmppServer.context.getStanzaRelay().relay(EntityImpl.parse(XmppServer.jidOf(user)),
                    message.endInnerElement().build(), new IgnoreFailureStrategy());
            Server.log("XMPP intervention " + metadataId + " -> " + user + " about " + counterpart + "/" + item);
            return Http.Reply.json(201, sent);
        });
    }

    private InterventionApi() {
    }
}
