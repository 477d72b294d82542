/*
 * Read-only result of a user lookup: a status, the next action to take, and a token.
 */
package olx.com.delorean.data.entity.auth;

public class FindUserResponse {

	protected String status;
	protected String nextAction;
	protected String token;

	public String getStatus() {
		return status;
	}

	public String getNextAction() {
		return nextAction;
	}

	public String getToken() {
		return token;
	}
}
