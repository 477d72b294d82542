package olx.com.delorean.domain.entity.exception;

/**
 * Raised when a file the app stored cannot be read back.
 */
public class CantReadFromDiskException extends RuntimeException {

    public CantReadFromDiskException(Throwable cause) {
        super(cause);
    }
}
