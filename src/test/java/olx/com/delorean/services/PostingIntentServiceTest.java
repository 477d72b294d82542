/*
 * Signs in as Ana, builds a draft with Seller.draft and posts it with Seller.post. It then reads
 * the user's first listed item from Replacement and checks that its id matches the repository's
 * posted ad. It also checks the title, the raw price 1500, the latitude -34.6, two images, and
 * that the first image URL answers 200 with an image content type. A second draft titled "Mesa",
 * four letters long, is then posted, and the stored draft must carry the API's error for the
 * title.
 */
package olx.com.delorean.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import java.net.HttpURLConnection;
import java.net.URL;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.Seller;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.posting.entity.PostingDraft;
import olx.com.delorean.domain.posting.repository.PostingDraftRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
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
        Screens.signIn("ana@example.com", "secret1");
        PostingDraftRepository drafts = DeloreanApplication.getInstance().getSessionComponent().getPostingDraftRepository();

        PostingDraft draft = Seller.draft("820", "Mesa de roble", "1500");
        Seller.post(draft);
        // The first page of user 1001's items (limit 20, cursor 0) is read, and its first element
        // is taken as the ad just posted.
        JsonObject ad = Replacement.get("/api/v1/users/1001/items?limit=20&cursor=0").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(drafts.getPostedAd().getId(), ad.get("id").getAsString());
        assertEquals("Mesa de roble", ad.get("title").getAsString());
        assertEquals(1500, ad.getAsJsonObject("price").getAsJsonObject("value").get("raw").getAsInt());
        // Doubles are compared with a 1e-6 tolerance.
        assertEquals(-34.6, ad.getAsJsonArray("locations").get(0).getAsJsonObject().get("latitude").getAsDouble(), 1e-6);
        assertEquals(2, ad.getAsJsonArray("images").size());
        String photoUrl = ad.getAsJsonArray("images").get(0).getAsJsonObject().get("url").getAsString();
        // An HTTP request to the returned image URL shows the uploaded photo is served back.
        HttpURLConnection photo = (HttpURLConnection) new URL(photoUrl).openConnection();
        assertEquals(200, photo.getResponseCode());
        assertTrue(photo.getContentType().startsWith("image/"));

        Seller.post(Seller.draft("820", "Mesa", "900"));
        // After a refused post the draft stays in the repository, with the validation errors
        // attached per field.
        PostingDraft stored = drafts.getPostingDraft();
        assertEquals("The title needs at least 5 characters",
                stored.getAdValidationResults().getErrorList().get("title"));
    }
}
