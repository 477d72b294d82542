/*
 * Holds the error body of a failed posting: an Error with a numeric code, title, detail and a list
 * of per-field Validation entries. Only read access is offered; no setters exist.
 */
package olx.com.delorean.domain.posting.entity;

import java.io.Serializable;
import java.util.List;

public class PostingErrorResponse implements Serializable {
    private Error error;

    public Error getError() {
        return error;
    }

    /**
     * Non-static inner classes, so each instance keeps a reference to an enclosing
     * PostingErrorResponse and cannot be created without one.
     */
    public class Error implements Serializable {
        private int code;
        private String title;
        private String detail;
        private List<Validation> validation;

        public int getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }

        public String getDetail() {
            return detail;
        }

        public List<Validation> getValidation() {
            return validation;
        }
    }

    public class Validation implements Serializable {
        private String field;
        private String detail;

        public String getField() {
            return field;
        }

        public String getDetail() {
            return detail;
        }
    }
}
