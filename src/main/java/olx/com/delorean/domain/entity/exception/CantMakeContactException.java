package olx.com.delorean.domain.entity.exception;

/**
 * Raised when the seller of an ad cannot be contacted from the app.
 */
public class CantMakeContactException extends Exception {
}
