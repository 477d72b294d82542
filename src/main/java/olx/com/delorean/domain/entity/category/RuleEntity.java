/*
 * Carries a rule's id, value and message, with no categoryId and no setters; the fields can only
 * be filled reflectively and otherwise stay null.
 */
package olx.com.delorean.domain.entity.category;

public class RuleEntity {

    private String id;
    private String value;
    private String message;

    public RuleEntity() {}

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public String getMessage() {
        return message;
    }

}
