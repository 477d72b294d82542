package olx.com.delorean.domain.dynamicForm.entity;

/**
 * What the server answers to a dynamic form it accepted.
 */
public class DynamicFormPostDataResponseSuccessEntity implements java.io.Serializable {

    private String messageTemplate;

    public String getMessageTemplate() {
        return messageTemplate;
    }
}
