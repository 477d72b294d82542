package olx.com.delorean.domain.entity.exception;

/**
 * Raised when the phone number of an ad's seller cannot be fetched.
 */
public class CantFetchPhoneException extends Exception {
}
