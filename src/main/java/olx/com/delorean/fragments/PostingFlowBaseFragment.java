package olx.com.delorean.fragments;

import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.Map;

import olx.com.delorean.domain.entity.ad.AdAttribute;
import olx.com.delorean.domain.posting.entity.PostingDraft;
import olx.com.delorean.domain.posting.entity.PostingFlow.PostingFlowStep;
import olx.com.delorean.domain.posting.presenter.PostingBasePresenter;
import olx.com.delorean.view.base.BaseFragment;
import olx.com.delorean.view.posting.PostingActivity;

/**
 * Base for the posting step screens hosted by PostingActivity. The draft is the host's; a step
 * writes its values into it in updateDraft, which runs on pause and before leaving the step, when
 * the draft is also stored.
 */
public abstract class PostingFlowBaseFragment extends BaseFragment {

    public abstract PostingBasePresenter getPresenter();

    protected abstract void updateDraft();

    protected abstract void loadData();

    protected abstract int getActionBarTitleRes();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActionBarTitleRes() != 0 && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getActionBarTitleRes());
        }
    }

    @Override
    public void onPause() {
        if (getPostingActivity() != null && getPostingActivity().getDraft() != null) {
            updateDraft();
        }
        super.onPause();
    }

    /**
     * Null while the step is hosted outside the posting flow (for example by the login screen).
     */
    public PostingActivity getPostingActivity() {
        return getActivity() instanceof PostingActivity ? (PostingActivity) getActivity() : null;
    }

    public PostingDraft getPostingDraft() {
        return getPostingActivity().getDraft();
    }

    public void savePostingDraft() {
        getPostingActivity().saveDraft(getPostingDraft());
    }

    /**
     * Saves this step's values and leaves it through the host's interceptor chain.
     */
    protected void goToNextStep(PostingFlowStep currentStep) {
        updateDraft();
        savePostingDraft();
        getPostingActivity().interceptStep(currentStep);
    }

    public void createDynamicFields(Map<String, AdAttribute> alertFields, String categoryId) {
    }

    public Map<String, AdAttribute> removeChildrenFromFieldValues(Map<String, AdAttribute> fields) {
        return fields;
    }

    public Map<String, AdAttribute> saveValuesFromFields(Map<String, AdAttribute> fields) {
        return fields;
    }
}
