package olx.com.delorean.domain.entity.exception;

/**
 * Raised when no app on the device can place a call.
 */
public class NoPhoneHandlerFoundException extends Exception {
}
