/*
 * Names kinds of ad connection and maps each one to a fixed int code.
 */
package olx.com.delorean.domain.entity.ad;

public enum AdConnection {
	AD_FOLLOWED_USER(-1),
	AD_IS_MINE(-2),
	NO_MUTUAL_FRIENDS(0),
	MUTUAL_FRIENDS(1),
	MUTUAL_FRIENDS_MORE_THAN_ONE(2);

	private int value;

	AdConnection(int i) {
		value = i;
	}

	public int getValue() {
		return value;
	}

	public static AdConnection getConnectionByValue(int value) {
		for (AdConnection adConnectionValue : values()) {
			// Matches in declaration order, so any value outside -2 to 1 reaches the last
			// constant, whose code 2 is above 1; for example, 7 gives
			// MUTUAL_FRIENDS_MORE_THAN_ONE.
			if (adConnectionValue.getValue() == value || adConnectionValue.getValue() > 1) {
				return adConnectionValue;
			}
		}
		return null;
	}
}
