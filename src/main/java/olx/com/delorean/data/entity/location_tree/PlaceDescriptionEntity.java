/*
 * Holds one place in a location tree as read from JSON. Its addressComponents are nested places of
 * the same type, and it carries a stats object with counts. getChildren and getAdsCount read those
 * counts from stats and fall back to 0.
 */
package olx.com.delorean.data.entity.location_tree;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaceDescriptionEntity {

    private long id;
    private String name;
    private String type;

    @SerializedName(value = "addressComponents")
    private List<PlaceDescriptionEntity> levels;

    private Stats stats;
    private long parentId;
    /**
     * Starts at -1, which remains when the JSON gives no order.
     */
    private int order = -1;
    private Double latitude;
    private Double longitude;

    /**
     * id is a primitive long, so this boxes it and yields 0, never null, when the JSON has no id;
     * getParentId behaves the same way.
     */
    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns 0 when the stats object is missing, so a missing count looks the same as a real
     * zero; getAdsCount follows the same rule.
     */
    public long getChildren() {
        if (stats != null) {
            return stats.directChildrenCount;
        }

        return 0;
    }

    public List<PlaceDescriptionEntity> getLevels() {
        return levels;
    }

    public Long getParentId() {
        return parentId;
    }

    public int getOrder() {
        return order;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public long getAdsCount() {
        if (stats != null) {
            return stats.adsCount;
        }

        return 0;
    }

    /**
     * Holds the stats JSON object; its ads field maps to adsCount.
     */
    private class Stats {

        @SerializedName(value = "directChildrenCount")
        private long directChildrenCount;

        @SerializedName(value = "ads")
        private long adsCount;
    }
}
