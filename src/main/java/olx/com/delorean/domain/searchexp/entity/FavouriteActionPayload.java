/*
 * The ad id and list position of a favourite toggle, passed to Actions.updateFavourite. The
 * position can be changed after creation, the id cannot.
 */
package olx.com.delorean.domain.searchexp.entity;

public class FavouriteActionPayload {

    private int position;
    private String adId;

    public FavouriteActionPayload(int position, String adId) {
        this.position = position;
        this.adId = adId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getAdId() {
        return adId;
    }
}
