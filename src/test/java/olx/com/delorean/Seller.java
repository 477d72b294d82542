package olx.com.delorean;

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
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.letgo.ar.R;
import com.zenvovik.xmppchat.services.XmppConnectionService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import olx.com.delorean.activities.LoginActivity;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.entity.ad.Action;
import olx.com.delorean.domain.entity.ad.AdAttribute;
import olx.com.delorean.domain.entity.location.Location;
import olx.com.delorean.domain.entity.location.UserLocation;
import olx.com.delorean.domain.posting.entity.PostingDraft;
import olx.com.delorean.domain.posting.entity.PostingDraftPhoto;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.main.BottomNavActivity;
import olx.com.delorean.services.PostingIntentService;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * A seller among the replacement's users: signed in through the login screens' e-mail steps; photos as the gallery
 * hands them over; ads posted by the app's posting service from a draft as the posting steps leave it.
 */
public final class Seller {

    private static ActivityController<BottomNavActivity> home;
    private static ShadowActivity.IntentForResult pending;

    public static UserSessionRepository signIn(String email, String password) throws Exception {
        Screens.locatedCountry();
        Activity login = Screens.open(LoginActivity.getLoginIntent());
        waitFor("the login methods", () -> login.findViewById(R.id.authentication_email) != null
                && login.findViewById(R.id.authentication_email).isShown());
        tap(login, R.id.authentication_email);
        if (login.findViewById(R.id.accept_button) != null) {
            tap(login, R.id.accept_button);
        }
        type(login, R.id.login_email, email);
        tap(login, R.id.send_button);
        waitFor("the password step", () -> login.findViewById(R.id.login_password) != null);
        type(login, R.id.login_password, password);
        tap(login, R.id.login_button);
        UserSessionRepository session = DeloreanApplication.getInstance().getAppComponent().getUserSessionRepository();
        waitFor("the session", session::isUserLogged);
        return session;
    }

    /**
     * The home screen as the app shows it again after the login. Its chat binds its service, and Android would
     * hand it the manifest's XmppConnectionService's binder (the host, Robolectric, needs to be told).
     */
    public static BottomNavActivity home() throws Exception {
        XmppConnectionService service = Robolectric.buildService(XmppConnectionService.class).create().get();
        Application app = DeloreanApplication.getInstance();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, XmppConnectionService.class),
                service.onBind(new Intent(app, XmppConnectionService.class)));
        home = Robolectric.buildActivity(BottomNavActivity.class, new Intent(app, BottomNavActivity.class)).setup().visible();
        Screens.idle();
        return home.get();
    }

    /** Opens the screen that home started last, home going to the background as Android does it. */
    public static Activity away() throws Exception {
        pending = Shadows.shadowOf(home.get()).getNextStartedActivityForResult();
        if (pending == null) {
            throw new AssertionError("home started no screen");
        }
        home.pause();
        Activity next = Screens.open(pending.intent);
        home.stop();
        return next;
    }

    /** Opens the screen of this type that home started (the login's screens started before it passed over). */
    public static Activity away(Class<? extends Activity> type) throws Exception {
        do {
            pending = Shadows.shadowOf(home.get()).getNextStartedActivityForResult();
            if (pending == null) {
                throw new AssertionError("home started no " + type.getSimpleName());
            }
        } while (pending.intent.getComponent() == null || !pending.intent.getComponent().getClassName().equals(type.getName()));
        home.pause();
        Activity next = Screens.open(pending.intent);
        home.stop();
        return next;
    }

    /** The screen opened by away() has finished: its result comes back to home, which comes to the front again. */
    public static void back(Activity from) {
        home.restart().start();
        Shadows.shadowOf(home.get()).receiveResult(pending.intent, Shadows.shadowOf(from).getResultCode(),
                Shadows.shadowOf(from).getResultIntent());
        home.resume();
        Screens.idle();
    }

    /** Taps the bottom navigation's tab. */
    public static void tab(Activity home, int tab) {
        ((BottomNavigationView) home.findViewById(R.id.navigation_nav)).setSelectedItemId(tab);
        Screens.idle();
    }

    /** The texts of each row of a list, each row drawn by the list's own adapter (the screen shows only the first few). */
    @SuppressWarnings("unchecked")
    public static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(String.join(" | ", ProgramStartTest.texts(holder.itemView, new ArrayList<>())));
        }
        return rows;
    }

    /** Taps the row of the list that shows the text (drawn by the list's own adapter, as in rows). */
    public static void tapRow(RecyclerView list, String text) {
        row(list, text).performClick();
        Screens.idle();
    }

    /** The row of the list that shows the text, drawn by the list's own adapter. */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView list, String text) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (ProgramStartTest.texts(holder.itemView, new ArrayList<>()).contains(text)) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Types into a field's text box (the field view or the box inside it). */
    public static void typeIn(View field, String text) {
        if (field instanceof EditText) {
            ((EditText) field).setText(text);
        } else if (field instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) field).getChildCount(); i++) {
                typeIn(((ViewGroup) field).getChildAt(i), text);
            }
        }
        Screens.idle();
    }

    /** A picture file in the app's storage, as the gallery or the camera leaves one. */
    public static String photo(String name, int color) throws Exception {
        File file = new File(DeloreanApplication.getInstance().getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color == 0 ? Color.RED : color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /** A draft as the posting steps leave it: category, title, description, price, two photos and the place. */
    public static PostingDraft draft(String category, String title, String price) throws Exception {
        PostingDraft draft = new PostingDraft();
        draft.setCategoryId(category);
        draft.setTitle(title);
        draft.setDescription("Buen estado, poco uso");
        draft.setPrice(price);
        Map<String, AdAttribute> fields = new HashMap<>();
        fields.put("price", new AdAttribute(price, "Price", price, "price", false));
        draft.setFields(fields);
        List<PostingDraftPhoto> photos = new ArrayList<>();
        photos.add(new PostingDraftPhoto.Builder().path(photo("front.jpg", Color.RED)).action(Action.ADD).build());
        photos.add(new PostingDraftPhoto.Builder().path(photo("side.jpg", Color.BLUE)).action(Action.ADD).build());
        draft.setPhotos(photos);
        draft.setUserLocation(new UserLocation(new Location(-34.6, -58.38), null, false));
        return draft;
    }

    /** Runs the posting service on its own worker thread, as the IntentService does, while the main looper turns. */
    public static void post(PostingDraft draft) throws Exception {
        posted(IntentFactory2.getPostingServiceIntent(draft));
    }

    /** Runs the posting service that the app started with the intent (see post). */
    public static void posted(Intent intent) throws Exception {
        PostingIntentService service = Robolectric.buildService(PostingIntentService.class, intent).create().get();
        Thread worker = new Thread(() -> {
            try {
                Method handle = PostingIntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
                handle.setAccessible(true);
                handle.invoke(service, intent);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        worker.start();
        waitFor("the posting service", () -> !worker.isAlive());
    }

    /** The replacement's answer to a GET, as JSON. */
    public static JsonObject get(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(Replacement.base() + path).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The replacement's answer to a GET sent with the signed-in user's token, as JSON. */
    public static JsonObject signedGet(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(Replacement.base() + path).openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + DeloreanApplication.getInstance().getAppComponent()
                .getUserSessionRepository().getApiToken().getAccessToken());
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private Seller() {
    }
}
