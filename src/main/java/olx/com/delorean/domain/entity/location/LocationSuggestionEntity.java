/*
 * Read-only form of an autocomplete place. It has no constructor or setters, so its values come
 * only from deserialization. addressComponents nests the same type, once for each component.
 */
package olx.com.delorean.domain.entity.location;

import java.util.List;

import olx.com.delorean.domain.entity.KeepNamingFormat;

/**
 * A place as the location autocomplete answers it, with its address components from the top down.
 */
public class LocationSuggestionEntity {

    private Long id;
    private String name;
    private String type;
    private Double latitude;
    private Double longitude;
    /**
     * KeepNamingFormat is on parentId and addressComponents only. These two keep their Java names
     * in JSON, while the other fields follow the naming policy.
     */
    @KeepNamingFormat
    private long parentId;
    private int order;
    @KeepNamingFormat
    private List<LocationSuggestionEntity> addressComponents;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public long getParentId() {
        return parentId;
    }

    public int getOrder() {
        return order;
    }

    public List<LocationSuggestionEntity> getAddressComponents() {
        return addressComponents;
    }
}
