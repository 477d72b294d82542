/*
 * Holds a single boolean feed setting, set only through the constructor and read through the
 * Lombok-generated getter.
 */
package olx.com.delorean.domain.entity.search;

import olx.com.delorean.domain.entity.KeepNamingFormat;

public class RelevancyFeedConfigurationEntity {

    @lombok.Getter
    @KeepNamingFormat
    private boolean drStrange;

    public RelevancyFeedConfigurationEntity(boolean drStrange) {
        this.drStrange = drStrange;
    }
}
