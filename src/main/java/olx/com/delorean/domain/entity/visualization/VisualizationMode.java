/*
 * Lists the display layouts, each paired with a lowercase string key, and turns keys back into
 * constants.
 */
package olx.com.delorean.domain.entity.visualization;

public enum VisualizationMode {
    NONE(""), MASONRY("masonry"), LIST("list"), GALLERY("gallery"), MY_ADS(
            "my_ads"), CAROUSEL(
            "carousel");

    private String value;

    VisualizationMode(String value) {
        this.value = value;
    }

    /**
     * Matching is exact and case-sensitive. Null, "masonry" and any unrecognised string all fall
     * through to MASONRY, so this lookup never returns NONE.
     */
    public static VisualizationMode getValue(String value) {
        if (value != null) {
            switch (value) {
                case "list":
                    return LIST;
                case "gallery":
                    return GALLERY;
                case "my_ads":
                    return MY_ADS;
                case "carousel":
                    return CAROUSEL;
                default:
                    return MASONRY;
            }

        } else {
            return MASONRY;
        }

    }

    public String getValue() {
        return value;
    }
}
