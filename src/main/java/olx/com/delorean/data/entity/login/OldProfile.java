/*
 * Holds a profile response: profile, counters, status, user id and a new-account flag. With no
 * setters, its fields are filled only by reflection. newAccount and requireVerification read false
 * when the data leaves them out.
 */
package olx.com.delorean.data.entity.login;

import olx.com.delorean.domain.entity.Counters;
import olx.com.delorean.domain.entity.user.Profile;

public class OldProfile {

    private Profile profile;

    private Counters counters;

    private String status;

    private boolean requireVerification = false;

    private String userId;

    private boolean newAccount;

    public Profile getProfile() {
        return profile;
    }

    public Counters getCounters() {
        return counters;
    }

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isNewAccount() {
        return newAccount;
    }
}
