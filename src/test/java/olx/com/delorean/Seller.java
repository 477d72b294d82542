package olx.com.delorean;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.entity.ad.Action;
import olx.com.delorean.domain.entity.ad.AdAttribute;
import olx.com.delorean.domain.entity.location.Location;
import olx.com.delorean.domain.entity.location.UserLocation;
import olx.com.delorean.domain.posting.entity.PostingDraft;
import olx.com.delorean.domain.posting.entity.PostingDraftPhoto;

/**
 * A seller's things: photos as the gallery hands them over; ads posted by the app's posting service from a draft as
 * the posting steps leave it.
 */
public final class Seller {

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

    /** Runs the posting service with the draft, as the posting's last step starts it. */
    public static void post(PostingDraft draft) throws Exception {
        Screens.runService(IntentFactory2.getPostingServiceIntent(draft));
    }

    private Seller() {
    }
}
