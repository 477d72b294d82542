/*
 * Immutable result of loading a form, built either with the form data or with the failure,
 * together with the source it belongs to.
 */
package olx.com.delorean.domain.dynamicForm.entity;

/**
 * The outcome of loading a dynamic form, posted on the event bus under the id of the request.
 */
public class DynamicFormGetUpdateEntity {

    private final boolean success;
    private final DynamicFormDataEntity dynamicFormGetDataEntity;
    private final Throwable exceptionData;
    private final String source;

    public DynamicFormGetUpdateEntity(boolean success, DynamicFormDataEntity dynamicFormGetDataEntity, String source) {
        this.success = success;
        this.dynamicFormGetDataEntity = dynamicFormGetDataEntity;
        // This constructor always leaves exceptionData null and the other always leaves the form
        // data null, so a reader checks which one is set.
        this.exceptionData = null;
        this.source = source;
    }

    public DynamicFormGetUpdateEntity(boolean success, Throwable exceptionData, String source) {
        this.success = success;
        this.dynamicFormGetDataEntity = null;
        this.exceptionData = exceptionData;
        this.source = source;
    }

    public DynamicFormDataEntity getDynamicFormGetDataEntity() {
        return dynamicFormGetDataEntity;
    }

    public Throwable getExceptionData() {
        return exceptionData;
    }

    public String getSource() {
        return source;
    }
}
