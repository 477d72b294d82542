/*
 * ButterKnife view binding for the login-method hub fragment. The constructor finds each required
 * view in source by id, casts it into the fragment's matching field and, for five of them,
 * attaches a DebouncingOnClickListener that calls the fragment's click method. The views that get
 * listeners are also kept here so unbind can detach them. unbind nulls the fragment's fields and
 * this object's references and may run only once; a second call throws IllegalStateException
 * because target has already been cleared.
 */
package olx.com.delorean.view.authentication.hub;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class AuthenticationMethodSelectionFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is also how a repeat unbind is detected.
   */
  private AuthenticationMethodSelectionFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment holds its own typed reference.
   */
  private View facebookButtonView;

  private View authenticationEmailView;

  private View authenticationPhoneView;

  private View googleButtonView;

  private View termsContainerView;

  public AuthenticationMethodSelectionFragment_ViewBinding(final AuthenticationMethodSelectionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.social_button_facebook, "field 'facebookButton' and method 'onFacebookButtonClick'");
    target.facebookButton = Utils.castView(view, R.id.social_button_facebook, "field 'facebookButton'", Button.class);
    facebookButtonView = view;
    // DebouncingOnClickListener swallows a click that arrives while a previous one is still being
    // handled, so a fast double tap opens one login screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFacebookButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.authentication_email, "field 'authenticationEmail' and method 'onEmailButtonClick'");
    target.authenticationEmail = Utils.castView(view, R.id.authentication_email, "field 'authenticationEmail'", Button.class);
    authenticationEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmailButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.authentication_phone, "field 'authenticationPhone' and method 'onPhoneButtonClick'");
    target.authenticationPhone = Utils.castView(view, R.id.authentication_phone, "field 'authenticationPhone'", Button.class);
    authenticationPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhoneButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.social_button_google, "field 'googleButton' and method 'onGoogleButtonClick'");
    target.googleButton = Utils.castView(view, R.id.social_button_google, "field 'googleButton'", Button.class);
    googleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoogleButtonClick();
      }
    });
    // The link text itself gets no listener; taps on the terms area are handled through the
    // txt_terms container below.
    target.termsAndConditionsLink = Utils.findRequiredViewAsType(source, R.id.txt_terms_link, "field 'termsAndConditionsLink'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_terms, "field 'termsContainer' and method 'onTermsAndConditionsClick'");
    target.termsContainer = Utils.castView(view, R.id.txt_terms, "field 'termsContainer'", LinearLayout.class);
    termsContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTermsAndConditionsClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is nulled, so the fields can still be cleared and a
    // second call fails fast.
    AuthenticationMethodSelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released once the fragment's view is gone.
    target.facebookButton = null;
    target.authenticationEmail = null;
    target.authenticationPhone = null;
    target.googleButton = null;
    target.termsAndConditionsLink = null;
    target.termsContainer = null;

    // Listeners are removed because each one holds the fragment, which would otherwise stay
    // reachable from the views.
    facebookButtonView.setOnClickListener(null);
    facebookButtonView = null;
    authenticationEmailView.setOnClickListener(null);
    authenticationEmailView = null;
    authenticationPhoneView.setOnClickListener(null);
    authenticationPhoneView = null;
    googleButtonView.setOnClickListener(null);
    googleButtonView = null;
    termsContainerView.setOnClickListener(null);
    termsContainerView = null;
  }
}
