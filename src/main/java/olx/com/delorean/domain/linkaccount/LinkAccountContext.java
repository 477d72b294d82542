/*
 * Holds the mutable state that the account-linking steps share: the phone being verified, a code
 * and a challenger token, and flags for phone visibility, merge eligibility, arrival from posting
 * and forced image. Presenters read and write the same instance, so a value one step sets is what
 * the next step reads.
 */
package olx.com.delorean.domain.linkaccount;

public class LinkAccountContext {

    private String code;

    private String challengerToken;

    private String phone;

    private boolean showPhoneNumber;

    private boolean isValidToMergeAccount;

    private boolean cameFromPostingFlow;

    private boolean forceImage;


    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setShowPhoneNumber(boolean showPhoneNumber) {
        this.showPhoneNumber = showPhoneNumber;
    }

    /**
     * Returns the flag stored by setShowPhoneNumber; the step-one presenter sends it as the
     * profile's phone visibility.
     */
    public boolean needShowPhoneNumber() {
        return showPhoneNumber;
    }

    /**
     * Resets only the phone; the code, the token and every flag keep their values.
     */
    public void clear() {
        phone = null;
    }

    public void setChallengerToken(String challengerToken) {
        this.challengerToken = challengerToken;
    }

    public String getChallengerToken() {
        return challengerToken;
    }

    public boolean isValidToMergeAccount() {
        return isValidToMergeAccount;
    }

    public void setValidToMergeAccount(boolean validToMergeAccount) {
        isValidToMergeAccount = validToMergeAccount;
    }


    public void setCameFromPostingFlow(boolean cameFromPostingFlow) {
        this.cameFromPostingFlow = cameFromPostingFlow;
    }

    public boolean cameFromPostingFlow() {
        return cameFromPostingFlow;
    }

    public void setForceImage(boolean forceImage) {
        this.forceImage = forceImage;
    }
    public boolean isForceImage() {
        return forceImage;
    }

}
