package olx.com.delorean.domain.entity.ad;

/**
 * The sizes in which an image is served.
 */
public enum PhotoSize {
    SMALL, MEDIUM, BIG, FULL
}
