package olx.com.delorean.domain.monetization.listings.entity;

import java.io.Serializable;

/**
 * A city a package applies to.
 */
public class City implements Serializable {

    private String name;

    public String getName() {
        return name;
    }
}
