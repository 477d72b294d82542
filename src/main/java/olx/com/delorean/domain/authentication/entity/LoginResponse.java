/*
 * Result of a login call: the session tokens, user id, new-account and reactivation flags, and the
 * user, which is the only field with a setter.
 */
package olx.com.delorean.domain.authentication.entity;

import olx.com.delorean.domain.entity.user.Token;
import olx.com.delorean.domain.entity.user.User;

@SuppressWarnings("FieldCanBeLocal")
public class LoginResponse {

  protected String accessToken;
  protected String refreshToken;
  protected String chatToken;
  protected String userId;
  protected Boolean newAccount;
  protected User user;
  protected String hubToken;
  protected boolean reactivated;

  public String getAccessToken() {
    return accessToken;
  }

  public String getUserId() {
    return userId;
  }

  public String getChatToken() {
    return chatToken;
  }

  public String getRefreshToken() {
    return refreshToken;
  }

  /**
   * The flag is a boxed Boolean, so it is null until assigned, and unboxing a null into a boolean
   * throws NullPointerException.
   */
  public Boolean isNewAccount() {
    return newAccount;
  }

  public User getUser() {
    return user;
  }

  public void setUser(User user) {
    this.user = user;
  }

  /**
   * Builds a new Token on each call from the access, refresh, chat and hub token fields, in that
   * order. A Token obtained earlier does not see later changes to this response.
   */
  public Token getToken() {
    return new Token(accessToken, refreshToken, chatToken, hubToken);
  }

  public boolean isReactivated() {
    return reactivated;
  }
}
