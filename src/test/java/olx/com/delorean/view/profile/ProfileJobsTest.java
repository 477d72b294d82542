package olx.com.delorean.view.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.letgo.ar.R;
import olx.com.delorean.ScreenRun;
import olx.com.delorean.SignedIn;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.data.database.SQLiteFollowDAO;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.util.FollowManager;
import olx.com.delorean.view.base.BaseFragmentActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileJobsTest {

    /** Job 64: another user's profile, loaded from the replacement: name, counters, no mutual friends. */
    @Test
    public void otherUsersProfile() throws Exception {
        SignedIn.as("local-1001");
        Activity profile = Robolectric.buildActivity(ProfileActivity.class,
                ProfileActivity.createIntent(new User("1002", "Bruno Paz"))).setup().visible().get();
        ScreenRun.shows(profile, "Bruno Paz");
        assertTrue(ScreenRun.texts(profile).toString(), ScreenRun.texts(profile).contains("0"));
        ScreenRun.screenshot(profile, "other-profile");
    }

    /**
     * Job 65: follow another user from the profile (local database, then the follow service sends it), the
     * followers list shows the follower, then unfollow through the confirmation dialog.
     */
    @Test
    public void followAndUnfollow() throws Exception {
        SignedIn.as("local-1001");
        Activity profile = Robolectric.buildActivity(ProfileActivity.class,
                ProfileActivity.createIntent(new User("1002", "Bruno Paz"))).setup().visible().get();
        ScreenRun.shows(profile, "Bruno Paz");
        ScreenRun.click(profile, R.id.follow_button);
        assertTrue(FollowManager.isFollowing("1002"));
        ScreenRun.runService(profile);
        ScreenRun.until("the follow on the replacement", () -> ids("1001").contains("1002"));
        ScreenRun.until("the follow saved as sent", () -> SQLiteFollowDAO.getInstance(profile).isFollowingOnServer("1002"));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.unfollow_button).getVisibility());
        assertEquals("1", ((TextView) profile.findViewById(R.id.followers)).getText().toString());

        ScreenRun.click(profile, R.id.followers_container);
        Activity followers = ScreenRun.next(profile);
        ScreenRun.shows(followers, "Ana Diaz");

        Thread.sleep(2600);
        ScreenRun.click(profile, R.id.unfollow_button);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ScreenRun.runService(profile);
        ScreenRun.until("the unfollow on the replacement", () -> !ids("1001").contains("1002"));
        assertFalse(FollowManager.isFollowing("1002"));
    }

    /**
     * Job 66: edit my profile from my profile's edit button: a one-letter name is refused with its message and
     * nothing is sent; a valid name and about are saved on the replacement and in the session.
     */
    @Test
    public void editProfile() throws Exception {
        SignedIn.as("local-1002");
        Activity mine = Robolectric.buildActivity(ProfileActivity.class, ProfileActivity.createForceUpdateObserver())
                .setup().visible().get();
        ScreenRun.shows(mine, "Bruno Paz");
        ScreenRun.click(mine, R.id.edit_profile_button);
        Activity edit = ScreenRun.next(mine);
        type(edit, R.id.edit_profile_name, "B");
        save(edit);
        ScreenRun.shows(edit, edit.getString(R.string.edit_profile_name_between_length));
        type(edit, R.id.edit_profile_name, "Bruno Pazos");
        type(edit, R.id.edit_profile_about, "Bikes and books");
        save(edit);
        ScreenRun.until("the screen closed", edit::isFinishing);
        JsonObject saved = SignedIn.get("api/v1/users/1002", null).getAsJsonObject("data");
        assertEquals("Bruno Pazos", saved.get("name").getAsString());
        assertEquals("Bikes and books", saved.get("about").getAsString());
        assertEquals("Bruno Pazos", DeloreanApplication.getInstance().getAppComponent().getUserSessionRepository()
                .getLoggedUser().getName());
    }

    static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field).findViewById(R.id.authentication_text_view)).setText(text);
    }

    static void save(Activity activity) {
        ((BaseFragmentActivity) activity).getToolbar().getMenu().findItem(R.id.save).getActionView().performClick();
    }

    static String ids(String userId) {
        try {
            return SignedIn.get("api/v1/users/" + userId + "/favourites/users/ids", null).get("data").toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
