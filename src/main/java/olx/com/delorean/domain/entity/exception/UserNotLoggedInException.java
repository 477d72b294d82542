package olx.com.delorean.domain.entity.exception;

/**
 * Raised when an action needs a signed-in user and there is none.
 */
public class UserNotLoggedInException extends Exception {
}
