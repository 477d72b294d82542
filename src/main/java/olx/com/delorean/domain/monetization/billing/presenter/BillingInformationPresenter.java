/*
 * Loads a billing form with the user's saved data, keeps the required fields in step with what the
 * user enters, validates the input and saves it. start shows progress, then either fetches
 * BillingInformation through a use case or renders the instance restored by setSavedInstance.
 * Rendering builds the form, fills it and recomputes mandatory fields. Saving copies the view's
 * data into the model, turns it into an id-to-value map, checks mandatory rules and then format
 * rules, and only then calls the save use case. Most methods assume billingInformation has already
 * been loaded.
 */
package olx.com.delorean.domain.monetization.billing.presenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.interactor.monetizaton.GetBillingInformationUseCase;
import olx.com.delorean.domain.interactor.monetizaton.SaveBillingInformationUseCase;
import olx.com.delorean.domain.monetization.billing.contract.BillingInformationContract;
import olx.com.delorean.domain.monetization.billing.entity.BillingData;
import olx.com.delorean.domain.monetization.billing.entity.BillingFormField;
import olx.com.delorean.domain.monetization.billing.entity.BillingFormMandatoryRule;
import olx.com.delorean.domain.monetization.billing.entity.BillingFormSection;
import olx.com.delorean.domain.monetization.billing.entity.BillingInformation;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.utils.TextUtils;

public class BillingInformationPresenter extends BasePresenter<BillingInformationContract.View> implements BillingInformationContract.Actions {

    private final GetBillingInformationUseCase getBillingInformationUseCase;
    private final SaveBillingInformationUseCase saveBillingInformationUseCase;
    protected final TrackingService trackingService;

    /**
     * Null until the load use case delivers a value or setSavedInstance restores one; protected so
     * subclasses share it.
     */
    protected BillingInformation billingInformation;

    public BillingInformationPresenter(GetBillingInformationUseCase getBillingInformationUseCase,
                                               SaveBillingInformationUseCase saveBillingInformationUseCase, TrackingService trackingService) {
        this.getBillingInformationUseCase = getBillingInformationUseCase;
        this.saveBillingInformationUseCase = saveBillingInformationUseCase;
        this.trackingService = trackingService;
    }

    @Override
    public void start() {
        getView().showProgress();
        // A restored instance skips the fetch, so edits copied in by getInstanceToSave survive
        // recreation.
        if (billingInformation == null) {
            getBillingInformationUseCase.execute(getBillingInformationObserver(), null);
        } else {
            populateView();
        }
    }

    @Override
    public void stop() {
        getBillingInformationUseCase.dispose();
        saveBillingInformationUseCase.dispose();
        super.stop();
    }

    @Override
    public BillingInformation getInstanceToSave() {
        // Refreshes the model with what is currently typed so the saved instance reflects the
        // user's edits; returns null if nothing was loaded yet.
        if (billingInformation != null) {
            billingInformation.setUserData(getView().getFormData());
        }
        return billingInformation;
    }

    @Override
    public void setSavedInstance(BillingInformation billingInformation) {
        this.billingInformation = billingInformation;
    }

    @Override
    public void saveBillingUserData() {
        // Tracking runs on every save attempt, before the null checks, so attempts that fail
        // validation are counted too.
        trackingService.onBillingInformationDetailsSave();
        if (getView() != null && billingInformation != null) {
            // Errors from a previous attempt are cleared first, because validation only adds error
            // markers and never removes them.
            getView().clearErrors();
            billingInformation.setUserData(getView().getFormData());
            Map<String, String> userData = createUserDataMap();
            if (validateUserData(userData)) {
                getView().showProgress();
                saveBillingInformationUseCase.execute(getSaveBillingInformationObserver(), SaveBillingInformationUseCase.Params.with(userData));
            }
        }
    }

    @Override
    public void setMandatoryFields() {
        // Assumes an attached view and a loaded billingInformation; populateView calls it after
        // the form is drawn and filled.
        billingInformation.setUserData(getView().getFormData());
        Map<String, String> userData = createUserDataMap();

        List<BillingFormField> allFields = billingInformation.getForm().getAllFields();
        // Every flag is reset first, so a field required by a rule that no longer applies becomes
        // optional again.
        for (BillingFormField field: allFields) {
            field.setMandatory(false);
        }

        // Example: a rule with filter field type, filter value company and mandatory field taxId
        // marks taxId only while the user data maps type to company. A field named by several
        // applying rules is simply set to true again.
        for (BillingFormMandatoryRule rule: billingInformation.getForm().getMandatoryRules()) {
            if (shouldApplyMandatoryRule(rule, userData)) {
                for (BillingFormField field: allFields) {
                    if (rule.getMandatoryFields().contains(field.getId())) {
                        field.setMandatory(true);
                    }
                }
            }
        }
        getView().updateMandatoryFields(allFields);
    }

    protected boolean validateUserData(Map<String, String> userData) {
        // Short-circuit: format errors are checked and shown only when every mandatory field is
        // filled.
        return validateMandatoryFields(userData) && validateFieldsFormat(userData);
    }

    protected boolean validateFieldsFormat(Map<String, String> userData) {
        // Walks the sections in order and stops at the first field whose rule fails, so at most
        // one format error is shown per attempt; fields with any other rule are skipped.
        for (BillingFormSection section : billingInformation.getForm().getSection()) {
            for (BillingFormField field : section.getFields()) {
                if (!TextUtils.isEmpty(field.getRule())) {
                    switch (field.getRule()) {
                        case BillingFormField.FIELD_RULE_EMAIL:
                            if (!isValidEmail(userData.get(field.getId()))) {
                                getView().showEmailError(field.getId());
                                return false;
                            }
                            break;
                        case BillingFormField.FIELD_RULE_NO_NUMBER:
                            // An empty or missing value passes, since hasNumbers returns false for
                            // it.
                            if (hasNumbers(userData.get(field.getId()))) {
                                getView().showNoNumberError(field.getId());
                                return false;
                            }
                            break;
                    }

                }
            }
        }
        return true;
    }

    private boolean isValidEmail(String email) {
        return getView().isEmailValid(email);
    }

    protected boolean validateMandatoryFields(Map<String, String> userData) {
        boolean isValid = true;
        // Unlike the format check, this does not stop at the first problem: every missing field of
        // every applying rule is reported, so the user sees all gaps at once.
        for (BillingFormMandatoryRule rule: billingInformation.getForm().getMandatoryRules()) {
            if (shouldApplyMandatoryRule(rule, userData)) {
                // Fields are visited from last to first, so showMandatoryError is called in
                // reverse list order; a field named by two applying rules is reported twice.
                for (int i=rule.getMandatoryFields().size()-1; i>=0; i--) {
                    String field = rule.getMandatoryFields().get(i);
                    // An absent key and an empty value both count as missing.
                    if (!userData.containsKey(field) || TextUtils.isEmpty(userData.get(field))) {
                        isValid = false;
                        getView().showMandatoryError(field);
                    }
                }
            }
        }
        return isValid;
    }

    /**
     * One filter field decides whether a rule applies. With no filter field it always applies; if
     * the user has not entered that field it never applies. Otherwise the entered value must
     * exactly equal filterValue.
     */
    protected boolean shouldApplyMandatoryRule(BillingFormMandatoryRule rule, Map<String, String> userData) {
        if (TextUtils.isEmpty(rule.getFilterField())) {
            return true;
        } else if (!userData.containsKey(rule.getFilterField())) {
            return false;
        } else {
            return rule.getFilterValue().equals(userData.get(rule.getFilterField()));
        }
    }

    protected Map<String, String> createUserDataMap() {
        // Sized to the number of entries; if two entries share an id, the later one overwrites the
        // earlier.
        Map<String, String> userData = new HashMap<>(billingInformation.getUserData().size());
        for (BillingData data: billingInformation.getUserData()) {
            userData.put(data.getId(), data.getValue());
        }
        return userData;
    }

    protected UseCaseObserver<Boolean> getSaveBillingInformationObserver() {
        // The Boolean result is ignored; any onNext counts as success.
        return new UseCaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().showSuccess();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (getView() != null) {
                    getView().hideProgress();
                    getView().showError(true);
                }
            }
        };
    }

    protected UseCaseObserver<BillingInformation> getBillingInformationObserver() {
        return new UseCaseObserver<BillingInformation>() {
            @Override
            public void onNext(BillingInformation billingInformation) {
                // Stored before rendering so populateView and later saves read the fresh model;
                // populateView checks that the view is attached.
                BillingInformationPresenter.this.billingInformation = billingInformation;
                populateView();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (getView() != null) {
                    getView().hideProgress();
                    getView().showError(false);
                }
            }
        };
    }

    /**
     * Order matters: the form must exist before it is filled, and filling must come before
     * setMandatoryFields, which reads the data back through getFormData.
     */
    protected void populateView() {
        if (getView() != null) {
            getView().createForm(billingInformation.getForm());
            getView().populateForm(billingInformation.getUserData());
            setMandatoryFields();
            getView().hideProgress();
        }
    }

    /**
     * Returns true at the first digit. Character.isDigit also counts Unicode digits beyond 0-9.
     * For example, "Street 5" gives true, while "Main", null and empty all give false.
     */
    protected boolean hasNumbers(String value) {
        if (!TextUtils.isEmpty(value)) {
            for (char character : value.toCharArray()) {
                if (Character.isDigit(character)) {
                    return true;
                }
            }
        }
        return false;
    }

}
