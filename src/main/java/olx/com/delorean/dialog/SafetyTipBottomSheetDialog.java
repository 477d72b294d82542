/*
 * Shows a bottom sheet listing four fixed safety tips, with an optional call-to-action button.
 * showWithListeners packs the CTA text, CTA action, origin and selectedFrom into the arguments,
 * sets both listeners on the instance and shows it. onCreate reads the arguments back;
 * onCreateDialog inflates, binds and fills the views; onStart tracks a view and fully expands the
 * sheet. A button tap tracks the tap, forwards the CTA action to the continue listener and
 * dismisses. onDestroyView, when it does not come from a configuration change, marks the tip as
 * seen, tracks it as read and notifies the dismiss listener.
 */
package olx.com.delorean.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.letgo.ar.R;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.chat.message.adapter.SafetyTipAdapter;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.entity.SafetyTip;
import olx.com.delorean.domain.utils.TextUtils;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.util.AnalyticsTrackingService;
import olx.com.delorean.view.adapter.LineDividerItemDecoration;

public class SafetyTipBottomSheetDialog extends BottomSheetDialogFragment {

    /**
     * These argument keys are written in showWithListeners and read in onCreate.
     */
    private static final String CTA_TEXT = "ctaText";
    private static final String CTA_ACTION = "ctaAction";
    private static final String ORIGIN = "origin";
    private static final String SELECTED_FROM = "selected_from";

    public interface ContinueListener {
        void onContinueClicked(Constants.SafetyTipAction action);
    }

    @BindView(R.id.tips_recycler_view)  RecyclerView tipsRecyclerView;
    @BindView(R.id.safety_tip_action)   AppCompatButton safetyTipButton;

    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Both listeners live only on the instance and are not put into the arguments.
     */
    ContinueListener continueListener;
    private String ctaText;
    private Constants.SafetyTipAction ctaAction;
    private String origin;
    private String selectedFrom;
    private SafetyTipAdapter tipsAdapter;
    private DismissListener dismissListener;

    /**
     * Uses no CTA action and no listeners, so a tap on the button, visible when ctaText is
     * non-empty, only tracks and dismisses.
     */
    public static void show(FragmentManager fragmentManager, String ctaText, String origin, String selectedFrom) {
        showWithListeners(fragmentManager, ctaText, null, null, null, origin, selectedFrom);
    }

    public static void showWithListeners(FragmentManager fragmentManager,
                                         String ctaText,
                                         Constants.SafetyTipAction ctaAction,
                                         ContinueListener continueListener,
                                         DismissListener dismissListener,
                                         String origin,
                                         String selectedFrom) {
        final Bundle args = new Bundle();
        // onCreate reads the three String values back with getString under the same keys, and the
        // action with getSerializable.
        args.putSerializable(CTA_TEXT, ctaText);
        args.putSerializable(CTA_ACTION, ctaAction);
        args.putSerializable(ORIGIN, origin);
        args.putSerializable(SELECTED_FROM, selectedFrom);

        final SafetyTipBottomSheetDialog dialog = new SafetyTipBottomSheetDialog();
        dialog.setArguments(args);
        dialog.setContinueListener(continueListener);
        dialog.setDismissListener(dismissListener);
        dialog.show(fragmentManager, SafetyTipBottomSheetDialog.class.getSimpleName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Without arguments every field stays null, so the CTA button is hidden and tracking
        // receives null origin and selectedFrom.
        if (args != null) {
            ctaText = args.getString(CTA_TEXT);
            ctaAction = (Constants.SafetyTipAction) args.getSerializable(CTA_ACTION);
            origin = args.getString(ORIGIN);
            selectedFrom = args.getString(SELECTED_FROM);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast relies on BottomSheetDialogFragment producing a BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.fragment_safety_tip_bottom_sheet, null);

        // Binding must come before setupViews, which uses the bound recycler and button.
        ButterKnife.bind(this, view);
        setupViews();
        dialog.setContentView(view);
        // The content view has a parent only after setContentView, so the behavior is looked up
        // after that call.
        this.bottomSheetBehavior = BottomSheetBehavior.from((View)view.getParent());
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        getTracker().safetyTipViewed(origin, selectedFrom);

        // The sheet skips the collapsed state and starts expanded, so it opens at full height and
        // a downward drag hides it rather than stopping at the peek height.
        bottomSheetBehavior.setSkipCollapsed(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Protected so the tracker source can be replaced by overriding.
     */
    protected AnalyticsTrackingService getTracker() {
        return DeloreanApplication.getInstance().getTrackingManager();
    }

    /**
     * Builds a fresh adapter with four fixed tips on every call; setupViews then installs it on
     * the list.
     */
    public void loadTips() {

        tipsAdapter = new SafetyTipAdapter();

        List<SafetyTip> tips = new ArrayList<>();
        tips.add(new SafetyTip(R.drawable.ic_safety_tip_money, getString(R.string.first_time_user_safety_tip_1)));
        tips.add(new SafetyTip(R.drawable.ic_safety_tip_calendar, getString(R.string.first_time_user_safety_tip_2)));
        // Tips 3 and 4 are format strings that receive "ShopApp" as their argument.
        tips.add(new SafetyTip(R.drawable.ic_safety_tip_chat, String.format(getString(R.string.first_time_user_safety_tip_3), "ShopApp")));
        tips.add(new SafetyTip(R.drawable.ic_safety_tip_report_user, String.format(getString(R.string.first_time_user_safety_tip_4), "ShopApp")));

        tipsAdapter.setSafetyTips(tips);
    }

    public void setupViews() {
        loadTips();

        tipsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        tipsRecyclerView.addItemDecoration(new LineDividerItemDecoration(getContext()));
        tipsRecyclerView.setAdapter(tipsAdapter);

        // A null or empty ctaText hides the button; otherwise it shows that text.
        if (TextUtils.isEmpty(ctaText)) {
            safetyTipButton.setVisibility(View.GONE);
        } else {
            safetyTipButton.setText(ctaText);
            safetyTipButton.setVisibility(View.VISIBLE);
        }
    }

    public void setContinueListener(ContinueListener continueListener) {
        this.continueListener = continueListener;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }


    @Override
    public void onDestroyView() {
        // This runs on every view teardown: a continue tap, a drag or back press, or a
        // configuration change, which keeps the sheet showing and so skips the work below.
        if (getActivity() == null || !getActivity().isChangingConfigurations()) {
            AppPreferences.setShowFirstTimeUserTip(false);
            getTracker().safetyTipRead(origin, selectedFrom);

            if (dismissListener != null) {
                dismissListener.onDismissed();
            }
        }

        super.onDestroyView();
    }

    /**
     * No view id is given here; the binding class attaches this handler to the safety_tip_action
     * button.
     */
    @OnClick
    public void onClick() {
        getTracker().safetyTipTapContinue(origin, selectedFrom);

        if (continueListener != null) {
            // ctaAction is null when the sheet was opened through show().
            continueListener.onContinueClicked(ctaAction);
        }

        // dismiss() leads to onDestroyView, which records the tip as read and notifies the dismiss
        // listener.
        dismiss();
    }

    public interface DismissListener {
        void onDismissed();
    }
}
