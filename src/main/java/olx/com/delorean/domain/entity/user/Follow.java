/*
 * Records a followed user's id with two flags, fixed at construction: whether it is on the server
 * and whether it must be deleted.
 */
package olx.com.delorean.domain.entity.user;

public class Follow {

  private String userId;
  private boolean isOnServer;
  private boolean mustBeDelete;

  public Follow(String userId, boolean isOnServer, boolean mustBeDelete) {
    this.userId = userId;
    this.isOnServer = isOnServer;
    this.mustBeDelete = mustBeDelete;
  }

  public String getUserId() {
    return userId;
  }

  public boolean mustBeDelete() {
    return mustBeDelete;
  }

  public boolean isOnServer() {
    return isOnServer;
  }
}
