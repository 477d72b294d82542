package olx.com.delorean.domain.entity.user;

import java.io.Serializable;

/**
 * A profile photo, as served in small size.
 */
public class PhotoProfile implements Serializable {

    private String smallUrl;

    public String getSmallUrl() {
        return smallUrl;
    }
}
