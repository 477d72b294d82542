/*
 * Holds the tokens for a session: access, refresh, chat and hub tokens, plus expiry, scope, type
 * and a legion flag. The constructors set only the four token strings and, optionally, the flag.
 * expiresIn, scope and tokenType have no setter or constructor parameter here, so objects built by
 * these constructors leave them null.
 */
package olx.com.delorean.domain.entity.user;

public class Token {

  /**
   * A boxed Long, so it can be null, and unboxing a null value into a long throws a
   * NullPointerException.
   */
  private Long expiresIn;
  private String scope;
  private String tokenType;
  /**
   * Defaults to false, and the four-string constructor keeps that value.
   */
  private boolean isLegionToken = false;
  private String accessToken;

  private String refreshToken;
  private String chatToken;
  private String hubToken;

  public Token() {
  }

  public Token(String accessToken, String refreshToken, String chatToken, String hubToken) {
    this.accessToken = accessToken;
    this.refreshToken = refreshToken;
    this.chatToken = chatToken;
    this.hubToken = hubToken;
  }

  public Token(String accessToken, String refreshToken, String chatToken, String hubToken,
      boolean isLegionToken) {
    this.accessToken = accessToken;
    this.refreshToken = refreshToken;
    this.chatToken = chatToken;
    this.hubToken = hubToken;
    this.isLegionToken = isLegionToken;
  }

  public String getAccessToken() {
    return accessToken;
  }

  public Long getExpiresIn() {
    return expiresIn;
  }

  public String getTokenType() {
    return tokenType;
  }

  public String getScope() {
    return scope;
  }

  public String getRefreshToken() {
    return refreshToken;
  }

  public String getChatToken() {
    return chatToken;
  }

  public void setChatToken(String chatToken) {
    this.chatToken = chatToken;
  }

  public void setHubToken(String hubToken) {
    this.hubToken = hubToken;
  }

  public String getHubToken() {
    return hubToken;
  }

  public boolean isLegionToken() {
    return isLegionToken;
  }

  public void setLegionToken(boolean legionToken) {
    isLegionToken = legionToken;
  }
}
