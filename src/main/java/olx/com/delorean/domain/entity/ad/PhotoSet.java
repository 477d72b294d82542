package olx.com.delorean.domain.entity.ad;

import java.io.Serializable;

/**
 * An image of an ad or a user: its source URL and size, and the sizes it is served in.
 */
public class PhotoSet implements Serializable {

    private static final float MIN_ASPECT_RATIO = 0.75f;
    private static final float MAX_ASPECT_RATIO = 1.5f;

    private String id;
    private String externalId;
    private String url;
    private int width;
    private int height;
    private Photo small;
    private Photo medium;
    private Photo big;
    private Photo full;
    private Photo background;

    public String getId() {
        return id;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getImageURL() {
        return url;
    }

    public String getImageURL(PhotoSize size) {
        Photo photo = getPhoto(size);
        return photo != null ? photo.getUrl() : url;
    }

    /**
     * The photo of that size; the source image when that size is not served.
     */
    public Photo getPhoto(PhotoSize size) {
        Photo photo = null;
        switch (size) {
            case SMALL:
                photo = small;
                break;
            case MEDIUM:
                photo = medium;
                break;
            case BIG:
                photo = big;
                break;
            case FULL:
                photo = full;
                break;
        }
        return photo != null ? photo : new Photo(url);
    }

    public Photo getMediumPhoto() {
        return getPhoto(PhotoSize.MEDIUM);
    }

    public Photo getBackgroundPhoto() {
        return background != null ? background : getPhoto(PhotoSize.FULL);
    }

    public boolean hasPhoto() {
        return url != null && !url.isEmpty();
    }

    /**
     * Width over height, kept between MIN_ASPECT_RATIO and MAX_ASPECT_RATIO; -1 when the size is unknown.
     */
    public Float getImageClampedAspectRatio() {
        if (width <= 0 || height <= 0) {
            return -1f;
        }
        float ratio = (float) width / height;
        return Math.max(MIN_ASPECT_RATIO, Math.min(MAX_ASPECT_RATIO, ratio));
    }
}
