package olx.com.delorean.domain.tracking;

/**
 * How a tracked task ended.
 */
public enum InteractionTaskConclusion {

    SUCCESS,
    FAILED,
    ABORTED
}
