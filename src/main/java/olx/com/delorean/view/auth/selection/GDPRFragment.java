/*
 * Shows a consent text with links and Agree and Cancel buttons as the view of GDPRPresenter, then
 * carries on with whichever sign-in the presenter picks. The presenter supplies HTML whose links
 * are rewired so a tap goes to presenter.linkClicked rather than opening the URL directly, and the
 * presenter answers with openLink. Google and Facebook are started for result and their outcome
 * moves the host forward or backs out; phone and email replace this fragment in the host.
 * Injection and setView in onCreate must happen before presenter.start() in initializeViews.
 */
package olx.com.delorean.view.auth.selection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.letgo.ar.R;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.auth.selection.GDPRContract;
import olx.com.delorean.domain.auth.selection.GDPRPresenter;
import olx.com.delorean.view.auth.loginidentifier.EmailLoginIdentifierFragment;
import olx.com.delorean.view.auth.loginidentifier.PhoneLoginIdentifierFragment;
import olx.com.delorean.view.auth.social.FacebookAuthActivity;
import olx.com.delorean.view.auth.social.GoogleAuthActivity;
import olx.com.delorean.view.authentication.AuthenticationFlowListener;
import olx.com.delorean.view.base.BaseFragment;

public class GDPRFragment extends BaseFragment implements GDPRContract.View {

    GDPRPresenter presenter;

    @BindView(R.id.txt_terms)
    TextView txtTerms;

    private AuthenticationFlowListener host;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getNetComponent().inject(this);
        presenter.setView(this);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Without a listener host, host stays null and the phone, email and sign-in success paths
        // do nothing.
        if (context instanceof AuthenticationFlowListener) {
            host = (AuthenticationFlowListener) context;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_terms_and_conditions;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request and result codes are passed on; the result intent and any error in it
        // are not read.
        handleAuthResult(requestCode, resultCode);
    }

    @Override
    protected void initializeViews() {
        presenter.start();
    }

    @OnClick(R.id.accept_button)
    public void onAgreeButtonClick() {
        presenter.agreeButtonClicked();
    }

    @OnClick(R.id.cancel_button)
    public void onCancelButtonClick() {
        presenter.cancelButtonClicked();
    }

    @Override
    public void setTermsAndConditionsText(final String text) {
        setHtmlWithClickableLinks(txtTerms, text);
    }

    @Override
    public void openLink(final String url) {
        final Intent termsAndConditionsIntent = IntentFactory2.getZendeskWebViewIntent(url);
        startActivity(termsAndConditionsIntent);
    }

    @Override
    public void openGoogleLogin() {
        final Intent googleIntent = GoogleAuthActivity.createIntent();
        startActivityForResult(googleIntent, Constants.ActivityResultCode.GOOGLE_LOGIN_REQUEST_CODE);
    }

    @Override
    public void openFacebookLogin() {
        final Intent facebookIntent = FacebookAuthActivity.createIntent();
        startActivityForResult(facebookIntent, Constants.ActivityResultCode.FACEBOOK_LOGIN_REQUEST_CODE);
    }

    @Override
    public void openPhoneLogin() {
        if (host != null) {
            host.removeFragment(this);
            host.showFragment(new PhoneLoginIdentifierFragment());
        }
    }

    @Override
    public void openEmailLogin() {
        if (host != null) {
            host.removeFragment(this);
            host.showFragment(new EmailLoginIdentifierFragment());
        }
    }

    @Override
    public void goBack() {
        // Leaves through the activity's own back handling, the same path a system back press
        // takes.
        getActivity().onBackPressed();
    }

    /**
     * RESULT_OK moves the host to its next step; any other result goes back, so Facebook returning
     * RESULT_CANCELED calls goBack. Other request codes are ignored.
     */
    private void handleAuthResult(final int requestCode, final int resultCode) {
        // Google or Facebook sign-in result
        if (requestCode == Constants.ActivityResultCode.GOOGLE_LOGIN_REQUEST_CODE || requestCode == Constants.ActivityResultCode.FACEBOOK_LOGIN_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (host != null) {
                    host.onNextClicked();
                }
            } else {
                goBack();
            }
        }
    }

    /**
     * The URLSpan is replaced by a ClickableSpan over the same start, end and flags, keeping the
     * link's range and link styling. The anonymous span captures the URLSpan, so its URL is still
     * read after removal; removing it leaves only the presenter handling the tap.
     */
    private void makeLinksClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                presenter.linkClicked(span.getURL());
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    /**
     * getSpans runs over the whole text once, before the loop edits spans, so rewriting does not
     * disturb the iteration; text with two anchors yields two URLSpans and two ClickableSpans.
     * LinkMovementMethod is what makes ClickableSpan taps register in a TextView.
     */
    private void setHtmlWithClickableLinks(TextView tv, String html) {
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinksClickable(strBuilder, span);
        }
        tv.setText(strBuilder);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
