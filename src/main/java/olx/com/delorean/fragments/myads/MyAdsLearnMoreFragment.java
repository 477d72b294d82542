/*
 * Fills the moderation "learn more" screen: greeting, five bulleted rules, a tappable guidelines
 * link, a brand line and two buttons. The presenter is attached and started first. It supplies the
 * logged user's name. Arguments decide whether the ad is hard-moderated and which link the
 * guidelines text opens. That flag picks the button pair, and each button forwards its click to
 * the hosting MyAdsLearnMoreActivity.
 */
package olx.com.delorean.fragments.myads;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;

import com.letgo.ar.R;

import olx.com.delorean.activities.MyAdsLearnMoreActivity;
import olx.com.delorean.domain.myads.contract.MyAdsLearnMoreContract;
import olx.com.delorean.domain.myads.presenter.MyAdsLearnMorePresenter;
import olx.com.delorean.view.base.BaseFragment;

public class MyAdsLearnMoreFragment extends BaseFragment implements MyAdsLearnMoreContract.View {
    @BindView(R.id.hello_text)
    TextView helloText;
    @BindView(R.id.rule_1)
    TextView rule1;
    @BindView(R.id.rule_2)
    TextView rule2;
    @BindView(R.id.rule_3)
    TextView rule3;
    @BindView(R.id.rule_4)
    TextView rule4;
    @BindView(R.id.rule_5)
    TextView rule5;
    @BindView(R.id.guidelines_text)
    TextView guidelinesText;
    @BindView(R.id.brand_text)
    TextView brandText;
    @BindView(R.id.secondary_btn)
    AppCompatButton secondaryBtn;
    @BindView(R.id.primary_btn)
    AppCompatButton primaryBtn;

    /**
     * Injected in onCreate; buildTexts relies on it being set before initializeViews.
     */
    MyAdsLearnMorePresenter presenter;

    /**
     * Defaults to false when the argument is absent, which selects the delete-and-edit buttons.
     */
    private boolean isHardModerated;
    private String postingGuidelinesLink;

    public static MyAdsLearnMoreFragment newInstance(Bundle bundle) {
        MyAdsLearnMoreFragment fragment = new MyAdsLearnMoreFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getNetComponent().inject(this);
    }

    @Override
    protected void initializeViews() {
        presenter.setView(this);
        presenter.start();

        if (getArguments() != null) {
            if (getArguments().containsKey("my_ads_is_hard_moderated")) {
                isHardModerated = getArguments().getBoolean("my_ads_is_hard_moderated");
            }
            // A present key may still hold null; only an absent key falls back to the empty link.
            if (getArguments().containsKey("my_ads_posting_guidelines_link")) {
                postingGuidelinesLink = getArguments().getString("my_ads_posting_guidelines_link");
            } else {
                postingGuidelinesLink = "";
            }
        }

        // Both steps run after the arguments are read, because buildButtons depends on
        // isHardModerated and the link uses postingGuidelinesLink.
        buildTexts();
        buildButtons();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_my_ads_learn_more;
    }

    private void buildTexts() {
        helloText.setText(getString(R.string.my_ads_moderation_popup_hello_text, presenter.getLoggedUserName()));

        // Prepends "* " to the text already set in the layout; a second pass would add another
        // marker.
        rule1.setText("* " + rule1.getText().toString());
        rule2.setText("* " + rule2.getText().toString());
        rule3.setText("* " + rule3.getText().toString());
        rule4.setText("* " + rule4.getText().toString());
        rule5.setText("* " + rule5.getText().toString());

        buildGuidelinesLink();

        // The brand name is formatted into the string resource, not taken from the arguments.
        brandText.setText(getString(R.string.my_ads_moderation_popup_firm, "sellhub"));
    }

    private void buildGuidelinesLink() {
        String content = getString(R.string.my_ads_moderation_popup_posting_guidelines_text);
        String baseMessage = getString(R.string.my_ads_moderation_popup_posting_guidelines_link, content);
        // Assumes the link text fills the last content.length()+1 characters; a 35-character
        // message with 18-character content gives start 16 and end 35.
        int start = baseMessage.length() - content.length() - 1;
        int end = baseMessage.length();

        Spannable message = new SpannableString(baseMessage);
        // The URL span makes that range open postingGuidelinesLink when tapped.
        message.setSpan(new URLSpan(postingGuidelinesLink), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        message.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.primary)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        message.setSpan(new StyleSpan(Typeface.NORMAL), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Collects every URL span in the message, here the one just added, to pair each with an
        // underline override.
        URLSpan[] urls = message.getSpans(0, message.length(), URLSpan.class);
        for (URLSpan urlSpan : urls) {
            // Its updateDrawState switches underlining off on the same range as the link.
            UnderlineSpan underlineSpan = new UnderlineSpan() {
                @Override
                public void updateDrawState(TextPaint textPaint) {
                    textPaint.setUnderlineText(false);
                }
            };
            message.setSpan(underlineSpan, message.getSpanStart(urlSpan), message.getSpanEnd(urlSpan), 0);
        }

        guidelinesText.setText(message);
        // LinkMovementMethod is what routes taps on the TextView to the URL span; without it the
        // link is not clickable.
        guidelinesText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void buildButtons() {
        // Hard-moderated ads offer only cancel and delete, with delete as the primary button;
        // otherwise delete moves to the secondary button and edit becomes primary.
        if (isHardModerated) {
            secondaryBtn.setText(R.string.dialog_button_cancel);
            secondaryBtn.setOnClickListener(getCancelClickListener());

            primaryBtn.setText(R.string.my_ads_moderation_popup_delete_button);
            primaryBtn.setOnClickListener(getDeleteClickListener());
        } else {
            secondaryBtn.setText(R.string.my_ads_moderation_popup_delete_button);
            secondaryBtn.setOnClickListener(getDeleteClickListener());

            primaryBtn.setText(R.string.my_ads_moderation_popup_edit_button);
            primaryBtn.setOnClickListener(getEditClickListener());
        }
    }

    private View.OnClickListener getCancelClickListener() {
        // getActivity is read at click time and cast, so the host must be MyAdsLearnMoreActivity
        // when the button is pressed.
        return v -> {
            ((MyAdsLearnMoreActivity) getActivity()).onCancelClicked();
        };
    }

    private View.OnClickListener getEditClickListener() {
        return v -> {
            ((MyAdsLearnMoreActivity) getActivity()).onEditClicked();
        };
    }

    private View.OnClickListener getDeleteClickListener() {
        return v -> {
            ((MyAdsLearnMoreActivity) getActivity()).onDeleteClicked();
        };
    }
}
