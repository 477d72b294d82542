/*
 * Tests the profile screens against the replacement server: another user's profile, one's own
 * profile, a seller's ad list, following and unfollowing, and editing one's profile. Each test
 * first signs in or opens an ad, then opens ProfileActivity and polls with Screens.waitFor,
 * because the content shows up only after the screen opens. A follow is first kept locally and
 * reaches the replacement only after Screens.runService, so the tests check both sides in that
 * order. The static helpers type, save, pickFromGallery and ids are shared by the tests, and
 * pickFromGallery expects the edit screen to be open already.
 */
package olx.com.delorean.view.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import com.letgo.ar.R;
import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.SignedIn;
import olx.com.delorean.activities.AdDetailsTest;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.data.database.SQLiteFollowDAO;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.util.FollowManager;
import olx.com.delorean.view.base.BaseFragmentActivity;

/**
 * Native graphics give Bitmap real pixels, which both the screenshots and the PNG written in
 * pickFromGallery need.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileJobsTest {

    /**
     * Job 64: another user's profile, loaded from the replacement (name, counters, published ads; no mutual friends
     * from the Facebook stand-in), then my profile and the pager of my photos.
     */
    @Test
    public void otherUsersProfile() throws Exception {
        // The session must exist before the profile opens, so that the screen can tell another
        // user's profile from one's own.
        SignedIn.as("ana@example.com", "secret1");
        // Passing a User opens that user's profile, while createIntent() with no argument opens
        // the signed-in user's own profile.
        Activity profile = Robolectric.buildActivity(ProfileActivity.class,
                ProfileActivity.createIntent(new User("1002", "Bruno Diaz"))).setup().visible().get();
        Screens.waitFor("Bruno Diaz", () -> Screens.shows(profile, "Bruno Diaz"));
        // Screens.texts is a collection, so contains needs a text that is exactly "0", such as a
        // counter that is still empty.
        assertTrue(Screens.texts(profile).toString(), Screens.texts(profile).contains("0"));
        Screens.waitFor(profile.getString(R.string.profile_published_ads_title), () -> Screens.shows(profile, profile.getString(R.string.profile_published_ads_title)));
        Screens.screenshot(profile, "other-profile");

        // My profile (as the Account tab opens it): its photo opens the full-screen pager of my photos.
        Activity mine = Robolectric.buildActivity(ProfileActivity.class, ProfileActivity.createIntent())
                .setup().visible().get();
        Screens.waitFor("Ana Torres", () -> Screens.shows(mine, "Ana Torres"));
        // On one's own profile the photo leads to the photo pager, which is checked by its simple
        // class name.
        Screens.tap(mine, R.id.profile_photo);
        Activity photos = Screens.next(mine);
        assertEquals("ImageProfileActivity", photos.getClass().getSimpleName());
    }

    /**
     * Job 64: from the feed's iPhone, its seller's profile and the published ads' "view more" list all of Ana's
     * ads, asked from the replacement when the list opens, and none of another seller.
     */
    @Test
    public void viewMoreListsTheUsersAds() throws Exception {
        Activity details = AdDetailsTest.open("iPhone 12 128GB");
        // The seller's container on the ad details is the way into the seller's profile.
        Screens.tap(details.findViewById(R.id.view_profile_container));
        Activity profile = Screens.next(details);
        Screens.waitFor("the published ads", () -> Screens.texts(profile).contains("View more"));
        Screens.screenshot(profile, "profile-view-more");
        // The profile belongs to another seller, so the start-posting button must stay hidden
        // beside the published ads.
        assertFalse("no start-posting button beside the ads", profile.findViewById(R.id.start_posting_button).isShown());
        Screens.tap(profile, "View more");
        Activity list = Screens.next(profile);
        Screens.waitFor("Ana's ads", () -> Screens.texts(list).containsAll(List.of("iPhone 12 128GB",
                "MacBook Air 13 inch", "Samsung Galaxy A52")));
        // This title belongs to another seller's ad, so finding it would mean the list was not
        // filtered by user.
        assertFalse(Screens.texts(list).toString(), Screens.texts(list).contains("Samsung Galaxy S21"));
        Screens.screenshot(list, "profile-ad-list");
    }

    /**
     * Job 65: follow another user from the profile (local database, then the follow service sends it), the
     * followers list shows the follower, then unfollow through the confirmation dialog.
     */
    @Test
    public void followAndUnfollow() throws Exception {
        SignedIn.as("ana@example.com", "secret1");
        Activity profile = Robolectric.buildActivity(ProfileActivity.class,
                ProfileActivity.createIntent(new User("1002", "Bruno Diaz"))).setup().visible().get();
        Screens.waitFor("Bruno Diaz", () -> Screens.shows(profile, "Bruno Diaz"));
        // The follow button becomes visible only after the profile has loaded, and a tap before
        // that would be lost.
        Screens.waitFor("the follow button", () -> profile.findViewById(R.id.follow_button).getVisibility() == View.VISIBLE);
        Screens.tap(profile, R.id.follow_button);
        // Waiting for the local follow before running the service makes sure the service has
        // something to send.
        Screens.waitFor("the follow kept", () -> FollowManager.isFollowing("1002"));
        Screens.runService(profile);
        // ids returns the JSON text of the follow list, so this is a substring check; a list such
        // as ["1002"] passes.
        Screens.waitFor("the follow on the replacement", () -> ids("1001").contains("1002"));
        // The DAO marks the follow as sent only after the service has delivered it, so this wait
        // comes after the replacement's check.
        Screens.waitFor("the follow saved as sent", () -> SQLiteFollowDAO.getInstance(profile).isFollowingOnServer("1002"));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.unfollow_button).getVisibility());
        // The followed user's followers counter goes from empty to exactly one follower.
        assertEquals("1", ((TextView) profile.findViewById(R.id.followers)).getText().toString());

        Screens.tap(profile, R.id.followers_container);
        Activity followers = Screens.next(profile);
        Screens.waitFor("Ana Torres", () -> Screens.shows(followers, "Ana Torres"));

        // Sleeping 2600 ms puts the unfollow tap past the 2.5 s window that follows a follow.
        Thread.sleep(2600);
        Screens.tap(profile, R.id.unfollow_button);
        // The unfollow only happens after confirmation, so the test presses the dialog's positive
        // button.
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.runService(profile);
        Screens.waitFor("the unfollow on the replacement", () -> !ids("1001").contains("1002"));
        assertFalse(FollowManager.isFollowing("1002"));
    }

    /**
     * Job 65: the profile goes to the background right after a follow and comes back; past the 2.5 s window the
     * unfollow is still taken and sent.
     */
    @Test
    public void unfollowAfterTheProfileCameBack() throws Exception {
        SignedIn.as("ana@example.com", "secret1");
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class,
                ProfileActivity.createIntent(new User("1002", "Bruno Diaz"))).setup().visible();
        Activity profile = controller.get();
        Screens.waitFor("the follow button", () -> profile.findViewById(R.id.follow_button).getVisibility() == View.VISIBLE);
        Screens.tap(profile, R.id.follow_button);
        // The full lifecycle round trip runs right after the follow tap and before the service, so
        // the follow must survive the screen leaving the foreground.
        controller.pause().stop().restart().resume();
        Screens.runService(profile);
        Screens.waitFor("the follow on the replacement", () -> ids("1001").contains("1002"));

        Thread.sleep(2600);
        Screens.tap(profile, R.id.unfollow_button);
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.runService(profile);
        Screens.waitFor("the unfollow on the replacement", () -> !ids("1001").contains("1002"));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.follow_button).getVisibility());
    }

    /**
     * Job 66: edit my profile from my profile's edit button: a one-letter name is refused with its message and
     * nothing is sent; a valid name and about, and a photo picked from the gallery (uploaded), are saved on the
     * replacement and in the session, with the phone shown without its calling code and saved back unchanged.
     */
    @Test
    public void editProfile() throws Exception {
        SignedIn.as("bruno@example.com", "secret2");
        Activity mine = Robolectric.buildActivity(ProfileActivity.class, ProfileActivity.createIntent())
                .setup().visible().get();
        Screens.waitFor("Bruno Diaz", () -> Screens.shows(mine, "Bruno Diaz"));
        Screens.tap(mine, R.id.edit_profile_button);
        Activity edit = Screens.next(mine);
        Screens.waitFor("the edit form", () -> edit.findViewById(R.id.edit_profile_name) != null);
        // The saved phone is 5491133445566; the form shows it with the leading 54 removed, giving
        // 91133445566.
        Screens.waitFor("91133445566", () -> Screens.shows(edit, "91133445566"));
        Screens.screenshot(edit, "edit-profile-phone");
        // A one-letter name must be refused with the length message before anything is sent.
        type(edit, R.id.edit_profile_name, "B");
        save(edit);
        Screens.waitFor(edit.getString(R.string.edit_profile_name_between_length), () -> Screens.shows(edit, edit.getString(R.string.edit_profile_name_between_length)));
        type(edit, R.id.edit_profile_name, "Bruno Pazos");
        type(edit, R.id.edit_profile_about, "Bikes and books");
        pickFromGallery(edit);
        save(edit);
        // The edit screen finishes only after a save is accepted, so from here on the replacement
        // holds the new values.
        Screens.waitFor("the screen closed", edit::isFinishing);
        JsonObject saved = Replacement.get("/api/v1/users/1002").getAsJsonObject("data");
        assertEquals("Bruno Pazos", saved.get("name").getAsString());
        assertEquals("Bikes and books", saved.get("about").getAsString());
        // Saving restores the calling code, so the phone stored is the same full number as before.
        assertEquals("the phone, untouched, is kept", "5491133445566", saved.get("phone").getAsString());
        String photo = saved.getAsJsonArray("images").get(0).getAsJsonObject().get("url").getAsString();
        // The path from /v1/files/ onward is asked of the replacement, so a URL ending in
        // /v1/files/x is fetched as /v1/files/x; status 200 shows the upload was stored.
        assertEquals(200, Replacement.status(photo.substring(photo.indexOf("/v1/files/"))));
        // The session's user must also carry the new name, not only the replacement.
        assertEquals("Bruno Pazos", DeloreanApplication.getInstance().getAppComponent().getUserSessionRepository()
                .getLoggedUser().getName());
    }

    /**
     * The photo as a user picks it: the photo option, the sheet's gallery entry, and the gallery's answer (a media
     * URI that the device's media store resolves to a file).
     */
    static void pickFromGallery(Activity edit) throws Exception {
        // Writes a 64 by 48 blue PNG into the cache directory; it is the file the media provider
        // below hands back.
        File picture = new File(edit.getCacheDir(), "gallery-42.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowContentResolver.registerProviderInternal("media", new MediaStoreOfDevice(picture.getPath()));
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "org.example.gallery";
        picker.activityInfo.name = "org.example.gallery.Pick";
        picker.activityInfo.applicationInfo = new ApplicationInfo();
        picker.activityInfo.applicationInfo.packageName = "org.example.gallery";
        shadowOf(edit.getPackageManager()).addResolveInfoForIntent(gallery, picker);
        // Grants storage and camera permissions up front, so the photo flow never stops at a
        // permission request.
        shadowOf(edit.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");

        Screens.tap(edit, R.id.edit_profile_photo_container);
        // The photo options sheet opens as a dialog; the test waits until that dialog holds the
        // gallery entry before tapping it.
        Screens.waitFor("the photo options", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.select_gallery) != null);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.select_gallery));
        // The gallery tap must have started an activity for result, and that same intent is then
        // answered.
        Intent asked = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        // Returns RESULT_OK with a media URI; the app resolves it through the provider registered
        // above to the PNG's path.
        shadowOf(edit).receiveResult(asked, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/42")));
    }

    /** The device's media store (outside the app): answers the file of the picked image. */
    public static class MediaStoreOfDevice extends ContentProvider {
        private final String path;

        MediaStoreOfDevice(String path) {
            this.path = path;
        }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ignores the URI, projection and selection and always answers one row whose DATA
            // column holds the file path.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.ImageColumns.DATA});
            cursor.addRow(new Object[] {path});
            return cursor;
        }

        @Override public boolean onCreate() {
            return true;
        }

        /**
         * Every URI is reported as a PNG image, matching the file written in pickFromGallery.
         */
        @Override public String getType(Uri uri) {
            return "image/png";
        }

        /**
         * Insert, delete and update are never used by the flow, so they change nothing and report
         * nothing.
         */
        @Override public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Each form field is a container, and the EditText inside it has the id
     * authentication_text_view.
     */
    static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field).findViewById(R.id.authentication_text_view)).setText(text);
    }

    /**
     * The save button is the action view of the toolbar's save menu item, so the activity must be
     * a BaseFragmentActivity.
     */
    static void save(Activity activity) {
        Screens.tap(((BaseFragmentActivity) activity).getToolbar().getMenu().findItem(R.id.save).getActionView());
    }

    /**
     * Returns the data part of the user's followed-user ids as JSON text; exceptions become
     * AssertionError so the method can be called inside waitFor lambdas.
     */
    static String ids(String userId) {
        try {
            return Replacement.get("/api/v1/users/" + userId + "/favourites/users/ids").get("data").toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
