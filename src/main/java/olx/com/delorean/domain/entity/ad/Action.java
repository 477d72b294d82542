package olx.com.delorean.domain.entity.ad;

/**
 * What posting has to do with a draft photo.
 */
public enum Action {
    NONE, ADD
}
