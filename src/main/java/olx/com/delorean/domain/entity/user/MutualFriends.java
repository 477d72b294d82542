/*
 * Response entity listing users; the no-argument constructor starts with an empty list, while the
 * other stores the given list as is, null included.
 */
package olx.com.delorean.domain.entity.user;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.domain.entity.ResponseEntity;

public class MutualFriends extends ResponseEntity {

  private List<User> users;

  public MutualFriends() {
    users = new ArrayList<>();
  }

  public MutualFriends(List<User> users) {
    this.users = users;
  }

  public List<User> getUsers() {
    return users;
  }
}
