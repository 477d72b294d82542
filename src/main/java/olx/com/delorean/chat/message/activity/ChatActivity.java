/*
 * Shows one chat conversation. The conversation arrives as JSON in the launching intent's
 * "conversationExtra", and a ChatFragment built from the intent extras renders it. The support
 * action bar carries a CustomActionBarView with the other party's name, the subtitle the fragment
 * pushes, and their avatar. handleIntent parses the conversation and shows the fragment on first
 * creation, on onNewIntent and after a successful login, and it finishes the activity when no user
 * is logged in. A changed profile reported by the fragment redraws the toolbar.
 */
package olx.com.delorean.chat.message.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.letgo.ar.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.chat.message.fragments.ChatFragment;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.entity.ChatProfile;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.util.GsonFactory;
import olx.com.delorean.util.ImageUtils2;
import olx.com.delorean.util.NotificationUtils;
import olx.com.delorean.util.ViewCompatUtils;
import olx.com.delorean.image.loader.ImageLoaderImpl;
import olx.com.delorean.view.CustomActionBarView;
import olx.com.delorean.view.base.BaseFragmentActivity;

@Instrumented
public class ChatActivity extends BaseFragmentActivity implements ChatFragment.ChatFragmentListener {


    /**
     * Stays null until a "conversationExtra" is parsed; showProfileInToolbar skips all toolbar
     * work while it is null.
     */
    private Conversation conversation = null;

    /**
     * Replaced by a fresh view on every setupActionBar call, so any title written to the previous
     * view is lost.
     */
    private CustomActionBarView actionBarView;

    /**
     * Swaps the placeholder avatar set by loadAvatar for the downloaded photo. The home icon is
     * hidden while loading and shown again on success or failure, so a failed load leaves the
     * placeholder visible.
     */
    private final SimpleImageLoadingListener imageLoadListener = new SimpleImageLoadingListener() {
        @Override
        public void onLoadingStarted(String imageUri, View view) {
            super.onLoadingStarted(imageUri, view);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (getSupportActionBar() != null) {
                // The photo is rounded, then scaled to a square whose sides are both
                // user_photo_size; if that dimension is 48 px, a 300x200 bitmap becomes 48x48.
                int iconSize = getResources().getDimensionPixelSize(R.dimen.user_photo_size);
                BitmapDrawable drawable = new BitmapDrawable(getResources(),
                        ImageUtils2.stretchBitmap(ImageUtils2.roundCorners(loadedImage), iconSize, iconSize));
                setNavigationIcon(drawable);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
            if (getSupportActionBar() != null && conversation != null) {
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Builds actionBarView first, because handleIntent and showProfileInToolbar both write to it.
        setupActionBar();

        // A null bundle means a first creation, not a restore. The "action" extra is removed
        // before handleIntent passes getExtras() to ChatFragment.newInstance, so the fragment's
        // arguments never carry it.
        if (savedInstanceState == null) {
            String action = getIntent().getStringExtra("action");
            if (!TextUtils.isEmpty(action) && action.equalsIgnoreCase("open")) {
                NotificationUtils.cancelNotification(2);
            }
            getIntent().removeExtra("action");
            handleIntent(getIntent());

        } else if (getIntent().hasExtra("conversationExtra")) {
            Gson gson = GsonFactory.getPlainGson();
            conversation = gson.fromJson(getIntent().getStringExtra("conversationExtra"), Conversation.class);
        }
        showProfileInToolbar();
    }

    /**
     * The new intent is handled but not stored with setIntent, so getIntent() in onActivityResult
     * still returns the launching intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * The title is set after setupActionBar because that call replaces actionBarView and resets
     * its title. Without the extra, the name comes from the conversation already held.
     */
    private void handleIntent(Intent intent) {
        if (AppPreferences.isUserLoggedIn()) {
            if (intent.hasExtra("conversationExtra")) {
                Gson gson = GsonFactory.getPlainGson();
                String conversationString = intent.getStringExtra("conversationExtra");
                conversation = gson.fromJson(conversationString, Conversation.class);
                showFragment(ChatFragment.newInstance(intent.getExtras()), true);
                setupActionBar();
            }
            actionBarView.setActionBarTitle(conversation.getProfile().getName());
        } else {
            finish();
        }
    }

    private void setSubtitle(String subtitle) {
        actionBarView.setActionBarSubtitleSwitcherText(subtitle);
    }

    /**
     * The drawable goes into the action bar's icon slot. Content insets are zeroed so the icon
     * sits right beside the up arrow. Every ImageView child of the toolbar, ImageButton included,
     * gets module_small top and bottom margins.
     */
    private void setNavigationIcon(Drawable navigationIcon) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setIcon(navigationIcon);

        Toolbar toolbar = getToolbar();
        toolbar.setContentInsetStartWithNavigation(0);
        toolbar.setContentInsetsAbsolute(0, 0);

        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageView) {
                int sides = getResources().getDimensionPixelSize(R.dimen.module_small);
                ViewCompatUtils.setMargins(child, 0, sides, 0, sides);
            }
        }
    }

    /**
     * A placeholder chosen from the profile id is shown at once. When a URL is given, the remote
     * photo fades in over it through imageLoadListener and is cached on disk.
     */
    private void loadAvatar(String url, int profileId) {
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Drawable profileIcon = DrawableUtils.getDrawable(this, ImageUtils2.getAvatarDrawableId(profileId));
        setNavigationIcon(profileIcon);
        if (url != null && !TextUtils.isEmpty(url)) {
            com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(Constants.IMAGE_FADE_IN_ANIMATION_TIME)).cacheOnDisk(true).build();
            ImageLoaderImpl.getInstance().loadImageWithOptionsAndListener(url, options, imageLoadListener);
        }
    }

    /**
     * Turns off the built-in title in favour of the custom view, whose placeholder title stays
     * until a profile name is written.
     */
    private void setupActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        actionBarView = new CustomActionBarView(this);
        actionBarView.setActionBarTitle("Tradely");
        getSupportActionBar().setCustomView(actionBarView);
        setToolbarVisible(true);
    }

    /**
     * Does nothing without a conversation or a profile. The profile id is parsed as an int to pick
     * the placeholder, so a non-numeric id throws NumberFormatException. The click listener covers
     * the whole toolbar.
     */
    private void showProfileInToolbar() {
        if (conversation != null) {
            ChatProfile chatProfile = conversation.getProfile();
            if (chatProfile != null) {
                actionBarView.setActionBarTitle(chatProfile.getName());
                loadAvatar(chatProfile.getImageUrl(), Integer.parseInt(chatProfile.getId()));
                getToolbar().setOnClickListener(view -> openProfile(chatProfile, view));
            }
        }
    }

    private void openProfile(ChatProfile chatProfile, View view) {
        startActivity(IntentFactory2.getLoadProfileIntent(chatProfile.getId(), chatProfile.getName()));
    }

    /**
     * After a successful login the launching intent is handled again; it now passes the login
     * check and shows the chat.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (isLoginRequestCode(requestCode)) {
            if (resultCode == RESULT_OK) {
                handleIntent(getIntent());
            }
        }
    }

    @Override
    protected String getOriginLoginFlow() {
        return "chat_messaging";
    }

    /**
     * The ChatFragment, looked up by its class-name tag, gets the back press first; the activity
     * handles it only when the fragment returns false.
     */
    @Override
    public void onBackPressed() {
        Fragment chatFragment = getSupportFragmentManager().findFragmentByTag(ChatFragment.class.getName());
        if (chatFragment != null && chatFragment instanceof ChatFragment) {
            if (!((ChatFragment) chatFragment).onBackPressed()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onSubtitleChanged(String subtitle) {
        setSubtitle(subtitle);
    }

    /**
     * Only the profile is copied onto the held conversation. The toolbar, including the avatar
     * download, is redrawn only when the new profile differs by equals.
     */
    @Override
    public void onConversationUpdated(Conversation conversation) {
        boolean updateUI = !conversation.getProfile().equals(this.conversation.getProfile());
        this.conversation.setProfile(conversation.getProfile());
        if (updateUI) {
            showProfileInToolbar();
        }
    }
}
