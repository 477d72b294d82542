/*
 * One ad item in the feed. The constructor sets every value and no setter exists, so an instance
 * cannot change after it is built: a changed favourite or featured state needs a new AdWidget.
 * getWidgetType always returns AD, whatever visualization mode the list uses. NightmareProcessor
 * reads the spell to decide whether the ad goes to the carousel.
 */
package olx.com.delorean.domain.searchexp.entity;

import olx.com.delorean.domain.entity.ad.Spell;
import olx.com.delorean.domain.entity.ad.StatusAd;

public class AdWidget implements SearchExperienceWidget {
    private String id;
    private String categoryId;
    private String title;
    private String description;
    private String createdSince;
    private String location;
    private StatusAd status;
    private String imageUrl;
    /**
     * Boxed so it can be null when no aspect ratio is known.
     */
    private Float imageAspectRatio;
    private String price;
    /**
     * NightmareProcessor calls toString on this value with no null check, so ads passed through
     * that processor need a non-null spell.
     */
    private Spell spell;
    private String feedVersion;
    private boolean isFeatured;
    private boolean isFavourite;

    public AdWidget(String id, String categoryId, String title, String description, String createdSince, String location,
                    StatusAd status, String imageUrl, Float imageAspectRatio, String price, Spell spell,
                    String feedVersion, boolean featured, boolean favourite) {
        this.id = id;
        this.categoryId = categoryId;
        this.title = title;
        this.description = description;
        this.createdSince = createdSince;
        this.location = location;
        this.status = status;
        this.imageUrl = imageUrl;
        this.imageAspectRatio = imageAspectRatio;
        this.price = price;
        this.spell = spell;
        this.feedVersion = feedVersion;
        // The constructor parameters drop the "is" prefix of the fields they fill.
        isFeatured = featured;
        isFavourite = favourite;
    }

    @Override
    public Type getWidgetType() {
        // Always the base AD type. The layout-specific AD_MASONRY, AD_LIST and AD_GALLERY values
        // are never returned here.
        return Type.AD;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public StatusAd getStatus() {
        return status;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Float getImageAspectRatio() {
        return imageAspectRatio;
    }

    public String getPrice() {
        return price;
    }

    public Spell getSpell() {
        return spell;
    }

    public String getFeedVersion() {
        return feedVersion;
    }

    public boolean isFeatured() {
        return isFeatured;
    }

    public boolean isFavourite() {
        return isFavourite;
    }

    public String getLocation() {
        return location;
    }

    public String getCreatedSince() {
        return createdSince;
    }
}
