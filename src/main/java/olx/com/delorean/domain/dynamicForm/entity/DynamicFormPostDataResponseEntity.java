package olx.com.delorean.domain.dynamicForm.entity;

/**
 * The server answer to a sent dynamic form: its data on success, its error otherwise.
 */
public class DynamicFormPostDataResponseEntity {

    private DynamicFormPostDataResponseSuccessEntity data;
    private DynamicFormPostDataResponseErrorEntity error;

    public DynamicFormPostDataResponseSuccessEntity getData() {
        return data;
    }

    public DynamicFormPostDataResponseErrorEntity getError() {
        return error;
    }
}
