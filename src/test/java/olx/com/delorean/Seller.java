package olx.com.delorean;

import static olx.com.delorean.Screens.tap;
import static olx.com.delorean.Screens.type;
import static olx.com.delorean.Screens.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.letgo.ar.R;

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
import olx.com.delorean.services.PostingIntentService;

import org.robolectric.Robolectric;

/**
 * A seller among the replacement's users: signed in through the login screens' e-mail steps; photos as the gallery
 * hands them over; ads posted by the app's posting service from a draft as the posting steps leave it.
 */
public final class Seller {

    public static UserSessionRepository signIn(String email, String password) throws Exception {
        Screens.locatedCountry();
        Activity login = Screens.open(LoginActivity.getLoginIntent());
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
        draft.setDescription("Anda bien, con cambios y luces");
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
        Intent intent = IntentFactory2.getPostingServiceIntent(draft);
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

    private Seller() {
    }
}
