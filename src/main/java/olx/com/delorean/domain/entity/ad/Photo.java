package olx.com.delorean.domain.entity.ad;

import java.io.Serializable;

/**
 * One served size of an image.
 */
public class Photo implements Serializable {

    private String url;

    public Photo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
