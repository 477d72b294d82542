/*
 * Billing details form driven by BillingInformationPresenter. The presenter has this fragment
 * build the form from sections, fill it with user data, mark mandatory fields and show validation
 * errors, and the fragment answers with field views keyed by field id. The presenter gets its view
 * and is started once ButterKnife has bound the form container, and it is stopped on pause.
 * Selection fields that a mandatory rule filters on report changes here, which clears errors and
 * has the presenter recompute mandatory fields. Saved state passes to and from the presenter under
 * the billing_information key.
 */
package olx.com.delorean.view.billing;

import android.app.Activity;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.letgo.ar.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.monetization.billing.contract.BillingInformationContract;
import olx.com.delorean.domain.monetization.billing.entity.BillingData;
import olx.com.delorean.domain.monetization.billing.entity.BillingForm;
import olx.com.delorean.domain.monetization.billing.entity.BillingFormField;
import olx.com.delorean.domain.monetization.billing.entity.BillingFormMandatoryRule;
import olx.com.delorean.domain.monetization.billing.entity.BillingFormSection;
import olx.com.delorean.domain.monetization.billing.entity.BillingInformation;
import olx.com.delorean.domain.monetization.billing.presenter.BillingInformationPresenter;
import olx.com.delorean.domain.utils.TextUtils;
import olx.com.delorean.helpers.DialogHelper;
import olx.com.delorean.view.base.BaseFragment;

public class BillingInformationFragment extends BaseFragment implements BillingInformationContract.View,
        BillingInformationFieldView.FieldSubscriber {

    /**
     * Set by the cast in onAttach, so attaching to any other activity throws ClassCastException.
     */
    protected BillingActivity billingActivity;
    /**
     * Field views by field id; null until createForm builds the form, and every reader checks for
     * that.
     */
    Map<String, BillingInformationFieldView> fieldViews;
    @BindView(R.id.billing_form)
    LinearLayout formContainer;
    @Inject
    protected BillingInformationPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the presenter is used on the next line.
        getNetComponent().inject(this);
        if (savedInstanceState != null && savedInstanceState.containsKey("billing_information")) {
            presenter.setSavedInstance((BillingInformation) savedInstanceState.getSerializable("billing_information"));
        }
    }

    @Override
    public void onPause() {
        // The keyboard is hidden and the presenter stopped while the view still exists, before the
        // superclass pause.
        DeloreanApplication.hideKeyboard(getView().getWindowToken());
        presenter.stop();
        super.onPause();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        billingActivity = ((BillingActivity) activity);
    }

    @Override
    protected void initializeViews() {
        // Runs from onViewCreated after binding, so formContainer is ready for the view calls the
        // presenter makes once it is given this view and started.
        getNavigationActivity().getToolbar().setTitle(R.string.billing_access_to_details_title);
        presenter.setView(this);
        presenter.start();
    }

    @Override
    public void createForm(BillingForm form) {
        // A non-empty container means the form already exists, so later calls leave the views and
        // any typed text alone.
        if (formContainer.getChildCount() == 0) {
            fieldViews = new HashMap<>();
            for (BillingFormSection section : form.getSection()) {
                // Each section gets a full-width header followed by its fields.
                formContainer.addView(createSectionHeader(section), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                addSection(section, form.getMandatoryRules());
            }
        }
    }

    @Override
    public void populateForm(List<BillingData> userData) {
        // Values whose id matches no field are skipped.
        if(fieldViews != null && userData != null) {
            for (BillingData data : userData) {
                if (fieldViews.containsKey(data.getId())) {
                    fieldViews.get(data.getId()).setText(data.getValue());
                }
            }
        }
    }

    @Override
    public List<BillingData> getFormData() {
        // Returns null before the form exists; otherwise it returns one entry per field, in
        // HashMap order rather than form order, each holding the trimmed text.
        if (fieldViews != null) {
            List<BillingData> fields = new ArrayList<>(fieldViews.size());
            for (BillingInformationFieldView fieldView : fieldViews.values()) {
                fields.add(new BillingData(fieldView.getIdentifier(), fieldView.getText()));
            }
            return fields;
        }
        return null;
    }

    @Override
    public void updateMandatoryFields(List<BillingFormField> fields) {
        for (BillingFormField field : fields) {
            if( fieldViews != null && fieldViews.containsKey(field.getId())) {
                fieldViews.get(field.getId()).setMandatory(field);
            }
        }
    }

    @Override
    public void clearErrors() {
        if(fieldViews != null) {
            for (BillingInformationFieldView fieldView : fieldViews.values()) {
                fieldView.clearError();
            }
        }
    }

    @Override
    public boolean isEmailValid(String email) {
        return TextUtils.isEmpty(email) || Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    @Override
    public void showProgress() {
        DialogHelper.showProgressDialog(getActivity(), null, getResources().getString(R.string.connecting));
    }

    @Override
    public void hideProgress() {
        DialogHelper.dismissProgressDialog(getActivity());
    }

    @Override
    public void showError(boolean isSave) {
        // On a load failure the form is first backed out of through the activity; on a save
        // failure it stays under the error screen, so retry returns to it.
        if(!isSave) {
            getNavigationActivity().onBackPressed();
        }
        getNavigationActivity().addFragment(new BillingErrorFragment());
    }

    @Override
    public void showMandatoryError(String source) {
        // source is a field id; an id with no field view is ignored by showFieldError.
        showFieldError(source , getContext().getResources().getString(R.string.field_validations_mandatory_field_error_message));
    }

    @Override
    public void showEmailError(String source) {
        showFieldError(source, getContext().getResources().getString(R.string.field_validations_email_format_error_message));
    }

    @Override
    public void showNoNumberError(String source) {
        showFieldError(source, getContext().getResources().getString(R.string.field_validations_no_number_error_message));
    }

    @Override
    public void showSuccess() {
        Toast.makeText(getNavigationActivity(), R.string.billing_section_toast_successful_message, Toast.LENGTH_LONG).show();
        // After the success toast, the activity's back handling leaves the form.
        getNavigationActivity().onBackPressed();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved before the form exists, so a restore only follows a session that had a
        // built form.
        if (fieldViews != null) {
            outState.putSerializable("billing_information", presenter.getInstanceToSave());
        }
    }

    @OnClick
    public void onSaveClick() {
        presenter.saveBillingUserData();
    }

    private void addSection(final BillingFormSection section, final List<BillingFormMandatoryRule> rules) {
        // One LayoutParams, with side and top margins but no bottom margin, is shared by every
        // field of the section.
        final int normalMargin = getResources().getDimensionPixelOffset(R.dimen.module_medium);
        final LinearLayout.LayoutParams fieldParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        fieldParams.setMargins(normalMargin, normalMargin, normalMargin, 0);


        final List<BillingFormField> fields = section.getFields();
        for (final BillingFormField field : fields) {
            final BillingInformationFieldView fieldView = new BillingInformationFieldView(getContext());
            fieldView.setBillingFormField(field);

            // Extra bottom space after the last field of the section
            if(field.equals(fields.get(fields.size()-1))){
                fieldView.setPadding(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.module_medium_big));
            }

            formContainer.addView(fieldView, fieldParams);
            // Registration by id is what populateForm, the error display and the mandatory updates
            // look up.
            fieldViews.put(field.getId(), fieldView);

            // Fields that other fields' mandatory rules depend on report their changes
            for( BillingFormMandatoryRule rule : rules){
                // A field is subscribed when any rule filters on its id; repeated matches just set
                // the same subscriber again.
                if(field.getId().equals(rule.getFilterField())){
                    fieldView.setFieldSubscriber(this);
                }
            }
        }
    }

    /**
     * The header shows the section name in capitals on a grey background, with medium padding and
     * a smaller bottom gap.
     */
    private View createSectionHeader(final BillingFormSection section) {
        final TextView textView = new TextView(getContext());
        textView.setText(section.getName());
        textView.setAllCaps(true);
        textView.setBackgroundColor(getContext().getResources().getColor(
                R.color.background_grey));
        textView.setTextColor(getContext().getResources().getColor(R.color.textColorSecondaryDark));
        int paddingNormal = getResources().getDimensionPixelOffset(R.dimen.module_medium);
        textView.setPadding(paddingNormal, paddingNormal, paddingNormal, getResources().getDimensionPixelOffset(R.dimen.module_small));
        return textView;
    }

    private void showFieldError(final String source, final String errorMessage) {
        if (fieldViews != null && fieldViews.containsKey(source)) {
            fieldViews.get(source).showError(errorMessage);
            // Focus is requested on the failing field view after its error is set.
            fieldViews.get(source).requestFocus();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_billing_information;
    }

    @Override
    public void onFieldChanged(String fieldId, String value) {
        // Only selection fields call this, since plain input never notifies; errors from the last
        // check are cleared before the presenter recomputes which fields are mandatory.
        clearErrors();
        presenter.setMandatoryFields();
    }
}
