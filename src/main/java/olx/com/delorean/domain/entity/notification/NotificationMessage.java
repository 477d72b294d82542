/*
 * Carries the data of one push notification: its type and texts, the target ad and user ids, its
 * icons and action buttons, and, when attached, an ad, a profile and a project. adId and userId
 * have getters but no setters here. The icon and interactive image fields have setters and are
 * read back only through getNotificationImage.
 */
package olx.com.delorean.domain.entity.notification;

import java.io.Serializable;
import java.util.List;

import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.user.User;

/**
 * The content of a push notification: what it is about, what it shows and the actions it offers.
 */
public class NotificationMessage implements Serializable {

    private String type;
    private String title;
    private String alert;
    private String adId;
    private String userId;
    private String notificationId;
    /**
     * An int, so it reads 0 when never set.
     */
    private int showId;
    private String smallIcon;
    private String bigIcon;
    private String interactiveImage;
    private List<Action> actions;
    private AdItem ad;
    private User profile;
    /**
     * A boxed Integer, so unlike showId it can be null when no value was set.
     */
    private Integer projectId;
    private String projectListingUrl;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public String getAdId() {
        return adId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public int getShowId() {
        return showId;
    }

    public void setShowId(int showId) {
        this.showId = showId;
    }

    public void setSmallIcon(String smallIcon) {
        this.smallIcon = smallIcon;
    }

    public void setBigIcon(String bigIcon) {
        this.bigIcon = bigIcon;
    }

    public void setInteractiveImage(String interactiveImage) {
        this.interactiveImage = interactiveImage;
    }

    public List<Action> getActions() {
        return actions;
    }

    public void setActions(List<Action> actions) {
        this.actions = actions;
    }

    public AdItem getAd() {
        return ad;
    }

    public void setAd(AdItem ad) {
        this.ad = ad;
    }

    public User getProfile() {
        return profile;
    }

    public void setProfile(User profile) {
        this.profile = profile;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public String getProjectListingUrl() {
        return projectListingUrl;
    }

    public void setProjectListingUrl(String projectListingUrl) {
        this.projectListingUrl = projectListingUrl;
    }

    /**
     * The interactive image when there is one, else the big icon.
     */
    public String getNotificationImage() {
        // A non-empty interactive image takes priority. An empty string counts as absent, so the
        // big icon is returned instead, and it may itself be null.
        return hasInteractiveImage() ? interactiveImage : bigIcon;
    }

    public boolean hasInteractiveImage() {
        // Treats both null and an empty string as no image.
        return interactiveImage != null && !interactiveImage.isEmpty();
    }
}
