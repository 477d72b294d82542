/*
 * Carries a map point (latitude and longitude), a zoom level and a title between Android
 * components as an immutable Parcelable. writeToParcel and the Parcel constructor must stay in
 * step, field by field.
 */
package olx.com.delorean.data.parcelables;

import android.os.Parcel;
import android.os.Parcelable;

public class MapParcelable implements Parcelable {

	private final double lat;
	private final double lon;
	private final int zoom;
	private final String title;

	public MapParcelable(final double lat, final double lon, final int zoom, final String title) {
		this.lat = lat;
		this.lon = lon;
		this.zoom = zoom;
		this.title = title;
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them: lat, lon, zoom, title. If
	 * either side is reordered, the values are silently swapped, because the two doubles read back
	 * with no type check.
	 */
	protected MapParcelable(Parcel in) {
		lat = in.readDouble();
		lon = in.readDouble();
		zoom = in.readInt();
		title = in.readString();
	}

	public static final Creator<MapParcelable> CREATOR = new Creator<MapParcelable>() {
		@Override
		public MapParcelable createFromParcel(Parcel in) {
			return new MapParcelable(in);
		}

		@Override
		public MapParcelable[] newArray(int size) {
			return new MapParcelable[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeDouble(lat);
		dest.writeDouble(lon);
		dest.writeInt(zoom);
		dest.writeString(title);
	}

	public double getLat() {
		return lat;
	}

	public double getLon() {
		return lon;
	}

	public int getZoom() {
		return zoom;
	}

	public String getTitle() {
		return title;
	}
}
