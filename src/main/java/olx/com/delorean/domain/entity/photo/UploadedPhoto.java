package olx.com.delorean.domain.entity.photo;

/**
 * A photo the image server stored: its id and where it is served.
 */
public class UploadedPhoto {

    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
