/*
 * Wrapper whose nested data class holds a list of users; MutualFriendsMapper takes that data
 * object and turns a missing list into an empty one.
 */
package olx.com.delorean.data.entity.user;

import java.util.List;

import olx.com.delorean.domain.entity.user.User;

/**
 * Serializes as {"data": {"users": [...]}}.
 */
public class MutualFriendsResponse {

  private MutualFriendsData data;

  public MutualFriendsData getData() {
    return data;
  }

  public static class MutualFriendsData {

    private List<User> users;

    public List<User> getUsers() {
      return users;
    }
  }
}
