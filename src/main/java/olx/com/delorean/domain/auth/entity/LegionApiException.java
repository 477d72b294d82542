package olx.com.delorean.domain.auth.entity;

/**
 * The error body the login server answers with.
 */
public class LegionApiException {

    private LegionExceptionType errorType;

    public LegionExceptionType getErrorType() {
        return errorType;
    }
}
