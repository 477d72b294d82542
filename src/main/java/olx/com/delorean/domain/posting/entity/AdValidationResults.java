/*
 * Collects validation errors for an ad, each keyed by a title, plus an optional exception message.
 * An ad counts as valid only when no error has been added; exceptionMessage plays no part in that
 * check.
 */
package olx.com.delorean.domain.posting.entity;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class AdValidationResults implements Serializable {

    protected Map<String, String> errorList;

    protected String exceptionMessage;

    public AdValidationResults() {
        errorList = new LinkedHashMap<>();
    }

    public boolean isAdValid() {
        return errorList.size() == 0;
    }

    /**
     * A repeated title replaces the earlier message but keeps its first position, because
     * LinkedHashMap keeps insertion order on re-insertion.
     */
    public void addValidationError(String errorTitle, String errorMessage) {
        errorList.put(errorTitle, errorMessage);
    }

    /**
     * Returns the live map, so changes made by the caller affect isAdValid.
     */
    public Map<String, String> getErrorList() {
        return errorList;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    public void setExceptionMessage(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }
}
