/*
 * Immutable holder for one string naming the kind of forced update; getType returns it as given.
 */
package olx.com.delorean.domain.utils;

public class ForceUpdate {
    private String forceUpdateType;

    public ForceUpdate(String forceUpdateType) {
        this.forceUpdateType = forceUpdateType;
    }

    public String getType() {
        return forceUpdateType;
    }

}
