/*
 * Parameters for a paged fetch. The details flag is fixed at construction, while the cursor starts
 * null and can be set later to ask for a following page.
 */
package olx.com.delorean.domain.monetization.entity;

public class PaginationDataRequest {

    private Boolean details;

    private String cursor;

    public PaginationDataRequest(Boolean details) {
        this.details = details;
    }

    public Boolean getDetails() {
        return details;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public String getCursor() {
        return cursor;
    }
}
