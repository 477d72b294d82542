package olx.com.delorean.domain.dynamicForm.entity;

/**
 * The error of one dynamic form field.
 */
public class DynamicFormPostDataResponseFieldErrorsEntity {

    private String field;
    private String message;

    public String getField() {
        return field;
    }

    public String getMessage() {
        return message;
    }
}
