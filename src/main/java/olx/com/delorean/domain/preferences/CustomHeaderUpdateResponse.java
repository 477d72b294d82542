/*
 * Result of a custom header save: the header as stored, plus a flag. The presenter reads the flag
 * to tell an update of an existing header (true) from a new header (false). Both fields stay
 * mutable through setters.
 */
package olx.com.delorean.domain.preferences;

public class CustomHeaderUpdateResponse {

    private CustomHeader customHeader;
    private boolean updated;

    public CustomHeaderUpdateResponse(CustomHeader customHeader, boolean updated) {
        this.customHeader = customHeader;
        this.updated = updated;
    }

    public CustomHeader getCustomHeader() {
        return customHeader;
    }

    public void setCustomHeader(CustomHeader customHeader) {
        this.customHeader = customHeader;
    }

    public boolean isUpdated() {
        return updated;
    }

    public void setUpdated(boolean updated) {
        this.updated = updated;
    }
}
