package olx.com.delorean.domain.entity.location;

/**
 * What the location header of a list shows: the place, how many items it holds, and the place that had none.
 */
public class LocationHeaderModel {

    public boolean isEmpty;
    public String locationName;
    public Long totalItemCount;
    public String emptyLocationName;

    public boolean hasEmptyLocationName() {
        return emptyLocationName != null && !emptyLocationName.isEmpty();
    }
}
