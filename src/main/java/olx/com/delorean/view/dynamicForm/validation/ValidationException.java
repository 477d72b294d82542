/*
 * Checked exception that carries the message of the rule that failed.
 */
package olx.com.delorean.view.dynamicForm.validation;

public class ValidationException extends Exception {

    public ValidationException(String message) {
        super(message);
    }
}
