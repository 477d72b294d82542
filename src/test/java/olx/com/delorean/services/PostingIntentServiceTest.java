package olx.com.delorean.services;

import static olx.com.delorean.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.Replacement;
import olx.com.delorean.SignIn;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.entity.ad.Action;
import olx.com.delorean.domain.entity.ad.AdAttribute;
import olx.com.delorean.domain.entity.location.Location;
import olx.com.delorean.domain.entity.location.UserLocation;
import olx.com.delorean.domain.posting.entity.PostingDraft;
import olx.com.delorean.domain.posting.entity.PostingDraftPhoto;
import olx.com.delorean.domain.posting.repository.PostingDraftRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * Job 40: the background service that the end of posting starts uploads the draft's photos and posts the ad; a
 * title the API refuses comes back as the draft's validation error for that field.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PostingIntentServiceTest {

    @Test
    public void uploadsThePhotosAndPostsTheAdThenKeepsARefusedTitle() throws Exception {
        SignIn.as("ana@example.com", "secret1");
        PostingDraftRepository drafts = DeloreanApplication.getInstance().getSessionComponent().getPostingDraftRepository();

        PostingDraft draft = draft("Bici roja rodado 26", "1500");
        run(draft);
        JsonObject ad = get("/api/v1/users/1001/items?limit=20&cursor=0").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(drafts.getPostedAd().getId(), ad.get("id").getAsString());
        assertEquals("Bici roja rodado 26", ad.get("title").getAsString());
        assertEquals(1500, ad.getAsJsonObject("price").getAsJsonObject("value").get("raw").getAsInt());
        assertEquals(-34.6, ad.getAsJsonArray("locations").get(0).getAsJsonObject().get("latitude").getAsDouble(), 1e-6);
        assertEquals(2, ad.getAsJsonArray("images").size());
        String photoUrl = ad.getAsJsonArray("images").get(0).getAsJsonObject().get("url").getAsString();
        HttpURLConnection photo = (HttpURLConnection) new URL(photoUrl).openConnection();
        assertEquals(200, photo.getResponseCode());
        assertTrue(photo.getContentType().startsWith("image/"));

        run(draft("Bici", "900"));
        PostingDraft stored = drafts.getPostingDraft();
        assertEquals("The title must have between 5 and 70 characters",
                stored.getAdValidationResults().getErrorList().get("title"));
    }

    /** A draft as the posting steps leave it: category, title, description, price, two photos and the place. */
    static PostingDraft draft(String title, String price) throws Exception {
        PostingDraft draft = new PostingDraft();
        draft.setCategoryId("801");
        draft.setTitle(title);
        draft.setDescription("Anda bien, con cambios y luces");
        draft.setPrice(price);
        Map<String, AdAttribute> fields = new HashMap<>();
        fields.put("price", new AdAttribute(price, "Price", price, "price", false));
        draft.setFields(fields);
        List<PostingDraftPhoto> photos = new ArrayList<>();
        photos.add(new PostingDraftPhoto.Builder().path(SignIn.photo("front.jpg", Color.RED)).action(Action.ADD).build());
        photos.add(new PostingDraftPhoto.Builder().path(SignIn.photo("side.jpg", Color.BLUE)).action(Action.ADD).build());
        draft.setPhotos(photos);
        draft.setUserLocation(new UserLocation(new Location(-34.6, -58.38), null, false));
        return draft;
    }

    /** Runs the service on its own worker thread, as the IntentService does, while the main looper turns. */
    static void run(PostingDraft draft) throws Exception {
        Intent intent = IntentFactory2.getPostingServiceIntent(draft);
        PostingIntentService service = Robolectric.buildService(PostingIntentService.class, intent).create().get();
        Thread worker = new Thread(() -> service.onHandleIntent(intent));
        worker.start();
        waitFor("the posting service", () -> !worker.isAlive());
    }

    static JsonObject get(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(Replacement.base() + path).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
