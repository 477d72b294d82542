/*
 * Connects EditProfileFragment's view fields to children of a source view, and attaches click
 * listeners to four of them that call phoneFieldClicked, facebookButton, googleButton and
 * changePictureButton. It keeps its own references to those four views, so that unbind can remove
 * their listeners as well as clear the fragment's fields. Unbind may run once; after that target
 * is null and another call throws.
 */
package olx.com.delorean.view.profile.edit;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.letgo.ar.R;

import olx.com.delorean.view.SocialEditVerificationsView;
import olx.com.delorean.view.authentication.AuthenticationTextFieldView;

public class EditProfileFragment_ViewBinding implements Unbinder {
    private EditProfileFragment target;

    /**
     * These four references survive the nulling of the fragment's fields, so unbind can still
     * reach the clicked views to remove their listeners.
     */
    private View phoneFieldView;

    private View facebookView;

    private View googleView;

    private View photoContainerView;

    public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.edit_profile_name, "field 'name'", AuthenticationTextFieldView.class);
        target.about = Utils.findRequiredViewAsType(source, R.id.edit_profile_about, "field 'about'", AuthenticationTextFieldView.class);
        // The lookup for each clickable view is split into a find and a cast, so a failure message
        // names both the field and the method that depend on that id.
        View view;
        view = Utils.findRequiredView(source, R.id.phone_field_view, "field 'changePhoneNumberFieldView' and method 'phoneFieldClicked'");
        target.changePhoneNumberFieldView = Utils.castView(view, R.id.phone_field_view, "field 'changePhoneNumberFieldView'", ChangePhoneNumberView.class);
        phoneFieldView = view;
        // The debouncing listener suppresses rapid repeated clicks before calling the fragment's
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.phoneFieldClicked();
            }
        });
        target.photo = Utils.findRequiredViewAsType(source, R.id.edit_profile_photo, "field 'photo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.edit_profile_facebook, "field 'facebook' and method 'facebookButton'");
        target.facebook = Utils.castView(view, R.id.edit_profile_facebook, "field 'facebook'", SocialEditVerificationsView.class);
        facebookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.facebookButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_profile_google, "field 'google' and method 'googleButton'");
        target.google = Utils.castView(view, R.id.edit_profile_google, "field 'google'", SocialEditVerificationsView.class);
        googleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.googleButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_profile_photo_container, "field 'photoContainer' and method 'changePictureButton'");
        target.photoContainer = Utils.castView(view, R.id.edit_profile_photo_container, "field 'photoContainer'", FrameLayout.class);
        photoContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changePictureButton();
            }
        });
        // The overlay is bound as a field only and has no click handler.
        target.imageOverlay = Utils.findRequiredViewAsType(source, R.id.image_overlay, "field 'imageOverlay'", ImageView.class);
    }

    @Override
    public void unbind() {
        EditProfileFragment target = this.target;
        // Clearing target first makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.about = null;
        target.changePhoneNumberFieldView = null;
        target.photo = null;
        target.facebook = null;
        target.google = null;
        target.photoContainer = null;
        target.imageOverlay = null;

        // Removing the listeners stops these views, if they outlive the binding, from holding a
        // reference to the fragment through the click lambdas.
        phoneFieldView.setOnClickListener(null);
        phoneFieldView = null;
        facebookView.setOnClickListener(null);
        facebookView = null;
        googleView.setOnClickListener(null);
        googleView = null;
        photoContainerView.setOnClickListener(null);
        photoContainerView = null;
    }
}
