/*
 * Read-only data for one sub-header tile; with no setters, every field keeps its Java default
 * unless written by reflection. The redirection key is a plain string that nothing here converts
 * to ListingSubHeaderRedirectionKeyEnum.
 */
package olx.com.delorean.domain.listingSubHeader.entity;

import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectListingFilterEntity;

/**
 * One tile of the listing carousel: what it shows and where it leads.
 */
public class ListingSubHeaderTilesInformationEntity {

    private String label;
    /**
     * A primitive, so an absent count reads as 0 rather than null.
     */
    private int count;
    private String imageUrl;
    private String pageUrl;
    private String redirectionKey;
    private RealEstateProjectListingFilterEntity filters;

    public String getLabel() {
        return label;
    }

    public int getCount() {
        return count;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public String getRedirectionKey() {
        return redirectionKey;
    }

    public RealEstateProjectListingFilterEntity getFilters() {
        return filters;
    }
}
