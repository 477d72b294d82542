/*
 * Holds an ad's favourite count and its labels.
 */
package olx.com.delorean.domain.entity.ad;

import java.io.Serializable;

public class FavouriteAd implements Serializable {
	static final long serialVersionUID = FavouriteAd.class.getName().hashCode();
	protected Integer count = 0;
	protected String countLabel;
	private String favouriteLabel;

	public String getFavouriteLabel() {
		// Copies countLabel into favouriteLabel on the first call that finds it null; later calls
		// keep that value.
		if (favouriteLabel == null) {
			favouriteLabel = countLabel;
		}
		return favouriteLabel;
	}

	public int getFavouriteCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}
}
