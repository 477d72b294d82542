/*
 * Carries a list of users under data, set only by deserialization.
 */
package olx.com.delorean.data.entity;

import java.util.List;

import olx.com.delorean.domain.entity.user.User;

public class GetPossibleBuyersResponse {

    private List<User> data;

    public List<User> getData() {
        return data;
    }
}
