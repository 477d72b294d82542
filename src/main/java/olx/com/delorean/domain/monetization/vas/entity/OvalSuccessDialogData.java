/*
 * Serializable holder for the text, icon, package name, flags and layout that a success dialog is
 * filled from. Every field is read and written through plain accessors with no checks.
 */
package olx.com.delorean.domain.monetization.vas.entity;

import java.io.Serializable;

public class OvalSuccessDialogData  implements Serializable {
    /**
     * The serial version is the hash of the class name. Renaming or moving the class changes it,
     * and already serialized instances then fail to deserialize.
     */
    static final long serialVersionUID = OvalSuccessDialogData.class.getName().hashCode();

    protected String primarySpanText;
    protected String secondaryText;
    protected String continueText;
    protected String iconResUrl;
    protected String packageName;
    protected String textHighlighted;
    /**
     * These flags are boxed and stay null until set, so a caller that unboxes isCancelable,
     * getCancelable or isFeatureAd before setting them gets a NullPointerException. isCancelable
     * and getCancelable both return this same field.
     */
    protected Boolean cancelable;
    protected Boolean isFeatureAd;

    /**
     * An int with no setter call stays 0.
     */
    protected int layout;

    public String getPrimarySpanText() {
        return primarySpanText;
    }

    public void setPrimarySpanText(String primarySpanText) {
        this.primarySpanText = primarySpanText;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
    }

    public String getContinueText() {
        return continueText;
    }

    public void setContinueText(String continueText) {
        this.continueText = continueText;
    }

    public String getIconResUrl() {
        return iconResUrl;
    }

    public void setIconResUrl(String iconResUrl) {
        this.iconResUrl = iconResUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getTextHighlighted() {
        return textHighlighted;
    }

    public void setTextHighlighted(String textHighlighted) {
        this.textHighlighted = textHighlighted;
    }

    public Boolean isCancelable() {
        return this.cancelable;
    }

    public void setCancelable(Boolean cancelable) {
        this.cancelable = cancelable;
    }

    public Boolean getCancelable(){
        return this.cancelable;
    }

    public Boolean isFeatureAd() {
        return isFeatureAd;
    }

    public void setFeatureAd(Boolean featureAd) {
        isFeatureAd = featureAd;
    }

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }


}
