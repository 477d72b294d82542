/*
 * Immutable result of sending a form, holding either the server response or the thrown error,
 * together with its source string.
 */
package olx.com.delorean.domain.dynamicForm.entity;

/**
 * The outcome of sending a dynamic form, posted on the event bus under the id of the request.
 */
public class DynamicFormPostUpdateEntity {

    private final boolean success;
    private final DynamicFormPostDataResponseEntity dynamicFormPostDataResponseEntity;
    private final Throwable exceptionData;
    private final String source;

    public DynamicFormPostUpdateEntity(boolean success, DynamicFormPostDataResponseEntity dynamicFormPostDataResponseEntity, String source) {
        this.success = success;
        this.dynamicFormPostDataResponseEntity = dynamicFormPostDataResponseEntity;
        // exceptionData is forced to null here, yet the response can still carry its own error
        // entity, so a failed call and a refused form are separate cases.
        this.exceptionData = null;
        this.source = source;
    }

    public DynamicFormPostUpdateEntity(boolean success, Throwable exceptionData, String source) {
        this.success = success;
        // On the failure path there is no response at all, only the throwable.
        this.dynamicFormPostDataResponseEntity = null;
        this.exceptionData = exceptionData;
        this.source = source;
    }

    public DynamicFormPostDataResponseEntity getDynamicFormPostDataResponseEntity() {
        return dynamicFormPostDataResponseEntity;
    }

    public Throwable getExceptionData() {
        return exceptionData;
    }

    public String getSource() {
        return source;
    }
}
