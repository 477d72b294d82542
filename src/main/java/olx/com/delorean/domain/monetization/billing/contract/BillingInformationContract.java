/*
 * Declares the contract between the billing-information presenter and its screen. Actions covers
 * saving, recomputing mandatory fields and saving or restoring state. View renders the form,
 * reports validation errors and supplies the entered data.
 */
package olx.com.delorean.domain.monetization.billing.contract;

import java.util.List;

import olx.com.delorean.domain.contract.BaseView;
import olx.com.delorean.domain.monetization.billing.entity.BillingData;
import olx.com.delorean.domain.monetization.billing.entity.BillingForm;
import olx.com.delorean.domain.monetization.billing.entity.BillingFormField;
import olx.com.delorean.domain.monetization.billing.entity.BillingInformation;

public interface BillingInformationContract {

    interface Actions {
        void saveBillingUserData();

        void setMandatoryFields();

        /**
         * Paired with setSavedInstance to carry the billing model across recreation; the presenter
         * returns null here if nothing was loaded yet.
         */
        BillingInformation getInstanceToSave();

        void setSavedInstance(BillingInformation billingInformation);
    }

    interface View extends BaseView {

        void populateForm(List<BillingData> data);

        void createForm(BillingForm billingForm);

        void showProgress();

        void hideProgress();

        /**
         * The flag tells whether the failure happened while saving (true) or while loading
         * (false), as the presenter passes it.
         */
        void showError(boolean saving);

        List<BillingData> getFormData();

        void updateMandatoryFields(List<BillingFormField> fields);

        void clearErrors();

        void showMandatoryError(String fieldId);

        void showSuccess();

        boolean isEmailValid(String email);

        void showEmailError(String fieldId);

        void showNoNumberError(String fieldId);
    }
}
