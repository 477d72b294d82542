/*
 * Pairs a billing form with the user's values for it. The form is fixed once built. The value list
 * is held by reference and can be swapped whole through setUserData, so edits made to that list
 * elsewhere show here.
 */
package olx.com.delorean.domain.monetization.billing.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The billing form to fill and the values the user gave it.
 */
public class BillingInformation implements Serializable {

    private final BillingForm form;
    private List<BillingData> userData;

    public BillingInformation(BillingForm form, List<BillingData> userData) {
        this.form = form;
        this.userData = userData;
    }

    public BillingForm getForm() {
        return form;
    }

    public List<BillingData> getUserData() {
        return userData;
    }

    public void setUserData(List<BillingData> userData) {
        this.userData = userData;
    }
}
