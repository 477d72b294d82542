package olx.com.delorean.domain.entity.location;

import java.io.Serializable;

/**
 * A point shown on a map, passed between screens.
 */
public interface IMapLocation extends Serializable {

    Double getLatitude();

    Double getLongitude();
}
