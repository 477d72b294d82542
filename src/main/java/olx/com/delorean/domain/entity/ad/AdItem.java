/*
 * Models a single ad mapped from JSON with Gson, using fields named after the payload plus some
 * renamed through annotations. Most getters are plain reads, but several derive display values
 * with fallbacks: location text, price label, phone, first-photo URL and creation dates each take
 * the first available source and otherwise a default. Status checks delegate to StatusAd and
 * assume a status is present, while featured state and limits come from either the monetization
 * info or the package and limits fields. A class-wide empty-state image URL, set through
 * setEmptyStateUrl, is shared by all instances.
 */
package olx.com.delorean.domain.entity.ad;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import olx.com.delorean.domain.entity.KeepNamingFormat;
import olx.com.delorean.domain.entity.listing.AdType;
import olx.com.delorean.domain.entity.listing.ListingWidget;
import olx.com.delorean.domain.entity.location.Location;
import olx.com.delorean.domain.entity.location.UserLocation;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.monetization.listings.entity.LimitsDetails;
import olx.com.delorean.domain.monetization.vas.entity.VASFeature;
import olx.com.delorean.domain.monetization.vas.entity.VASPackage;
import olx.com.delorean.domain.utils.DateUtils;
import olx.com.delorean.domain.utils.TextUtils;

public class AdItem implements Serializable, ListingWidget {

    /**
     * getMapZoom returns this for every ad; no field overrides it.
     */
    private static final int DEFAULT_MAP_ZOOM = 13;
    /**
     * Because this is static, one value serves all instances. It stays null until setEmptyStateUrl
     * runs, and the image URL getters return it for ads without a usable photo.
     */
    private static String EMPTY_STATE_URL;
    /**
     * A first photo set with this id counts as a placeholder, so hasPhoto reports false for it.
     */
    private final String IMAGE_EMPTY_ID = "1";
    /**
     * This is the last fallback of getLocationString; it starts as an empty string and is replaced
     * through setLocationString.
     */
    private String defaultLocation = "";
    @KeepNamingFormat
    private VASFeature.AdMonetizable monetizationInfo;
    /**
     * The JSON key is package, which is a reserved word in Java, so Gson maps it onto this field
     * by name.
     */
    @SerializedName(value = "package")
    private VASPackage vasPackage;
    private Spell spell;
    private String userId;
    private String description;
    private String createdAt;
    /**
     * This may be absent, in which case getCreatedAtFirst falls back to createdAt.
     */
    private String createdAtFirst;
    private String validTo;
    private String title;
    private String id;
    private String phone;
    private Price price;
    private StatusAd status;
    @KeepNamingFormat
    private String feedVersion;
    private String categoryId;
    private List<PhotoSet> images;
    private List<Location> locations;
    private List<String> metaPanels;
    private List<String> metaFeaturedParameters;
    private Map<String, AdAttribute> fields;
    /**
     * Kept separate from fields: getAttributes returns this list, while getFields and
     * hasFieldsToShowOnDetails use the keyed map.
     */
    private List<AdAttribute> parameters;
    private LimitsDetails limits;
    private UserLocation userLocation;
    private String mainInfo;
    private User user;
    private FavouriteAd favorites;
    private String views;
    private int replies;

    /**
     * getLocationString uses this as its second choice, only when userLocation has no place
     * description.
     */
    private LocationDetails locationsResolved;

    public AdItem() {
        // Stamps the creation time with the current time in ISO form, so a locally built ad has a
        // parseable createdAt.
        this.createdAt = DateUtils.formatDateToISO(new Date());
    }

    public AdItem(String description, String title,
                  String categoryId, String id, Price price,
                  Double latitude, Double longitude, Map<String, AdAttribute> fields,
                  User user, StatusAd status, String validTo) {
        this.description = description;
        this.createdAt = DateUtils.formatDateToISO(new Date());
        this.title = title;
        this.categoryId = categoryId;
        this.id = id;
        this.price = price;
        // The capacity is one because exactly one location, built from the given coordinates, is
        // stored; getFirstLocation then reads it.
        this.locations = new ArrayList<>(1);
        this.locations.add(new Location(latitude, longitude));
        this.fields = fields;
        this.user = user;
        this.status = status;
        this.validTo = validTo;
    }

    public double getMapLat() {
        Location firstLocation = getFirstLocation();
        // Yields 0 when getFirstLocation returns null.
        return firstLocation != null ? firstLocation.getLatitude() : 0d;
    }

    public double getMapLon() {
        Location firstLocation = getFirstLocation();
        return firstLocation != null ? firstLocation.getLongitude() : 0d;
    }

    public Location getFirstLocation() {
        // Guards against a null list, an empty list and a null first element; only index 0 is ever
        // considered.
        if (locations == null || locations.isEmpty() || locations.get(0) == null) {
            return null;
        }
        return locations.get(0);
    }

    public long getPrice() {
        // A missing price reads as 0.
        return price == null ? 0 : price.getPrice();
    }

    public boolean isMyAd(String userId) {
        // Returns false when this ad has no userId, even if the argument is also empty; a null
        // argument gives false through equals.
        return !TextUtils.isEmpty(this.userId)
                && this.userId.equals(userId);
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public boolean hasUserId() {
        return !TextUtils.isEmpty(userId);
    }

    public String getDescription() {
        return description;
    }

    public String getLocationString() {
        // The order of priority is userLocation's place name with its parent, then the resolved
        // location string, then defaultLocation.
        if (userLocation != null && userLocation.getPlaceDescription() != null) {
            return userLocation.getPlaceDescription().getNameAndParent();
        } else if (locationsResolved != null) {
            return locationsResolved.getLocationString();
        }
        return defaultLocation;
    }

    public String getTitle() {
        return title;
    }

    public String getLabel() {
        // The label is empty when no price is set and otherwise comes from Price's display text.
        return price == null ? "" : price.getDisplayPrice();
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public int getReplies() {
        return replies;
    }

    public String getExpirationDate() {
        return validTo;
    }

    /**
     * @return the ad creation date, or the current time if it can't be parsed
     */
    public long getCreationDate() {
        Date date = DateUtils.parseDateFromIso(createdAt);
        return date == null ? System.currentTimeMillis() : date.getTime();
    }

    public Float getFirstImageAspectRatio() {
        // A value of -1 signals that there is no usable photo; otherwise this returns the first
        // photo set's clamped ratio.
        if (hasPhoto()) {
            return images.get(0).getImageClampedAspectRatio();
        }
        return -1f;
    }

    public String getFirstImageURL() {
        if (hasPhoto()) {
            return images.get(0).getImageURL();
        }
        return EMPTY_STATE_URL;
    }

    /**
     * @return the first creation date, falling back to the creation date
     */
    private String getCreatedAtFirst() {
        return createdAtFirst == null ? createdAt : createdAtFirst;
    }

    /**
     * @return the first creation date, or the current time if it can't be parsed
     */
    public long getCreationFirstDate() {
        Date date = DateUtils.parseDateFromIso(getCreatedAtFirst());
        return date == null ? System.currentTimeMillis() : date.getTime();
    }

    public String getFirstImageURL(PhotoSize size) {
        // A null photo for the requested size also falls back to EMPTY_STATE_URL.
        Photo photo = getFirstImage(size);
        return photo != null ? photo.getUrl() : EMPTY_STATE_URL;
    }

    public Photo getFirstImage(PhotoSize size) {
        if (hasPhoto()) {
            return images.get(0).getPhoto(size);
        }
        return null;
    }

    public boolean needToShowStatusOnView() {
        // With no status there is nothing to show; any status other than active is shown, for
        // example pending.
        if (status == null) {
            return false;
        }
        return !statusIs("active");
    }

    public Map<String, AdAttribute> getFields() {
        return fields;
    }

    public void setLocationString(String location) {
        this.defaultLocation = location;
    }

    public List<PhotoSet> getPhotos() {
        return images;
    }

    public String getPhone() {
        // The user's phone, when non-empty, wins over the ad's own phone field.
        if (user != null && !TextUtils.isEmpty(user.getPhone())) {
            return user.getPhone();
        } else {
            return phone;
        }
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean hasFieldsToShowOnDetails() {
        // Requires fields and each of its values to be non-null; returns true at the first visible
        // attribute.
        Set<Map.Entry<String, AdAttribute>> entries = fields.entrySet();
        for (Map.Entry<String, AdAttribute> entry : entries) {
            if (entry.getValue().isVisibleInDetails()) {
                return true;
            }
        }
        return false;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(title);
    }

    public boolean hasPhoto() {
        // Only the first photo set is checked: the list must exist and be non-empty, that set must
        // have a photo, and its id must not be the placeholder id.
        return images != null && !images.isEmpty() && images.get(0).hasPhoto()
                && !IMAGE_EMPTY_ID.equals(images.get(0).getId());
    }

    public FavouriteAd getFavouriteAd() {
        return favorites;
    }

    public String getFavouriteCount() {
        if (favorites == null) {
            // Reports "0" as text when the ad has no favourite data.
            return "0";
        } else {
            return String.valueOf(favorites.count);
        }
    }

    public StatusAd getStatusAd() {
        return status;
    }

    public void setStatusAd(StatusAd status) {
        this.status = status;
    }

    public void setSold() {
        // Requires a non-null status.
        status.setSold();
    }

    public String getFeedVersion() {
        return feedVersion;
    }

    public void setFeedVersion(String feedVersion) {
        this.feedVersion = feedVersion;
    }

    public Spell getSpell() {
        return spell;
    }

    public void setSpell(Spell spell) {
        this.spell = spell;
    }

    public boolean statusIs(String status) {
        // A null argument gives false; the ad's own status must be non-null, because it is
        // dereferenced otherwise.
        return status != null && this.status.is(status);
    }

    public boolean statusIsAnyOf(String[] statuses) {
        // Returns true at the first matching status; an empty array gives false.
        for (String status : statuses) {
            if (statusIs(status)) {
                return true;
            }
        }
        return false;
    }

    public boolean statusIsPending() {
        return statusIsAnyOf(new String[]{"new", "blocked", "pending", "unconfirmed"});
    }

    public boolean statusIsModerated() {
        return statusIsAnyOf(new String[]{"moderated", "removed_by_moderator"});
    }

    public boolean statusIsSoftModerated() {
        // Soft and hard moderation are told apart by whether the status still allows editing.
        return statusIsModerated() && status.isAllowEdit();
    }

    public boolean statusIsHardModerated() {
        return statusIsModerated() && !status.isAllowEdit();
    }

    public boolean isFeatured() {
        // Because && binds before ||, this is true when the monetization info has a current
        // package, or when vasPackage is set on its own.
        return getAdMonetizable() != null && getAdMonetizable().getCurrentPackage() != null || getVasPackage() != null;
    }

    public VASFeature.AdMonetizable getAdMonetizable() {
        return monetizationInfo;
    }

    public void setAdMonetizable(VASFeature.AdMonetizable monetizationInfo) {
        this.monetizationInfo = monetizationInfo;
    }

    public VASPackage getVasPackage() {
        return vasPackage;
    }

    public void setVasPackage(VASPackage vasPackage) {
        this.vasPackage = vasPackage;
    }

    public List<AdAttribute> getAttributes() {
        return parameters;
    }

    public void setParameters(List<AdAttribute> parameters) {
        this.parameters = parameters;
    }

    @Override
    public AdType getAdType() {
        return AdType.platformAd;
    }

    public void setMetaPanels(List<String> metaPanels) {
        this.metaPanels = metaPanels;
    }

    public void setMetaMainParameters(List<String> parameters) {
        this.metaFeaturedParameters = parameters;
    }

    public List<String> getMetaPanels() {
        return metaPanels;
    }

    public void setFields(Map<String, AdAttribute> fields) {
        this.fields = fields;
    }

    public LimitsDetails getLimits() {
        // Limits inside the monetization info take precedence over the ad's own limits field.
        return getAdMonetizable() != null && getAdMonetizable().getLimits() != null
                ? getAdMonetizable().getLimits() : limits;
    }

    public UserLocation getUserLocation() {
        return userLocation;
    }

    public void setUserLocation(UserLocation userLocation) {
        this.userLocation = userLocation;
    }

    public String getMainInfo() {
        return mainInfo;
    }

    public static void setEmptyStateUrl(String url) {
        EMPTY_STATE_URL = url;
    }

    public int getMapZoom() {
        return DEFAULT_MAP_ZOOM;
    }

    /**
     * Always returns null; an ad carries no URL here.
     */
    public String getUrl() {
        return null;
    }

    /**
     * Always returns null; no ETag is kept for an ad.
     */
    public String geteTag() {
        return null;
    }
}
