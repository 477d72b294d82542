/*
 * A serializable image entry with an image URL, a placeholder URL and an optional label.
 */
package olx.com.delorean.domain.entity;

import java.io.Serializable;

public class PagerImage implements Serializable {

    private static final long serialVersionUID = 209;

    private String imageUrl;
    private String placeholderUrl;
    /**
     * No constructor or setter changes this field, so isLocalImage returns false for every
     * instance.
     */
    private boolean isLocalImage = false;

    private String imageLabel;

    /**
     * Leaves imageLabel null. Use the three-argument constructor to set a label.
     */
    public PagerImage(String imageUrl, String placeholderUrl) {
        this.imageUrl = imageUrl;
        this.placeholderUrl = placeholderUrl;
    }

    public PagerImage(String imageUrl, String placeholderUrl, String imageLabel) {
        this.imageUrl = imageUrl;
        this.placeholderUrl = placeholderUrl;
        this.imageLabel = imageLabel;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPlaceholderUrl() {
        return placeholderUrl;
    }

    public boolean isLocalImage() {
        return isLocalImage;
    }

    public String getImageLabel() {
        return imageLabel;
    }
}
