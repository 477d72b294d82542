package olx.com.delorean.domain.entity.general_configuration;

import java.io.Serializable;

/**
 * The separators the country writes numbers with.
 */
public class Separators implements Serializable {

    private String thousand;

    public String getThousand() {
        return thousand;
    }
}
