/*
 * ButterKnife binding for MyAccountFragment that assigns its seven view fields and attaches
 * debouncing click listeners to five views. Credits, settings and help each call their own click
 * method, while the login button and the profile container both call clickMyProfile. The clicked
 * views are kept in fields of this binding so unbind can remove their listeners as well as clear
 * the fragment's fields. The profile container has no fragment field and is looked up only for its
 * listener.
 */
package olx.com.delorean.view.my.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class MyAccountFragment_ViewBinding implements Unbinder {
    private MyAccountFragment target;

    /**
     * Private copies of the clickable views; unbind needs them after the fragment's fields have
     * been cleared.
     */
    private View creditsItemView;
    private View settingsItemView;
    private View helpItemView;
    private View loginButtonView;
    private View profileContainerView;

    public MyAccountFragment_ViewBinding(MyAccountFragment target, View source) {
        this.target = target;

        View credits_billingView;
        // The view is found untyped for the listener and then cast to MyAccountItem for the field.
        // The description names both uses so a missing id reports them together.
        credits_billingView = Utils.findRequiredView(source, R.id.credits_billing, "field 'creditsItem' and method 'clickMyCredits'");
        target.creditsItem = Utils.castView(credits_billingView, R.id.credits_billing, "field 'creditsItem'", MyAccountItem.class);
        creditsItemView = credits_billingView;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so a
        // double tap triggers one call.
        credits_billingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is the constructor parameter captured by the listener, so the call goes
                // straight to the fragment.
                target.clickMyCredits();
            }
        });

        View settingsView;
        settingsView = Utils.findRequiredView(source, R.id.settings, "field 'settingsItem' and method 'clickSettings'");
        target.settingsItem = Utils.castView(settingsView, R.id.settings, "field 'settingsItem'", MyAccountItem.class);
        settingsItemView = settingsView;
        settingsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSettings();
            }
        });

        View helpView;
        helpView = Utils.findRequiredView(source, R.id.help, "field 'helpItem' and method 'clickHelp'");
        target.helpItem = Utils.castView(helpView, R.id.help, "field 'helpItem'", MyAccountItem.class);
        helpItemView = helpView;
        helpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickHelp();
            }
        });

        // These three views are only assigned, with no click handling, so no copy is kept for
        // unbind.
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.editButton = Utils.findRequiredViewAsType(source, R.id.edit_button, "field 'editButton'", TextView.class);
        target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", ImageView.class);

        View login_buttonView;
        // The login button's taps go to clickMyProfile, as the lookup description says.
        login_buttonView = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'clickMyProfile'");
        target.loginButton = Utils.castView(login_buttonView, R.id.login_button, "field 'loginButton'", TextView.class);
        loginButtonView = login_buttonView;
        login_buttonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMyProfile();
            }
        });

        View my_profile_containerView;
        // The container is required in the layout even though the fragment holds no reference to
        // it.
        my_profile_containerView = Utils.findRequiredView(source, R.id.my_profile_container, "method 'clickMyProfile'");
        profileContainerView = my_profile_containerView;
        my_profile_containerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMyProfile();
            }
        });
    }

    @Override
    public void unbind() {
        MyAccountFragment target = this.target;
        // Throws if unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.creditsItem = null;
        target.settingsItem = null;
        target.helpItem = null;
        target.userName = null;
        target.editButton = null;
        target.userImage = null;
        target.loginButton = null;

        // Listeners are removed through the saved references because the fragment's own fields
        // were just set to null, and the container never had one.
        creditsItemView.setOnClickListener(null);
        creditsItemView = null;
        settingsItemView.setOnClickListener(null);
        settingsItemView = null;
        helpItemView.setOnClickListener(null);
        helpItemView = null;
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        profileContainerView.setOnClickListener(null);
        profileContainerView = null;
    }
}
