package olx.com.delorean.chat;

import static olx.com.delorean.Screens.tap;
import static olx.com.delorean.Screens.type;
import static olx.com.delorean.Screens.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.letgo.ar.R;
import com.zenvovik.xmppchat.dto.IMessage;
import com.zenvovik.xmppchat.entities.Account;
import com.zenvovik.xmppchat.services.XmppConnectionService;
import com.zenvovik.xmppchat.xml.Element;
import com.zenvovik.xmppchat.xmpp.XmppConnection;
import com.zenvovik.xmppchat.xmpp.jid.Jid;
import com.zenvovik.xmppchat.xmpp.stanzas.MamPacket;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import olx.com.delorean.ProgramStartTest;
import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.chat.message.activity.ChatActivity;
import olx.com.delorean.main.BottomNavActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * The chat jobs' two sides: the app's user logs in through the login screens, and the other user is a second
 * device, the chat library's own XMPP client logged in with the token the marketplace API gave it.
 */
public final class Chat {

    /** Logs the app's user in by e-mail from the start: home, the Account tab, "log in", the e-mail steps. */
    static void login(String email, String password) throws Exception {
        Activity login = Screens.login();
        tap(login, R.id.authentication_email);
        if (login.findViewById(R.id.accept_button) != null) {
            tap(login, R.id.accept_button);
        }
        type(login, R.id.login_email, email);
        tap(login, R.id.send_button);
        waitFor("the password step", () -> login.findViewById(R.id.login_password) != null);
        type(login, R.id.login_password, password);
        tap(login, R.id.login_button);
        waitFor("the session", () -> DeloreanApplication.getInstance().getAppComponent().getUserSessionRepository().isUserLogged());
        waitFor("the login screen to close", login::isFinishing);
    }

    /**
     * What Android does when the chat binds its service: it creates the manifest's XmppConnectionService and hands
     * its binder to the caller (the host, Robolectric, needs to be told).
     */
    public static XmppConnectionService service() {
        XmppConnectionService service = Robolectric.buildService(XmppConnectionService.class).create().get();
        Application app = DeloreanApplication.getInstance();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, XmppConnectionService.class),
                service.onBind(new Intent(app, XmppConnectionService.class)));
        return service;
    }

    /** The home screen, as the app shows it again after the login, with its chat tab tapped. */
    static BottomNavActivity inbox() throws Exception {
        BottomNavActivity home = Screens.open(new Intent(DeloreanApplication.getInstance(), BottomNavActivity.class));
        ((BottomNavigationView) home.findViewById(R.id.navigation_nav)).setSelectedItemId(R.id.navigation_chat);
        Screens.idle();
        return home;
    }

    /** Logs the user in, opens the chat inbox and waits until the chat has logged in under the user's id. */
    static BottomNavActivity online(String email, String password, String userId) throws Exception {
        login(email, password);
        service();
        BottomNavActivity home = inbox();
        waitFor("the chat login", () -> logged("XMPP login " + userId + "_ar -> success"));
        return home;
    }

    /** Taps the row of the list that shows the text. */
    static void tapRow(Activity activity, int listId, String text) {
        RecyclerView list = activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (ProgramStartTest.texts(row, new ArrayList<>()).contains(text)) {
                Screens.tap(row);
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Taps the inbox row of the message once it shows the ad's title; the conversation shows the message. */
    static ChatActivity open(BottomNavActivity home, String text) throws Exception {
        waitFor("the row", () -> ChatScreensTest.tab(home, "ALL").containsAll(List.of(text, "iPhone 12 128GB")));
        tapRow(home, R.id.rv_delorean_list, text);
        ChatActivity chat = Screens.next(home, ChatActivity.class);
        waitFor("the message", () -> Screens.shows(chat, text));
        return chat;
    }

    /** Types the text into the conversation's field and taps its send button. */
    static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.edit_message)).setText(text);
        Screens.idle();
        ((ViewGroup) chat.findViewById(R.id.send_msg_btn_container)).getChildAt(0).performClick();
        Screens.idle();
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
            JsonObject data = post("/api/v1/auth/login", login).getAsJsonObject("data");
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

    static JsonObject post(String path, JsonObject body) throws Exception {
        return post(path, body, null);
    }

    /** Posts as the user of the access token, when there is one. */
    static JsonObject post(String path, JsonObject body, String token) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(Replacement.base() + path).openConnection();
        http.setRequestMethod("POST");
        if (token != null) {
            http.setRequestProperty("Authorization", "Bearer " + token);
        }
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private Chat() {
    }
}
