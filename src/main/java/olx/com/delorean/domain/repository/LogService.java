package olx.com.delorean.domain.repository;

/**
 * Log service definition.
 */
public interface LogService {

    /**
     * Priorities rise from VERBOSE 2 to ASSERT 7, the same numbers as android.util.Log's levels.
     */
    int VERBOSE = 2;
    int DEBUG = 3;
    int INFO = 4;
    int WARN = 5;
    int ERROR = 6;
    int ASSERT = 7;
    String TAG_FRAG_NAV = "FRAG_NAV";
    String TAG_TOKEN = "TOKEN";
    String TAG_ACT_NAV = "ACT_NAV";
    String TAG_EXCEPTION = "EXCEPTION";

    /**
     * Log message with a given priority
     * @param priority the log priority
     * @param tag the tag
     * @param message the message
     */
    void log(int priority, String tag, String message);

    /**
     * Log message
     * @param message the message
     */
    void log(String message);

    /**
     * Log exception
     * @param e the exception
     */
    void logException(Throwable e);

}
