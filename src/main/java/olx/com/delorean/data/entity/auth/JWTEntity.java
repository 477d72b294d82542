/*
 * Read-only set of values: flags for a new user and for reactivation, an image URL, a notification
 * hub id and a chat token.
 */
package olx.com.delorean.data.entity.auth;

public class JWTEntity {
	protected boolean isNewUser;
	protected boolean reactivated;
	protected String imageUrl;
	protected String notificationHubId;
	protected String chatToken;

	public boolean isNewUser() {
		return isNewUser;
	}

	/**
	 * Getter names differ from the fields: this one returns imageUrl, and getHubToken returns
	 * notificationHubId.
	 */
	public String getUserImage() {
		return imageUrl;
	}

	public String getHubToken() {
		return notificationHubId;
	}

	public String getChatToken() {
		return chatToken;
	}

	public boolean isReactivated() {
		return reactivated;
	}
}
