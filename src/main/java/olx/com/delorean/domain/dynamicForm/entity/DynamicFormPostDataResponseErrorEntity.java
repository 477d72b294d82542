package olx.com.delorean.domain.dynamicForm.entity;

import java.util.List;

/**
 * Why the server refused a dynamic form: a global message and the errors of single fields.
 */
public class DynamicFormPostDataResponseErrorEntity {

    private String globalError;
    private List<DynamicFormPostDataResponseFieldErrorsEntity> fieldErrors;

    public String getGlobalError() {
        return globalError;
    }

    public List<DynamicFormPostDataResponseFieldErrorsEntity> getFieldErrors() {
        return fieldErrors;
    }
}
