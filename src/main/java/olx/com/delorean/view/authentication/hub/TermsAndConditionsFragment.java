/*
 * Shows the terms text for a chosen login method and, once the user agrees, hands over to that
 * method's login. Google and Facebook run in activities started for a result, while phone and
 * email swap fragments through the host's AuthenticationFlowListener. The presenter makes the
 * decisions: the fragment injects it and sets itself as the view in onCreate, starts it in
 * initializeViews, and forwards button clicks and tapped links to it. The presenter then calls
 * back the open* and goBack methods. The login method travels in the fragment arguments and is
 * read back through getLoginMethod.
 */
package olx.com.delorean.view.authentication.hub;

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
import olx.com.delorean.domain.authentication.hub.TermsAndConditionsContract;
import olx.com.delorean.domain.authentication.hub.TermsAndConditionsPresenter;
import olx.com.delorean.view.authentication.AuthenticationFlowListener;
import olx.com.delorean.view.authentication.email.AuthenticationEmailStepOneFragment;
import olx.com.delorean.view.authentication.facebook.login.FacebookLoginActivity;
import olx.com.delorean.view.authentication.google.login.GoogleLoginActivity;
import olx.com.delorean.view.authentication.phone.AuthenticationPhoneFragment;
import olx.com.delorean.view.base.BaseFragment;

public class TermsAndConditionsFragment extends BaseFragment implements TermsAndConditionsContract.View {
    private static final String LOGIN_METHOD = "login_method";

    @BindView(R.id.txt_terms)
    TextView txtTerms;

    TermsAndConditionsPresenter presenter;

    /**
     * Stays null if the host activity does not implement AuthenticationFlowListener. Every use
     * checks for null, so the phone and email routes and the success path of a login result then
     * do nothing.
     */
    private AuthenticationFlowListener authenticationListener;

    public static TermsAndConditionsFragment newInstance(String loginMethod) {
        final TermsAndConditionsFragment fragment = new TermsAndConditionsFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(LOGIN_METHOD, loginMethod);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before setView, because presenter is null until the injector fills
        // it.
        getNetComponent().inject(this);
        presenter.setView(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AuthenticationFlowListener) {
            authenticationListener = (AuthenticationFlowListener) context;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initializeViews() {
        presenter.start();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_terms_and_conditions;
    }

    @OnClick
    public void onAgreeButtonClick() {
        presenter.agreeButtonClicked();
    }

    @OnClick
    public void onCancelButtonClick() {
        presenter.cancelButtonClicked();
    }

    @Override
    public void setTermsAndConditionsText(String text) {
        setHtmlText(txtTerms, text);
    }

    @Override
    public void openLink(String url) {
        startActivity(IntentFactory2.getZendeskWebViewIntent(url));
    }

    @Override
    public String getLoginMethod() {
        // Relies on the arguments Bundle set by newInstance, since getArguments() returns null for
        // a fragment built any other way. A missing key yields null.
        return getArguments().getString(LOGIN_METHOD, null);
    }

    @Override
    public void openGoogleLogin() {
        Intent intent = GoogleLoginActivity.newIntent();
        startActivityForResult(intent, Constants.ActivityResultCode.GOOGLE_LOGIN_REQUEST_CODE);
    }

    @Override
    public void openFacebookLogin() {
        Intent intent = FacebookLoginActivity.createIntent();
        startActivityForResult(intent, Constants.ActivityResultCode.FACEBOOK_LOGIN_REQUEST_CODE);
    }

    @Override
    public void openPhoneLogin() {
        if (authenticationListener != null) {
            // The order is kept: removeFragment receives this fragment before the next screen is
            // shown.
            authenticationListener.removeFragment(this);
            authenticationListener.showFragment(AuthenticationPhoneFragment.newInstance("login"));
        }
    }

    @Override
    public void openEmailLogin() {
        if (authenticationListener != null) {
            authenticationListener.removeFragment(this);
            authenticationListener.showFragment(AuthenticationEmailStepOneFragment.newInstance());
        }
    }

    @Override
    public void goBack() {
        getActivity().onBackPressed();
    }

    // Handles the results of the Google (11030) and Facebook (11021) login screens.
    private void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code is ignored. A result that is not RESULT_OK, such as a cancel,
        // backs out of this screen instead of advancing the flow.
        if (requestCode == Constants.ActivityResultCode.GOOGLE_LOGIN_REQUEST_CODE || requestCode == Constants.ActivityResultCode.FACEBOOK_LOGIN_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (authenticationListener != null) {
                    authenticationListener.onNextClicked();
                }
            } else {
                goBack();
            }
        }
    }

    // Replaces a URL span with a clickable span that reports the link to the presenter.
    private void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        // Start, end and flags are read before the URL span is removed, because after removal the
        // builder no longer reports them. The clickable span reuses them so it covers exactly the
        // same characters.
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Taps go to the presenter rather than opening the URL here; openLink is the view
                // method able to open it.
                presenter.linkClicked(span.getURL());
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    private void setHtmlText(TextView textView, String htmlText){
        CharSequence text = Html.fromHtml(htmlText);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(text);
        // Collects every URL span that Html.fromHtml produced across the whole text. Text with no
        // links yields an empty array and is shown unchanged.
        URLSpan[] urls = strBuilder.getSpans(0, text.length(), URLSpan.class);
        for(URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        textView.setText(strBuilder);
        // LinkMovementMethod is what routes taps to ClickableSpan; without it the links render but
        // clicking them does nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
