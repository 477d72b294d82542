package olx.com.delorean.domain.entity.user;

import java.io.Serializable;

/**
 * A verification badge of a user, such as a linked social account.
 */
public class Badge implements Serializable {

    private String type;
    private boolean enable;

    public String getType() {
        return type;
    }

    public boolean isEnable() {
        return enable;
    }
}
