/*
 * Wraps a list of PhotoSet entries as an array so the list can cross a Parcel, writing and reading
 * the whole array as a single Serializable value.
 */
package olx.com.delorean.data.parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import olx.com.delorean.domain.entity.ad.PhotoSet;

public class PhotoSetParcelable implements Parcelable {

	private PhotoSet[] photos;

	public PhotoSetParcelable(List<PhotoSet> photos) {
		// Copies the list into a new array sized to fit it. An empty list gives a zero-length
		// array, and a null list throws.
		this.photos = photos.toArray(new PhotoSet[photos.size()]);
	}

	protected PhotoSetParcelable(Parcel in) {
		photos = (PhotoSet[]) in.readSerializable();
	}

	public static final Creator<PhotoSetParcelable> CREATOR = new Creator<PhotoSetParcelable>() {
		@Override
		public PhotoSetParcelable createFromParcel(Parcel in) {
			return new PhotoSetParcelable(in);
		}

		@Override
		public PhotoSetParcelable[] newArray(int size) {
			return new PhotoSetParcelable[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeSerializable(photos);
	}

	public PhotoSet[] getPhotos() {
		return photos;
	}
}
