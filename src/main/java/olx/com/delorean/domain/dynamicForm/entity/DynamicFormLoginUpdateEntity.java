package olx.com.delorean.domain.dynamicForm.entity;

/**
 * Event posted when the user signs in from a dynamic form.
 */
public class DynamicFormLoginUpdateEntity {

}
