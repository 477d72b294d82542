package olx.com.delorean.domain.realEstateProjects.entity;

/**
 * Event posted when the gallery moves to another image.
 */
public class ImageGalleryViewUpdateEntity {

    private final int position;

    public ImageGalleryViewUpdateEntity(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
