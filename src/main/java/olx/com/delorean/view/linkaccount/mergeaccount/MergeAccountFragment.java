/*
 * Runs the merge-account screen of the posting flow. Each button tap goes to the injected
 * MergeAccountPresenter, which calls back into the view methods here to set texts, reveal buttons
 * and images, open dialogs, toggle loading and navigate. The presenter is injected in onCreate,
 * given this view and started in initializeViews, and stopped in onPause. Going back or closing
 * the flow goes through the host activity as a MergeAccountRouter, while the login path starts a
 * new activity. The confirm and cancel buttons of both dialogs report back to the presenter.
 */
package olx.com.delorean.view.linkaccount.mergeaccount;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.google.android.material.snackbar.Snackbar;

import com.letgo.ar.R;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.dialog.CustomAlertDialog;
import olx.com.delorean.domain.mergeaccount.MergeAccountContract;
import olx.com.delorean.domain.mergeaccount.MergeAccountPresenter;
import olx.com.delorean.domain.posting.presenter.PostingBasePresenter;
import olx.com.delorean.fragments.PostingFlowBaseFragment;
import olx.com.delorean.util.SnackbarUtils;

public class MergeAccountFragment extends PostingFlowBaseFragment implements MergeAccountContract.View {

    /**
     * Assigned by MergeAccountFragment_MembersInjector from its provider; every method here calls
     * it without a null check, so it has to be set before initializeViews or any click runs.
     */
    protected MergeAccountPresenter presenter;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.sub_title)
    TextView subTitle;

    @BindView(R.id.merge_button)
    Button mergeButton;

    @BindView(R.id.switch_button)
    Button switchButton;

    @BindView(R.id.another_phone_button)
    TextView changePhoneButton;

    @BindView(R.id.link_account_image)
    ImageView linkAccountImage;

    @BindView(R.id.posting_image)
    LinearLayout postingImage;

    /**
     * Holds the host activity only when it implements MergeAccountRouter, otherwise stays null;
     * goToEnterPhoneScreen, goBack, finishMergeAccount and canDoOnBackPressed call it directly.
     */
    private MergeAccountRouter router;

    /**
     * MergeAccountFragment_ViewBinding attaches this to the merge button with debounced clicks;
     * what happens next is up to the presenter.
     */
    @OnClick
    public void mergeAccount() {
        presenter.mergeAccountButtonClicked();
    }

    /**
     * Attached to the switch button by MergeAccountFragment_ViewBinding.
     */
    @OnClick
    public void switchAccount() {
        presenter.switchAccountButtonClicked();
    }

    /**
     * Attached to another_phone_button, a TextView that acts as a button.
     */
    @OnClick
    public void changeNumber() {
        presenter.anotherPhoneButtonClicked();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The instanceof check means a host without the router interface causes no
        // ClassCastException and leaves router null.
        if (activity instanceof MergeAccountRouter) {
            router = (MergeAccountRouter) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills presenter through the component's injector so later lifecycle steps can use it.
        getNetComponent().inject(this);
    }

    @Override
    public void onPause() {
        // Stops the presenter before the base class pauses; it is started again only when
        // initializeViews runs.
        presenter.stop();
        super.onPause();
    }

    @Override
    protected void initializeViews() {
        // The view is set before start, since start can call back into these view methods.
        presenter.setView(this);
        presenter.start();
    }

    @Override
    public void setTitle(String email) {
        title.setText(getString(R.string.account_merging_merge_title, email));
    }

    @Override
    public void setUpActionBar() {
        // Clears the action bar title, which matches getActionBarTitleRes returning no resource.
        getSupportActionBar().setTitle("");
    }

    @Override
    public void openMergeAccountDialog() {
        // Continue forwards to confirmMergeAccountButtonClicked, while Cancel only reports the
        // cancel to the presenter.
        new CustomAlertDialog.Builder(getNavigationActivity())
                .setTitle(getString(R.string.account_merging_dialog_merge))
                .setPositiveButtonText(getString(R.string.account_merging_dialog_continue))
                .setNegativeButtonText(getString(android.R.string.cancel))
                .setPositiveButton((di, i) -> onConfirmMergeDialog(di, i))
                .setNegativeButton((di, i) -> onCancelMergeDialog(di, i))
                .show();
    }

    /**
     * The dialog and button arguments are ignored; only the presenter is notified.
     */
    private void onConfirmMergeDialog(DialogInterface di, int which) {
        presenter.confirmMergeAccountButtonClicked();
    }

    private void onCancelMergeDialog(DialogInterface di, int which) {
        // The switch dialog's cancel button makes the same call, so both cancels are reported the
        // same way.
        presenter.trackCancelDialogButtonClicked();
    }

    @Override
    public void openSwitchAccountDialog() {
        // Unlike the merge dialog, this one also shows a description, and confirming calls
        // confirmSwitchAccountButtonClicked.
        new CustomAlertDialog.Builder(getNavigationActivity())
                .setTitle(getString(R.string.phone_in_use_switch_dialog_title))
                .setMessage(getString(R.string.phone_in_use_switch_dialog_desc))
                .setPositiveButtonText(getString(R.string.phone_in_use_cta_switch))
                .setNegativeButtonText(getString(android.R.string.cancel))
                .setPositiveButton((di, i) -> onConfirmSwitchDialog(di, i))
                .setNegativeButton((di, i) -> onCancelSwitchDialog(di, i))
                .show();
    }

    private void onConfirmSwitchDialog(DialogInterface di, int which) {
        presenter.confirmSwitchAccountButtonClicked();
    }

    private void onCancelSwitchDialog(DialogInterface di, int which) {
        presenter.trackCancelDialogButtonClicked();
    }

    @Override
    public void goToEnterPhoneScreen() {
        // Same router step as goBack: return to the previous screen of the flow.
        router.goToPreviousScreen();
    }

    @Override
    public void goToLoginScreen() {
        // Starts the authenticated posting activity; this fragment is not finished here.
        startActivity(IntentFactory2.getAuthenticatedPostingIntent());

    }

    @Override
    public void finishMergeAccount() {
        router.closeMergeFlow();
    }

    @Override
    public void showError() {
        // Long snackbar on this fragment's root view with the generic error subtitle text.
        SnackbarUtils.showSnackbar(getView(), getString(R.string.error_subtitle), Snackbar.LENGTH_LONG);
    }

    @Override
    public void goBack() {
        router.goToPreviousScreen();
    }

    @Override
    public void showLoading() {
        // The loading indicator belongs to the navigation activity, not to this fragment's layout.
        getNavigationActivity().showLoading2();
    }

    @Override
    public void hideLoading() {
        getNavigationActivity().hideLoading2();
    }

    @Override
    public void showMergeAccountButton() {
        // The show and hide methods switch visibility only one way, and none here undoes them.
        mergeButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMergeAccountSubTitle() {
        // Fills the posting_sub resource with a fixed literal; showPostingSubTitle and
        // showLinkAccountSubTitle put the same literal into other resources.
        subTitle.setText(getString(R.string.account_merging_posting_sub, "Tradeora"));
    }

    @Override
    public void showPostingSubTitle() {
        subTitle.setText(getString(R.string.account_merging_switch_sub, "Tradeora"));
    }

    @Override
    public void showSwitchAccountsButton() {
        switchButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLinkAccountSubTitle() {
        subTitle.setText(getString(R.string.account_merging_link_sub, "Tradeora"));
    }

    @Override
    public void showLinkAccountImage() {
        linkAccountImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePostingImage() {
        postingImage.setVisibility(View.GONE);
    }

    @Override
    public boolean canDoOnBackPressed() {
        // Reports the back press, navigates through the router itself, then returns false to the
        // base class.
        presenter.trackBackButtonClicked();
        router.goToPreviousScreen();
        return false;
    }

    @Override
    public PostingBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void updateDraft() {

    }

    @Override
    protected void loadData() {
    }

    @Override
    protected int getLayout() {
        // This layout must hold every id that MergeAccountFragment_ViewBinding looks up, since
        // each is required.
        return R.layout.fragment_merge_account;
    }

    @Override
    protected int getActionBarTitleRes() {
        // Zero is not a valid resource id, so no title resource is given; setUpActionBar sets an
        // empty title instead.
        return 0;
    }
}
