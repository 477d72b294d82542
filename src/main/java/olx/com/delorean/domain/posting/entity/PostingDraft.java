/*
 * Holds the state of an ad across the steps of the posting flow so that it can be serialized
 * between them. A new ad starts from the empty constructor and fills in through setters. An edit
 * starts from an existing AdItem, and its non-empty ad id is what isEdit checks. The position
 * comes from the picked user location when there is one, otherwise from the coordinates copied
 * from the edited ad. Validation results and the set of completed steps are kept alongside the ad
 * data.
 */
package olx.com.delorean.domain.posting.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import olx.com.delorean.domain.entity.ad.AdAttribute;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.ad.PhotoSet;
import olx.com.delorean.domain.entity.ad.Status;
import olx.com.delorean.domain.entity.location.UserLocation;
import olx.com.delorean.domain.monetization.vas.entity.VASFeature;

/**
 * An ad being posted or edited, kept between the steps of the posting flow.
 */
public class PostingDraft implements Serializable {

    /**
     * The version field starts at this value, and isCurrentVersion compares against it, so a draft
     * saved under any other value reads as not current.
     */
    private static final int CURRENT_VERSION = 1;

    private int version = CURRENT_VERSION;
    private String adId;
    private String adIndexId;
    private String categoryId;
    private String title;
    private String description;
    private String price;
    private String name;
    private Double latitude;
    private Double longitude;
    private Map<String, AdAttribute> fields;
    private List<PostingDraftPhoto> photos;
    private UserLocation userLocation;
    private AdValidationResults adValidationResults;
    private VASFeature.AdMonetizable monetizationInfo;
    private Status status;
    /**
     * The set starts empty, and this class only removes from it. Removing a step that is not in
     * the set does nothing.
     */
    private Set<PostingFlow.PostingFlowStep> completedSteps = new HashSet<>();

    public PostingDraft() {
    }

    /**
     * A draft that edits the given ad.
     */
    public PostingDraft(AdItem item) {
        // A non-empty id here is what makes isEdit true for the rest of the flow.
        adId = item.getId();
        categoryId = item.getCategoryId();
        title = item.getTitle();
        description = item.getDescription();
        // Only a positive price is kept as text. A price of 0 or below leaves price null, so the
        // field shows as unset.
        price = item.getPrice() > 0 ? String.valueOf(item.getPrice()) : null;
        name = item.getUser() != null ? item.getUser().getName() : null;
        // The coordinates are copied only when the ad has a first location. Otherwise both stay
        // null, and getLatitude and getLongitude depend on userLocation alone.
        if (item.getFirstLocation() != null) {
            latitude = item.getMapLat();
            longitude = item.getMapLon();
        }
        fields = item.getFields();
        // An edit draft always gets a non-null list, which is empty when the ad has no photos.
        photos = new ArrayList<>();
        if (item.getPhotos() != null) {
            for (PhotoSet photoSet : item.getPhotos()) {
                photos.add(new PostingDraftPhoto(photoSet));
            }
        }
        // If this location has a position, getLatitude and getLongitude return it instead of the
        // map coordinates copied above.
        userLocation = item.getUserLocation();
        monetizationInfo = item.getAdMonetizable();
    }

    public boolean isCurrentVersion() {
        return version == CURRENT_VERSION;
    }

    public boolean isEdit() {
        // A null or empty id both count as a new ad rather than an edit.
        return adId != null && !adId.isEmpty();
    }

    public boolean hasErrors() {
        // Null results mean the draft has not been validated yet, so it reports no errors.
        return adValidationResults != null && !adValidationResults.isAdValid();
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAdIndexId() {
        return adIndexId;
    }

    public void setAdIndexId(String adIndexId) {
        this.adIndexId = adIndexId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    /**
     * The place picked in the location step, else the edited ad's own position.
     */
    public Double getLatitude() {
        return userLocation != null && userLocation.getLocation() != null ? (Double) userLocation.getLocation().getLatitude() : latitude;
    }

    public Double getLongitude() {
        // Uses the same fallback as getLatitude and reads the same userLocation, so the two
        // coordinates always come from one source.
        return userLocation != null && userLocation.getLocation() != null ? (Double) userLocation.getLocation().getLongitude() : longitude;
    }

    public Map<String, AdAttribute> getFields() {
        return fields;
    }

    public void setFields(Map<String, AdAttribute> fields) {
        this.fields = fields;
    }

    public List<PostingDraftPhoto> getPhotos() {
        return photos;
    }

    public UserLocation getUserLocation() {
        return userLocation;
    }

    public void setUserLocation(UserLocation userLocation) {
        this.userLocation = userLocation;
    }

    public AdValidationResults getAdValidationResults() {
        return adValidationResults;
    }

    public void setAdValidationResults(AdValidationResults adValidationResults) {
        this.adValidationResults = adValidationResults;
    }

    public VASFeature.AdMonetizable getMonetizationInfo() {
        return monetizationInfo;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void removeCompletedStep(PostingFlow.PostingFlowStep step) {
        // If the step was not marked complete, this does nothing.
        completedSteps.remove(step);
    }

    public void setTitle(String title) { this.title = title; }
    public void setDescription(String description) { this.description = description; }
    public void setPhotos(List<PostingDraftPhoto> photos) { this.photos = photos; }
}
