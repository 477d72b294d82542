/*
 * Read-only data for a listing sub-header: two texts, a flag and the tiles. With no setters or
 * constructor, each field keeps its Java default unless written by reflection: null for the texts
 * and list, and false for the flag.
 */
package olx.com.delorean.domain.listingSubHeader.entity;

import java.util.List;

/**
 * The carousel shown above a listing: its titles and tiles.
 */
public class ListingSubHeaderDataEntity {

    private String title;
    private String subTitle;
    private boolean newOnOLX;
    private List<ListingSubHeaderTilesInformationEntity> tilesInfo;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public boolean isNewOnOLX() {
        return newOnOLX;
    }

    public List<ListingSubHeaderTilesInformationEntity> getTilesInfo() {
        return tilesInfo;
    }
}
