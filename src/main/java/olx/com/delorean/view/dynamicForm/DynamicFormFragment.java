/*
 * Shows a lead form and posts it through DynamicFormPresenter, acting both as the presenter's view
 * and as the renderer's form listener. initializeViews reads the arguments, seeds the presenter
 * with the post params and any form data handed in, then asks for the form. The presenter calls
 * back to show progress, the form, errors or the success page. A submit with a changed phone asks
 * the presenter for an authentication pin instead of posting, and a RESULT_OK back from the
 * verification screen opened by openPhoneOtpPage posts the form.
 */
package olx.com.delorean.view.dynamicForm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import com.google.android.material.snackbar.Snackbar;

import com.letgo.ar.R;

import java.util.HashMap;
import java.util.Map;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.activities.LoginActivity;
import olx.com.delorean.domain.dynamicForm.contract.DynamicFormContract;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormDataEntity;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormPostDataResponseEntity;
import olx.com.delorean.domain.dynamicForm.presenter.DynamicFormPresenter;
import olx.com.delorean.util.SnackbarUtils;
import olx.com.delorean.view.base.BaseFragment;

/**
 * The lead form. Its fields come from the form response (handed in or loaded by the presenter) and
 * are drawn by DynamicFormRenderer; a submitted form is posted with the caller's post params.
 */
public class DynamicFormFragment extends BaseFragment implements DynamicFormContract.View, DynamicFormRenderer.FormListener {

    /**
     * Matched in onActivityResult to pick out the phone verification result from any other result.
     */
    private static final int PHONE_VERIFICATION_REQUEST_CODE = 11047;

    /**
     * Package-private so DynamicFormFragment_MembersInjector can set them; both are null until the
     * injection in onCreate runs.
     */
    DynamicFormPresenter presenter;
    DynamicFormRenderer renderer;

    @BindView(R.id.form_container)
    LinearLayout formContainer;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.global_error)
    TextView globalError;

    /**
     * Read from the arguments in initializeViews; source is also passed to every postFormData
     * call.
     */
    private String source;
    private Integer categoryId;
    private Map<String, String> formFilterParams;

    public static DynamicFormFragment newInstance(Bundle extras) {
        DynamicFormFragment fragment = new DynamicFormFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getNetComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_dynamic_form;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initializeViews() {
        presenter.setView(this);
        // Missing arguments act as an empty bundle, so every key below reads as null and the form
        // loads with no preset data and an empty post map.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        source = args.getString("source");
        categoryId = (Integer) args.getSerializable("categoryId");
        formFilterParams = (Map<String, String>) args.getSerializable("formFilterParams");
        Map<String, Object> postDataParams = (Map<String, Object>) args.getSerializable("postDataParams");
        // The presenter always gets a map, never null, since onFormSubmitted merges the entered
        // fields into the presenter's post params with putAll.
        presenter.setPostDataParams(postDataParams != null ? postDataParams : new HashMap<>());
        DynamicFormDataEntity formData = (DynamicFormDataEntity) args.getSerializable("dynamicFormGetResponse");
        // Form data handed in by the caller reaches the presenter before loadForm, which runs in
        // both cases.
        if (formData != null) {
            presenter.setFormDataEntity(formData);
        }
        loadForm();
    }

    private void loadForm() {
        presenter.loadData(source, source, categoryId, "android", formFilterParams, true);
    }

    @Override
    public void onDestroy() {
        renderer.onDetach();
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showProgressBar() {
        // The submit button stays off while the progress bar shows, so taps cannot start another
        // request until hideProgressBar turns it back on.
        progressBar.setVisibility(View.VISIBLE);
        renderer.setButtonEnabled(false);
    }

    @Override
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
        renderer.setButtonEnabled(true);
    }

    @Override
    public void handleFormGetErrorResponse(Throwable throwable) {
        showGlobalError(null, getString(R.string.error_subtitle));
    }

    @Override
    public void showFormDataInView(boolean showForm) {
        // The renderer is initialized with the current fields on each call. When the form is not
        // to be shown, or is flagged auto-submit, it is posted at once without waiting for a tap.
        DynamicFormDataEntity formData = presenter.getFormDataEntity();
        renderer.initialize(getActivity(), formContainer, formData.getFields(), this, true);
        renderer.renderFields();
        if (!showForm || formData.isAutoSubmit()) {
            presenter.postFormData(source);
        }
    }

    @Override
    public void showGlobalError(String errorType, String message) {
        // A null or empty message falls back to the generic error text; when globalError is not
        // bound, the text goes to a snackbar instead.
        String text = TextUtils.isEmpty(message) ? getString(R.string.error_subtitle) : message;
        if (globalError != null) {
            globalError.setVisibility(View.VISIBLE);
            globalError.setText(text);
        } else {
            SnackbarUtils.showSnackbar(getView(), text, Snackbar.LENGTH_LONG);
        }
    }

    @Override
    public void showFormSuccessPage() {
        presenter.trackDynamicFormSuccessPageLoad();
        DynamicFormPostDataResponseEntity response = presenter.getPostDataResponseEntity();
        // Full screen when there is no form data or it was not meant to be shown; e.g. data whose
        // isShowForm is false gives fullScreen true and the full-screen success layout.
        boolean fullScreen = presenter.getFormDataEntity() == null || !presenter.getFormDataEntity().isShowForm();
        startActivity(IntentFactory2.getDynamicFormSuccessIntent(response.getData(), fullScreen));
        // Finishing after starting the success screen means back does not return to the sent form.
        getActivity().finish();
    }

    @Override
    public void showFormErrors() {
        DynamicFormPostDataResponseEntity response = presenter.getPostDataResponseEntity();
        // Errors are drawn only when the post response carries an error object: field errors go to
        // the renderer, and a non-empty global message also goes to the banner.
        if (response != null && response.getError() != null) {
            renderer.showErrors(response.getError());
            if (!TextUtils.isEmpty(response.getError().getGlobalError())) {
                showGlobalError(null, response.getError().getGlobalError());
            }
        }
    }

    @Override
    public void openPhoneOtpPage() {
        Intent intent = LoginActivity.getLoginIntent();
        intent.putExtra("screen", LoginActivity.Screen.PHONE_VERIFICATION_WITH_PHONE_PREFILLED);
        startActivityForResult(intent, PHONE_VERIFICATION_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful verification retries the post; any other result leaves the form
        // unsent.
        if (requestCode == PHONE_VERIFICATION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            presenter.postFormData(source);
        }
    }

    @Override
    public void onFormInvalid() {
        // Turns the button back on so the user can correct the fields and submit again.
        renderer.setButtonEnabled(true);
    }

    @Override
    public void onFormSubmitted(HashMap<String, String> formData) {
        // Hides the previous global error before the new attempt. Entered values are put over the
        // caller's post params, so a field with a preset key replaces the preset value.
        globalError.setVisibility(View.GONE);
        Map<String, Object> postDataParams = presenter.getPostDataParams();
        postDataParams.putAll(formData);
        presenter.setPostDataParams(postDataParams);
        presenter.trackDynamicFormSubmitButtonClick();
        // A pin is requested only when the renderer reports a changed phone and the submitted data
        // has a "phone" key; otherwise the form is posted straight away.
        if (renderer.isPhoneChanged() && formData.containsKey("phone")) {
            presenter.generateAuthenticationPin(formData.get("phone"));
        } else {
            presenter.postFormData(source);
        }
    }
}
