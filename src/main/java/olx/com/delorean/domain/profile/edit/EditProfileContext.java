package olx.com.delorean.domain.profile.edit;

/**
 * What the profile editing screens hold between steps: the picked image and whether the old one was removed.
 */
public class EditProfileContext {

    private String imagePath;
    private boolean imageDeleted;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public boolean isImageDeleted() {
        return imageDeleted;
    }

    public void setImageDeleted(boolean imageDeleted) {
        this.imageDeleted = imageDeleted;
    }
}
