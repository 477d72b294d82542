package olx.com.delorean.domain.entity.listing;

/**
 * What the empty state of an ad list shows: the kind of list and whose it is.
 */
public class AdsEmptyViewStatus {

    private AdRequestType status;
    private String userName;

    public AdRequestType getAdsStatus() {
        return status;
    }

    public void setStatus(AdRequestType status) {
        this.status = status;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
