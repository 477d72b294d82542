package olx.com.delorean.domain.dynamicForm.entity;

/**
 * Event posted when the user confirms the data a dynamic form is about to send.
 */
public class DynamicFormUserConfirmationEntity {

}
