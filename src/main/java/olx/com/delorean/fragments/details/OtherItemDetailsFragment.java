/*
 * Runs the ad detail page for a viewer who does not own the ad, wiring the call, chat, SMS and
 * make-offer buttons plus the profile view's contact actions. Each tap checks login first: a
 * logged-out tap starts LoginActivity with a request code, and getConversationResponse maps that
 * code back to the interrupted action. When dynamicFormName is set, chat and call taps open the
 * dynamic form first, and its result reaches getDynamicFormConversationResponse or
 * postDynamicFormDataResponse, which then opens chat or calls. Calls and SMS run through
 * contactUser off the main thread, and their subscriptions live in a CompositeDisposable that is
 * cleared on destroy.
 */
package olx.com.delorean.fragments.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.letgo.ar.R;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.activities.LoginActivity;
import olx.com.delorean.data.chat.XmppTransformer;
import olx.com.delorean.dialog.MakeOfferDialog;
import olx.com.delorean.dialog.SafetyTipBottomSheetDialog;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.details.ContactUser;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormPostDataResponseEntity;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormPostUpdateEntity;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.exception.CantMakeContactException;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.interactor.GetProfileUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.helpers.CoachmarkHelper;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.helpers.DialogHelper;
import olx.com.delorean.helpers.SmsButtonHelper;
import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.util.TextFormatter;
import olx.com.delorean.util.ImageUtils2;
import olx.com.delorean.adcontact.AdMessageSender;
import olx.com.delorean.view.sendReply.SendReplyActivity;

/**
 * Implements the safety tip's continue listener so that a first-time-user tip shown before a call
 * or offer hands control back through onContinueClicked.
 */
public class OtherItemDetailsFragment extends ItemDetailsFragment implements SafetyTipBottomSheetDialog.ContinueListener {

    /**
     * Performs the actual call or SMS contact; contactUser(Method) subscribes to the result of its
     * makeContact.
     */
    protected ContactUser contactUser;

    /**
     * ButterKnife binds these four buttons from the layout, and updateButtons registers this
     * fragment as the click listener of each.
     */
    @BindView(R.id.phone_action_button) protected Button phoneActionButton;
    @BindView(R.id.chat_button) protected Button chatButton;
    @BindView(R.id.make_offer_button) protected Button makeOfferButton;
    @BindView(R.id.sms_button) protected Button smsButton;

    /**
     * Origin of the last contact tap: "itempage" for the bar buttons (set in onClick) and
     * "contact_form" for the profile view actions. The LOGIN_MAKE_CALL branch reads it after
     * login, so it still reports the tap that started the login.
     */
    String tapOrigin;

    /**
     * Holds the contact subscriptions so they can all be disposed together in onDestroy.
     */
    private io.reactivex.disposables.CompositeDisposable subscriptions = new io.reactivex.disposables.CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the base setup is done before this fragment's dependencies
        // are injected.
        getNetComponent().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear() disposes every pending contact subscription, so an error arriving after destroy
        // cannot open a dialog or snackbar on a dead fragment.
        subscriptions.clear();
    }

    @Override
    protected void updateButtons() {
        DrawableUtils.setCompoundDrawables(makeOfferButton, R.color.textColorPrimary, R.drawable.ic_makeaoffer,
                0, 0, 0);
        DrawableUtils.setCompoundDrawables(smsButton, R.color.textColorPrimary, R.drawable.ic_sms,
                0, 0, 0);
        DrawableUtils.setCompoundDrawables(phoneActionButton, R.color.textColorPrimary, R.drawable.ic_call,
                0, 0, 0);
        DrawableUtils.setCompoundDrawables(chatButton, R.color.textColorPrimary, R.drawable.ic_chat, 0, 0, 0);
        if (ad.statusIs("active")) {
            chatButton.setVisibility(View.VISIBLE);
            // A hidden phone shows the call button, plus SMS if the A/B test allows it, instead of
            // make-offer. Make-offer appears only when the phone is visible and the price is
            // nonzero.
            if (ad.getUser().hasHiddenPhone()) {
                phoneActionButton.setVisibility(View.VISIBLE);
                // The chat button gets a right margin only when a second button sits beside it.
                setRightMarginToButton(getResources().getDimensionPixelSize(R.dimen.module_base), chatButton);
                if (SmsButtonHelper.shouldShowSmsButton(abTestService)) {
                    smsButton.setVisibility(View.VISIBLE);
                    setRightMarginToButton(getResources().getDimensionPixelSize(R.dimen.module_base), smsButton);
                } else {
                    smsButton.setVisibility(View.GONE);
                }
            } else if (ad.getPrice() != 0) {
                makeOfferButton.setVisibility(View.VISIBLE);
                setRightMarginToButton(getResources().getDimensionPixelSize(R.dimen.module_base), chatButton);
            }
            // The chat coach mark can appear only on active ads, and only while the onboarding
            // repository still asks for it.
            if (onBoardingRepository.needShowChatCoachMark()) {
                showChatCoachMark();
            }
        }
        // Listeners are attached whatever the ad status, including on buttons this method left
        // hidden.
        makeOfferButton.setOnClickListener(this);
        phoneActionButton.setOnClickListener(this);
        chatButton.setOnClickListener(this);
        smsButton.setOnClickListener(this);
    }

    /**
     * Tracks the coach mark's start. Tapping the target and cancelling both clear the onboarding
     * flag and track completion, so the mark is not shown again until the flag is set back.
     */
    private void showChatCoachMark() {
        trackingService.coachMarkChatStart();
        // On a view, findViewById matches the view's own id, so this resolves to chatButton
        // itself.
        CoachmarkHelper.showChatCoachmark(getActivity(), chatButton.findViewById(R.id.chat_button),
                new com.getkeepsafe.taptargetview.TapTargetView.Listener() {
                    @Override
                    public void onTargetClick(com.getkeepsafe.taptargetview.TapTargetView view) {
                        super.onTargetClick(view);
                        onBoardingRepository.setChatCoachMark(false);
                        trackingService.coachMarkChatComplete();
                    }

                    @Override
                    public void onTargetCancel(com.getkeepsafe.taptargetview.TapTargetView view) {
                        super.onTargetCancel(view);
                        onBoardingRepository.setChatCoachMark(false);
                        trackingService.coachMarkChatComplete();
                    }
                });
    }

    // Continues the action that was interrupted by the login flow, keyed by its request code
    @Override
    protected void getConversationResponse(int requestCode) {
        switch (requestCode) {
            case Constants.ActivityResultCode.LOGIN_MAKE_OFFER:
                openOfferDialog();
                break;
            case Constants.ActivityResultCode.LOGIN_CHAT:
                goToChatActivity();
                break;
            case Constants.ActivityResultCode.LOGIN_MAKE_CALL:
                // Tracks itemTapCall with the stored tapOrigin, as the logged-in branch of
                // executeCallBasedOnLoginBehaviour does, then goes through tryToCall, so the
                // safety tip can still appear.
                trackingContextRepository.setSingleEventExperimentVariant(abTestService.getContactCardVariant());
                trackingService.itemTapCall(ad, tapOrigin);
                tryToCall();
                break;
            case Constants.ActivityResultCode.LOGIN_SHOW_PHONE:
                tryToShowPhone();
                break;
            case Constants.ActivityResultCode.LOGIN_SEND_SMS:
                trackingContextRepository.setSingleEventExperimentVariant(abTestService.getContactCardVariant());
                trackingService.itemTapSMS(ad);
                sendSms();
                break;
            // Request codes not listed here are ignored.
            default:
                break;
        }
    }

    @Override
    protected void executeChat(String origin) {
        executeChatBasedOnLoginBehaviour(origin);
    }

    @Override
    protected void executeCall() {
        executeCallBasedOnLoginBehaviour();
    }

    /**
     * Returns "" when the intent is null, has no extras, or lacks the key, so callers can test the
     * result with TextFormatter.isEmpty.
     */
    private String getMessageFromIntent(Intent data, String key) {
        return data != null && data.getExtras() != null && data.getExtras().containsKey(key) ? data.getStringExtra(key) : "";
    }

    public void goToChatActivity() {
        // Does nothing on the user's own ad. Otherwise it shows the disclaimer and starts the chat
        // within the same call.
        if (!ad.isMyAd(AppPreferences.getUserIdLogged())) {
            DialogHelper.showChatDisclaimer(getNavigationActivity());
            startChat();
        }
    }

    /**
     * Builds the conversation from the ad's id, seller profile and chat ad, and opens the chat
     * with message prefilled. The avatar placeholder derived from the seller's id serves as the
     * fallback picture.
     */
    protected void openChatWithDefaultMessage(String message) {
        int placeHolderId = ImageUtils2.getAvatarResId(ad.getUser().getId());
        String defaultPicUri = ImageUtils2.drawableUri(placeHolderId);
        startActivity(IntentFactory2.getChatOfferIntent(new Conversation.ConversationBuilder()
                .setItemId(Long.valueOf(ad.getId()))
                .setUser(XmppTransformer.getChatProfileFromUser(ad.getUser(), defaultPicUri))
                .setCurrentAd(XmppTransformer.getChatAdFromAdItem(ad)).build(), message));
    }

    protected void openOfferDialog() {
        // Does nothing on the user's own ad. The hosting navigation activity becomes the dialog
        // listener, so it must implement MakeOfferListener or the cast throws ClassCastException.
        if (!ad.isMyAd(AppPreferences.getUserIdLogged())) {
            int placeHolderId = ImageUtils2.getAvatarResId(ad.getUser().getId());
            String defaultPicUri = ImageUtils2.drawableUri(placeHolderId);
            MakeOfferDialog offerDialog = MakeOfferDialog.newInstance(XmppTransformer.getChatAdFromAdItem(ad),
                    XmppTransformer.getChatProfileFromUser(ad.getUser(), defaultPicUri), null);
            offerDialog.setListener((MakeOfferDialog.MakeOfferListener) getNavigationActivity());
            offerDialog.show(getNavigationActivity().getSupportFragmentManager(),
                    offerDialog.getClass().getSimpleName());
        }
    }

    @Override
    protected void setUpProfileView(AdItem ad) {
        super.setUpProfileView(ad);

        profileView.setChatAction(() -> {
            tapOrigin = "contact_form";
            tryToChat(tapOrigin);
        });

        profileView.setShowAction(() -> {
            tapOrigin = "contact_form";
            tryToShowPhone();
        });

        // Tracks itemTapPhone, then goes straight to tryToCall without the login check the bar
        // call button performs.
        profileView.setCallAction(() -> {
            tapOrigin = "contact_form";
            trackingContextRepository.setSingleEventExperimentVariant(abTestService.getContactCardVariant());
            trackingService.itemTapPhone(ad, tapOrigin);
            tryToCall();
        });
    }

    @Override
    public void onClick(View view) {
        // super.onClick runs first. Then tapOrigin becomes "itempage" for every button handled
        // below.
        super.onClick(view);
        tapOrigin = "itempage";

        switch (view.getId()) {
            // A call tap always tracks itemTapCallPressed. With a dynamic form it also tracks
            // itemTapCall and opens the form with AD_DETAIL_CALL_REQUEST_CODE and an empty origin;
            // otherwise it takes the login-dependent call path.
            case R.id.phone_action_button:
                trackingContextRepository.setSingleEventExperimentVariant(abTestService.getContactCardVariant());
                trackingService.itemTapCallPressed(ad, tapOrigin);
                trackingContextRepository.setSingleEventExperimentVariant(abTestService.getContactCardVariant());
                if (!TextFormatter.isEmpty(dynamicFormName)) {
                    trackingService.itemTapCall(ad, tapOrigin);
                    dynamicFormActionOnButtonClick("onTapCall", Constants.ActivityResultCode.AD_DETAIL_CALL_REQUEST_CODE, "");
                } else {
                    executeCallBasedOnLoginBehaviour();
                }
                break;
            case R.id.chat_button:
                tryToChat(tapOrigin);
                break;
            case R.id.sms_button:
                trackingContextRepository.setSingleEventExperimentVariant(abTestService.getContactCardVariant());
                // A logged-out SMS tap logs in with LOGIN_SEND_SMS. getConversationResponse then
                // tracks the tap and sends the SMS.
                if (AppPreferences.isUserLoggedIn()) {
                    trackingService.itemTapSMS(ad);
                    sendSms();
                } else {
                    trackingService.intentTapSMS(ad);
                    trackingContextRepository.setOriginLoginFlow("send_sms");
                    startActivityForResult(LoginActivity.getLoginIntent(), Constants.ActivityResultCode.LOGIN_SEND_SMS);
                }
                break;
            // A logged-in user does nothing on their own ad. A first-time user sees the safety
            // tip, whose continue reaches onContinueClicked(MAKE_OFFER) and then openOfferDialog;
            // everyone else gets the dialog right away.
            case R.id.make_offer_button:
                trackingContextRepository.setSingleEventExperimentVariant(abTestService.getContactCardVariant());
                trackingService.itemChatTapMakeOffer(ad);
                if (AppPreferences.isUserLoggedIn()) {
                    if (!ad.isMyAd(AppPreferences.getUserIdLogged())) {
                        if (AppPreferences.isShowFirstTimeUserTip()) {
                            showSafetyTipDialog(Constants.SafetyTipAction.MAKE_OFFER,
                                    getString(R.string.first_time_user_safety_cta_offer), "itempage", "make_offer");
                        } else {
                            openOfferDialog();
                        }
                    }
                } else {
                    trackingContextRepository.setOriginLoginFlow("make_offer");
                    // After login, getConversationResponse with LOGIN_MAKE_OFFER opens the offer
                    // dialog directly, without the safety tip.
                    startActivityForResult(LoginActivity.getLoginIntent(), Constants.ActivityResultCode.LOGIN_MAKE_OFFER);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the chat screen for a conversation built around this ad, using the seller's avatar
     * placeholder as the default picture.
     */
    protected void startChat() {
        int placeHolderId = ImageUtils2.getAvatarResId(ad.getUser().getId());
        String defaultPicUri = ImageUtils2.drawableUri(placeHolderId);
        startActivity(IntentFactory2.getChatIntent(XmppTransformer.createConversationWithAnAd(ad, defaultPicUri)));
    }

    /**
     * The SMS history message is posted with a 500 ms delay, while the contact request starts at
     * once.
     */
    protected void sendSms() {
        trackCommunicationHistory(AdMessageSender.ContactType.SMS);
        contactUser(ContactUser.Method.SMS);
    }

    /**
     * Same as sendSms but for a call: a delayed CALL history message, then the contact.
     */
    protected void makeCall() {
        trackCommunicationHistory(AdMessageSender.ContactType.CALL);
        contactUser(ContactUser.Method.CALL);
    }

    /**
     * Subscribes on the io scheduler and observes on the main thread, so the error handler can
     * touch the UI. Success needs no handling.
     */
    private void contactUser(ContactUser.Method method) {
        subscriptions.add(
            contactUser.makeContact(method, ad.getUser())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(() -> {}, throwable -> {
                    // Contact could not be made through the app: show the phone number instead
                    if (throwable instanceof CantMakeContactException) {
                        showModal(ad.getPhone());
                    } else {
                        // Any other failure shows a generic error snackbar anchored to the call
                        // button.
                        showErrorSnackBar(phoneActionButton, R.string.payment_error_message);
                    }
                })
        );
    }

    /**
     * Shows the phone number in an alert with an empty title and a single OK button. The null
     * listener means OK only dismisses it.
     */
    private void showModal(String phone) {
        Context context = getActivity();
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.AlertDialog);
        String message = getString(R.string.payment_tpay_phone_number) + ":\n" + phone;
        builder.setTitle("").setMessage(message);
        builder.setPositiveButton(R.string.dialog_button_ok, null);
        builder.create().show();
    }

    /**
     * Records a CALL history message, then fills the profile view with the ad once the seller's
     * phone is known.
     */
    protected void getPhoneAndShow() {
        trackCommunicationHistory(AdMessageSender.ContactType.CALL);
        getUserPhoneAndDoAction(() -> profileView.setData(ad));
    }

    /**
     * Runs action at once if the seller's phone is already on the ad. Otherwise it fetches the
     * profile, stores the phone on the ad's user so later calls skip the fetch, then runs action.
     * On error the loader is hidden and action never runs.
     */
    protected void getUserPhoneAndDoAction(Runnable action) {
        if (!TextFormatter.isEmpty(ad.getUser().getPhone())) {
            action.run();
        } else {
            profileView.showPhoneLoading();
            getProfileUseCase.execute(new UseCaseObserver<User>() {
                @Override
                public void onNext(User userProfile) {
                    ad.getUser().setPhone(userProfile.getPhone());
                    action.run();
                    profileView.hidePhoneLoading();
                }

                @Override
                public void onError(Throwable error) {
                    showErrorSnackBar(phoneActionButton, R.string.payment_error_message);
                    profileView.hidePhoneLoading();
                }
            }, new GetProfileUseCase.Params(ad.getUserId()));
        }
    }

    /**
     * The handler is created on the calling thread, which here is the main thread, and runs the
     * send after 500 ms. The ad and login user name are read when it runs, not when it is posted.
     */
    private void trackCommunicationHistory(final AdMessageSender.ContactType contactType) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AdMessageSender.sendAdMessage(ad, contactType, userSessionRepository.getLoginUserName());
            }
        }, 500);
    }

    /**
     * Template variant: after the same 500 ms delay it sends messageTemplate as the history
     * message.
     */
    private void trackCommunicationHistory(final AdMessageSender.ContactType contactType, final String messageTemplate) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AdMessageSender.sendTemplateAdMessage(ad, contactType, messageTemplate);
            }
        }, 500);
    }

    /**
     * Shown in the child fragment manager with this fragment as the continue listener, so the
     * tip's continue button comes back to onContinueClicked.
     */
    private void showSafetyTipDialog(Constants.SafetyTipAction action, String message,
                                     String view, String buttonClicked) {
        SafetyTipBottomSheetDialog
                .showWithListeners(getChildFragmentManager(), message, action, this, null, view, buttonClicked);
    }

    @Override
    public void onContinueClicked(Constants.SafetyTipAction action) {
        switch (action) {
            case MAKE_OFFER:
                openOfferDialog();
                break;
            case CALL:
                makeCall();
                break;
            default:
                break;
        }
    }

    /**
     * A logged-in user gets the phone loaded into the profile view. A logged-out user is sent to
     * login with LOGIN_SHOW_PHONE, which getConversationResponse turns back into this method.
     */
    private void tryToShowPhone() {
        trackingContextRepository.setSingleEventExperimentVariant(abTestService.getContactCardVariant());
        if (AppPreferences.isUserLoggedIn()) {
            trackingService.itemTapPhone(ad, "contact_form");
            getPhoneAndShow();
        } else {
            trackingService.intentTapCall(ad, "contact_form");
            startActivityForResult(LoginActivity.getLoginIntent(), Constants.ActivityResultCode.LOGIN_SHOW_PHONE);
        }
    }

    private void tryToCall() {
        // While the first-time-user flag is set, the safety tip stands between the user and the
        // call, and only its continue button reaches makeCall.
        if (AppPreferences.isShowFirstTimeUserTip()) {
            showSafetyTipDialog(Constants.SafetyTipAction.CALL, getString(R.string.first_time_user_safety_cta_call),
                    "itempage", "make_call");
        } else {
            makeCall();
        }
    }

    private void tryToChat(String tapOrigin) {
        // The experiment variant is set before either branch, so the chat tracking event carries
        // it.
        trackingContextRepository.setSingleEventExperimentVariant(abTestService.getContactCardVariant());
        // With a dynamic form, chat goes through the form (code AD_DETAIL_CHAT_REQUEST_CODE). The
        // plain chat path is used only when no form name is set.
        if (!TextFormatter.isEmpty(dynamicFormName)) {
            trackingService.itemChatTapChat(ad, tapOrigin);
            dynamicFormActionOnButtonClick("onTapChat", Constants.ActivityResultCode.AD_DETAIL_CHAT_REQUEST_CODE, tapOrigin);
        } else {
            executeChatBasedOnLoginBehaviour(tapOrigin);
        }
    }

    /**
     * Logged-in users chat unless the ad is their own. Logged-out users get SendReplyActivity,
     * started without a result code, so this path never goes through getConversationResponse.
     */
    private void executeChatBasedOnLoginBehaviour(String tapOrigin) {
        if (AppPreferences.isUserLoggedIn()) {
            if (!ad.isMyAd(AppPreferences.getUserIdLogged())) {
                trackingService.itemChatTapChat(ad, tapOrigin);
                startChat();
            }
        } else {
            trackingContextRepository.setOriginLoginFlow("chat_reply");
            trackingService.itemChatTapChat(ad, tapOrigin);
            startActivity(SendReplyActivity.newIntent(ad, tapOrigin));
        }
    }

    /**
     * The origin is always "itempage" here. A logged-out user goes to login with LOGIN_MAKE_CALL,
     * and its branch in getConversationResponse repeats the itemTapCall tracking.
     */
    private void executeCallBasedOnLoginBehaviour() {
        if (AppPreferences.isUserLoggedIn()) {
            trackingService.itemTapCall(ad, "itempage");
            tryToCall();
        } else {
            trackingService.intentTapCall(ad, "itempage");
            trackingContextRepository.setOriginLoginFlow("make_call");
            startActivityForResult(LoginActivity.getLoginIntent(), Constants.ActivityResultCode.LOGIN_MAKE_CALL);
        }
    }

    @Override
    protected void getDynamicFormConversationResponse(int requestCode, Intent data) {
        String messageTemplate = getMessageFromIntent(data, "dynamicFormMessageTemplate");
        switch (requestCode) {
            case Constants.ActivityResultCode.AD_DETAIL_CHAT_REQUEST_CODE:
                if (!TextFormatter.isEmpty(messageTemplate)) {
                    openChatWithDefaultMessage(messageTemplate);
                } else {
                    startChat();
                }
                break;

            case Constants.ActivityResultCode.AD_DETAIL_CALL_REQUEST_CODE:
                trackingContextRepository.setSingleEventExperimentVariant(abTestService.getContactCardVariant());
                if (!TextFormatter.isEmpty(messageTemplate)) {
                    trackCommunicationHistory(AdMessageSender.ContactType.TEMPLATE, messageTemplate);
                }
                tryToCall();
                break;

            default:
                break;
        }
    }

    @Override
    public void postDynamicFormDataResponse(String triggerAction, DynamicFormPostUpdateEntity response){
        // The template is used only if response, its post-data entity, that entity's data and the
        // template text are all present. For example, a response whose data has an empty template
        // leaves messageTemplate as "", so onTapChat opens a plain chat.
        final DynamicFormPostDataResponseEntity postDataResponseEntity = response != null ? response.getDynamicFormPostDataResponseEntity() : null;
        boolean dynamicFormTemplateAvailable = (response!=null && postDataResponseEntity!=null && postDataResponseEntity.getData()!=null
        && !TextFormatter.isEmpty(postDataResponseEntity.getData().getMessageTemplate()));
        String messageTemplate = "";
        if (dynamicFormTemplateAvailable) {
            messageTemplate = response.getDynamicFormPostDataResponseEntity().getData().getMessageTemplate();
        }
        // triggerAction holds the string passed to dynamicFormActionOnButtonClick, "onTapChat" or
        // "onTapCall" from this class.
        switch (triggerAction) {
            case "onTapChat":
                if (!TextFormatter.isEmpty(messageTemplate)) {
                    openChatWithDefaultMessage(messageTemplate);
                } else {
                    startChat();
                }
                break;
            case "onTapCall":
                if (!TextFormatter.isEmpty(messageTemplate)) {
                    trackCommunicationHistory(AdMessageSender.ContactType.TEMPLATE, messageTemplate);
                }
                tryToCall();
                break;
            default:
                break;
        }
        // The progress bar is hidden after every trigger, including unknown ones.
        hideProgressBar();
    }

    @Override
    protected void initializePackageView() {
    }

    @Override
    protected void askToDeleteAd() {
    }

    @Override
    protected void notifyError() {

    }
}
