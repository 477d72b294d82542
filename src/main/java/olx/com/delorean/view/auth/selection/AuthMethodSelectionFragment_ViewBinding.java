/*
 * Connects the layout views of AuthMethodSelectionFragment to its fields and click methods, and
 * undoes that on unbind. The constructor looks up each required view by id, casts it to the
 * field's type, stores it and, for the clickable ones, installs a debouncing listener that calls
 * the matching fragment method. The extra View fields keep those listener-bearing views so unbind
 * can detach their listeners after clearing the fragment's fields.
 */
package olx.com.delorean.view.auth.selection;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class AuthMethodSelectionFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private AuthMethodSelectionFragment target;

  private View facebookButtonView;

  private View emailButtonView;

  private View phoneButtonView;

  private View googleButtonView;

  private View termsContainerView;

  public AuthMethodSelectionFragment_ViewBinding(final AuthMethodSelectionFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // has another type; the description string names the field and method in those error messages.
    view = Utils.findRequiredView(source, R.id.social_button_facebook, "field 'facebookButton' and method 'onFacebookButtonClick'");
    target.facebookButton = Utils.castView(view, R.id.social_button_facebook, "field 'facebookButton'", Button.class);
    facebookButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.authentication_email, "field 'authenticationEmail' and method 'onEmailButtonClick'");
    target.authenticationEmail = Utils.castView(view, R.id.authentication_email, "field 'authenticationEmail'", Button.class);
    emailButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.authentication_phone, "field 'authenticationPhone' and method 'onPhoneButtonClick'");
    target.authenticationPhone = Utils.castView(view, R.id.authentication_phone, "field 'authenticationPhone'", Button.class);
    phoneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.social_button_google, "field 'googleButton' and method 'onGoogleButtonClick'");
    target.googleButton = Utils.castView(view, R.id.social_button_google, "field 'googleButton'", Button.class);
    googleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoogleButtonClick();
      }
    });
    // The terms link has no click method, so it is found and cast in one call and no view is kept
    // for it; clicks are bound on txt_terms instead.
    target.termsAndConditionsLink = Utils.findRequiredViewAsType(source, R.id.txt_terms_link, "field 'termsAndConditionsLink'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_terms, "field 'termsContainer' and method 'onTermsAndConditionsClick'");
    target.termsContainer = Utils.castView(view, R.id.txt_terms, "field 'termsContainer'", LinearLayout.class);
    termsContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsAndConditionsClick();
      }
    });
  }

  /**
   * unbind works once: a second call finds target null and throws IllegalStateException. Detaching
   * the listeners stops later clicks from reaching a fragment whose view fields are already null.
   */
  @Override
  public void unbind() {
    AuthMethodSelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.facebookButton = null;
    target.authenticationEmail = null;
    target.authenticationPhone = null;
    target.googleButton = null;
    target.termsAndConditionsLink = null;
    target.termsContainer = null;

    facebookButtonView.setOnClickListener(null);
    facebookButtonView = null;
    emailButtonView.setOnClickListener(null);
    emailButtonView = null;
    phoneButtonView.setOnClickListener(null);
    phoneButtonView = null;
    googleButtonView.setOnClickListener(null);
    googleButtonView = null;
    termsContainerView.setOnClickListener(null);
    termsContainerView = null;
  }
}
