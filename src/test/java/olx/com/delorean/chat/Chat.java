package olx.com.delorean.chat;

import static olx.com.delorean.Screens.tap;
import static olx.com.delorean.Screens.type;
import static olx.com.delorean.Screens.waitFor;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.letgo.ar.R;
import com.zenvovik.xmppchat.dto.IMessage;
import com.zenvovik.xmppchat.entities.Account;
import com.zenvovik.xmppchat.xml.Element;
import com.zenvovik.xmppchat.xmpp.XmppConnection;
import com.zenvovik.xmppchat.xmpp.jid.Jid;
import com.zenvovik.xmppchat.xmpp.stanzas.MamPacket;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.chat.message.activity.ChatActivity;
import olx.com.delorean.main.BottomNavActivity;

/**
 * The chat jobs' two sides: the app's user logs in through the login screens, and the other user is a second
 * device, the chat library's own XMPP client logged in with the token the marketplace API gave it.
 */
public final class Chat {

    /** The home screen, as the app shows it again after the login, with its chat tab tapped. */
    static BottomNavActivity inbox() throws Exception {
        BottomNavActivity home = Screens.homeAgain();
        Screens.tab(home, R.id.navigation_chat);
        return home;
    }

    /** Taps the inbox's tab: its pager slides to the tab's page as the frames drawn run the pager's scroll. */
    static void inboxTab(BottomNavActivity home, int position) throws InterruptedException {
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(position).select();
        ViewPager pager = home.findViewById(R.id.inbox_view_pager);
        waitFor("the inbox's page " + position + " in sight", () -> {
            pager.computeScroll();
            return pager.getScrollX() == position * pager.getWidth();
        });
    }

    /** Logs the user in, opens the chat inbox and waits until the chat has logged in under the user's id. */
    static BottomNavActivity online(String email, String password, String userId) throws Exception {
        Screens.signIn(email, password);
        BottomNavActivity home = inbox();
        waitFor("the chat login", () -> logged("XMPP login " + userId + "_ar -> success"));
        return home;
    }

    /** Taps the inbox row of the message once it shows the ad's title; the conversation shows the message. */
    static ChatActivity open(BottomNavActivity home, String text) throws Exception {
        waitFor("the row", () -> ChatScreensTest.tab(home, "ALL").containsAll(List.of(text, "iPhone 12 128GB")));
        Screens.tapRow(home.findViewById(R.id.rv_delorean_list), text);
        ChatActivity chat = Screens.next(home, ChatActivity.class);
        waitFor("the message", () -> Screens.shows(chat, text));
        return chat;
    }

    /** Types the text into the conversation's field and taps its send button. */
    static void send(Activity chat, String text) {
        Screens.type(chat, R.id.edit_message, text);
        Screens.tap(((ViewGroup) chat.findViewById(R.id.send_msg_btn_container)).getChildAt(0));
    }

    static boolean logged(String line) {
        return Replacement.log().stream().anyMatch(l -> l.startsWith(line));
    }

    /** The other user's device: logs in to the API for its chat token, then to the XMPP server. */
    static final class Peer {
        final String userId;
        final String token;
        final XmppConnection connection;
        final List<MamPacket> received = new CopyOnWriteArrayList<>();
        /** The chat API's token that the XMPP server gave the login. */
        volatile String chatToken;

        Peer(String email, String password) throws Exception {
            JsonObject login = new JsonObject();
            login.addProperty("grantType", "password");
            login.addProperty("email", email);
            login.addProperty("password", password);
            JsonObject data = Replacement.call("POST", "/api/v1/auth/login", login.toString()).getAsJsonObject()
                    .getAsJsonObject("data");
            userId = data.get("user_id").getAsString();
            token = data.get("access_token").getAsString();
            Account account = new Account(Jid.fromString(userId + "_ar@ar/peer"), data.get("chat_token").getAsString());
            account.setHostname("127.0.0.1");
            account.setPort(Replacement.xmppPort);
            connection = new XmppConnection(account, (from, packet) -> received.add(packet), (from, packet) -> {
                Element jwt = packet.findChild("query", "jabber:iq:jwt");
                if (jwt != null) {
                    chatToken = jwt.findChildContent("jwt");
                }
            }, null);
            account.setXmppConnection(connection);
            connection.connect();
            // A login left hanging (seen once on a loaded two-core machine) is made again, as the device's chat would.
            long[] retry = {System.currentTimeMillis() + 20000};
            waitFor("the other user online", () -> {
                if (!connection.isConnected() && System.currentTimeMillis() > retry[0]) {
                    connection.disconnect();
                    connection.connect();
                    retry[0] = System.currentTimeMillis() + 20000;
                }
                return connection.isConnected();
            });
        }

        /** Sends a text about the ad to the app's user, as the app's chat builds it. */
        void say(String toUserId, String adId, String text) throws Exception {
            MamPacket packet = new MamPacket();
            packet.setType(0);
            packet.setTo(Jid.fromString(toUserId + "_ar@ar"));
            packet.setId("peer-" + System.nanoTime());
            packet.setBody(text);
            Element extras = new Element("extras", "urn:xmpp:extras");
            extras.addChild("itemId").setContent(adId);
            packet.addChild(extras);
            connection.sendPacket(packet);
        }

        /** Sends a message of the chat's own types (image, voice ...) about the ad, as the app's chat builds it. */
        void send(String toUserId, String adId, IMessage content) throws Exception {
            MamPacket packet = new MamPacket();
            packet.setType(0);
            packet.setTo(Jid.fromString(toUserId + "_ar@ar"));
            packet.setId("peer-" + System.nanoTime());
            packet.setBody(content.getBody());
            content.getExtras().getExtras().put("itemId", adId);
            packet.addChild(content.getExtras().toElement());
            connection.sendPacket(packet);
        }

        /** Uploads the file to the chat API's media path ("images" or "voice") as the app's chat does; its answer. */
        JsonObject upload(String kind, String part, File file, String contentType) throws Exception {
            Request request = new Request.Builder().url(Replacement.base() + "/chat/v1/media/" + kind)
                    .header("Authorization", "Bearer " + chatToken)
                    .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart(part, file.getName(),
                            RequestBody.create(MediaType.parse(contentType), file)).build()).build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                return JsonParser.parseString(response.body().string()).getAsJsonObject();
            }
        }

        boolean got(String body) {
            return received.stream().anyMatch(p -> body.equals(p.getBody()));
        }
    }

    private Chat() {
    }
}
