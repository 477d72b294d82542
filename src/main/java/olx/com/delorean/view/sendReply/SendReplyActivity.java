/*
 * Screen where a user writes a first message to an ad's owner before a chat opens. The activity
 * reads the ad and a "select_from" tag from its intent and lets Dagger fill the presenter and
 * tracking fields. It then hands control to SendReplyPresenter, which calls back through
 * SendReplyContract.View to set up the views, load the owner's photo and enable or disable the
 * send button as the text changes. Pressing send opens login for a result. When login returns
 * RESULT_OK under request code 9932, the typed text goes to the presenter, which opens the chat
 * unless the ad is the logged-in user's, and the screen then closes.
 */
package olx.com.delorean.view.sendReply;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.letgo.ar.R;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.activities.LoginActivity;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.data.chat.XmppTransformer;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.ad.PhotoSize;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.util.ImageUtils2;
import olx.com.delorean.image.loader.ImageLoaderImpl;
import olx.com.delorean.view.authentication.AuthenticationTextFieldView;
import olx.com.delorean.view.base.BaseActivity;

public class SendReplyActivity extends BaseActivity implements View.OnClickListener,
        AuthenticationTextFieldView.TextChangeListener, SendReplyContract.View {

    protected SendReplyPresenter presenter;
    protected TrackingContextRepository trackingContextRepository;
    protected ABTestService abTestService;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.message)
    AuthenticationTextFieldView message;
    @BindView(R.id.other_user_image)
    ImageView otherUserImage;
    @BindView(R.id.send_button)
    Button sendMessage;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    private AdItem adItem;
    private String selectFrom;

    /**
     * onCreate reads the "ad" and "select_from" extras back under these same keys, so renaming one
     * side breaks the other. onCreate reads the ad with getSerializableExtra and casts it, so
     * AdItem has to be Serializable.
     */
    public static Intent newIntent(AdItem adItem, String selectFrom) {
        Intent intent = new Intent(DeloreanApplication.getInstance(), SendReplyActivity.class);
        intent.putExtra("ad", adItem);
        intent.putExtra("select_from", selectFrom);
        return intent;
    }

    @OnClick(R.id.close_button)
    public void clickClose() {
        presenter.onCloseClicked();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_reply);
        ButterKnife.bind(this);
        // adItem must be set before presenter.start(), because start calls initializeViews, which
        // reads the owner's name. With no "ad" extra, adItem is null and the first use of it
        // throws.
        adItem = (AdItem) getIntent().getSerializableExtra("ad");
        selectFrom = getIntent().getStringExtra("select_from");
        // Injection has to come before presenter.setView, since the presenter field stays null
        // until then.
        getActivityComponent().inject(this); // Dagger injection
        presenter.setView(this);
        presenter.start();
        // The owner's big photo goes to the presenter, which skips a null photo and leaves the
        // image view as the layout defines it.
        presenter.onOtherUserPhotoLoaded(adItem.getUser().getFirstImage(PhotoSize.BIG));
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void initializeViews() {
        title.setText(getString(R.string.send_reply_title, adItem.getUser().getName()));
        message.setHint(R.string.send_reply_hint);
        message.setMultiLine(3);
        message.setAuthenticationFieldListener(this);
        message.enableScrollOnTouch(scrollView);
    }

    @Override
    public void loadOtherUserImage(String url) {
        ImageLoaderImpl.getInstance().displayImage(url, otherUserImage);
    }

    @Override
    public void enableSendButton() {
        sendMessage.setOnClickListener(this);
        sendMessage.setBackgroundResource(R.drawable.button_selector);
    }

    @Override
    public void disableSendButton() {
        sendMessage.setOnClickListener(null);
        sendMessage.setBackgroundResource(R.drawable.button_selector_disable);
    }

    @Override
    public void goToLogin() {
        // The experiment variant and the chat-intent event are recorded on each send press, before
        // login, whatever login's outcome.
        trackingContextRepository.setSingleEventExperimentVariant(abTestService.getContactCardVariant());
        getTrackingUtils().itemIntentChat(adItem, selectFrom);
        // Request code 9932 must match the check in onActivityResult.
        startActivityForResult(LoginActivity.getLoginIntent(), 9932);
    }

    @Override
    public void startChat(String messageText) {
        // Default avatar URI, derived from the owner's user id, passed with the user when building
        // the chat profile.
        String defUri = ImageUtils2.drawableUri(ImageUtils2.getAvatarResId(adItem.getUser().getId()));
        startActivity(IntentFactory2.getChatOfferIntent(new Conversation.ConversationBuilder()
                .setUser(XmppTransformer.getChatProfileFromUser(adItem.getUser(), defUri))
                .setItemId(Long.valueOf(adItem.getId()))
                .setCurrentAd(XmppTransformer.getChatAdFromAdItem(adItem))
                .build(), messageText));
    }

    @Override
    public AdItem getAdItem() {
        return this.adItem;
    }

    @Override
    public void closeView() {
        finish();
    }

    @Override
    public void onTextChange() {
        presenter.updateSendButton(message.getText());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_button:
                presenter.onSendClicked();
                break;
            default:
                //Do nothing
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions are needed: a cancelled login, or a result for another request, leaves
        // the screen open with the typed text intact.
        if (resultCode == RESULT_OK && requestCode == 9932) {
            presenter.startChatIfNotOwnAd(message.getText());
            // The screen finishes even when the presenter declines to start the chat because the
            // ad is the user's own.
            finish();
        }
    }
}
