package olx.com.delorean.view.auth.selection;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.letgo.ar.R;

/**
 * Connects the fragment's fields and click handlers to the inflated layout. unbind undoes all of
 * it.
 */
public class AuthMethodSelectionFragment_ViewBinding implements Unbinder {
  private AuthMethodSelectionFragment target;

  private View facebookButtonView;

  private View emailButtonView;

  private View phoneButtonView;

  private View googleButtonView;

  private View termsContainerView;

  /**
   * Each clickable view is stored in a member so that unbind can remove its listener later.
   */
  public AuthMethodSelectionFragment_ViewBinding(final AuthMethodSelectionFragment target,
      View source) {
    this.target = target;

    View view;
    // The same view fills the field and receives the listener, so the field and the click target
    // are always one object.
    view = b_2.a(source, R.id.social_button_facebook, "field 'facebookButton' and method 'onFacebookButtonClick'");
    target.facebookButton = b_2.c(view, R.id.social_button_facebook, "field 'facebookButton'", Button.class);
    facebookButtonView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void doClick(View p0) {
        target.onFacebookButtonClick();
      }
    });
    view = b_2.a(source, R.id.authentication_email, "field 'authenticationEmail' and method 'onEmailButtonClick'");
    target.authenticationEmail = b_2.c(view, R.id.authentication_email, "field 'authenticationEmail'", Button.class);
    emailButtonView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void doClick(View p0) {
        target.onEmailButtonClick();
      }
    });
    view = b_2.a(source, R.id.authentication_phone, "field 'authenticationPhone' and method 'onPhoneButtonClick'");
    target.authenticationPhone = b_2.c(view, R.id.authentication_phone, "field 'authenticationPhone'", Button.class);
    phoneButtonView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void doClick(View p0) {
        target.onPhoneButtonClick();
      }
    });
    view = b_2.a(source, R.id.social_button_google, "field 'googleButton' and method 'onGoogleButtonClick'");
    target.googleButton = b_2.c(view, R.id.social_button_google, "field 'googleButton'", Button.class);
    googleButtonView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void doClick(View p0) {
        target.onGoogleButtonClick();
      }
    });
    // The link text is bound as a field only; taps are handled by the txt_terms container bound
    // next.
    target.termsAndConditionsLink = b_2.b(source, R.id.txt_terms_link, "field 'termsAndConditionsLink'", TextView.class);
    view = b_2.a(source, R.id.txt_terms, "field 'termsContainer' and method 'onTermsAndConditionsClick'");
    target.termsContainer = b_2.c(view, R.id.txt_terms, "field 'termsContainer'", LinearLayout.class);
    termsContainerView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void doClick(View p0) {
        target.onTermsAndConditionsClick();
      }
    });
  }

  @Override
  public void unbind() {
    AuthMethodSelectionFragment target = this.target;
    // A second unbind throws. Clearing target first makes any later call fail the same way.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.facebookButton = null;
    target.authenticationEmail = null;
    target.authenticationPhone = null;
    target.googleButton = null;
    target.termsAndConditionsLink = null;
    target.termsContainer = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listener classes.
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
