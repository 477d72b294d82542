/*
 * Holds the ad index id, uploaded image ids and title for a category suggestion request, and
 * stores the given list itself rather than a copy.
 */
package olx.com.delorean.data.posting.entity.request;

import java.util.ArrayList;
import java.util.List;

public class PostingCategorySuggestionsRequest {

	private String adIndexId;
	private List<String> imageIds;
	private String title;

	public PostingCategorySuggestionsRequest(String adIndexId, List<String> imageIds, String title) {
		this.adIndexId = adIndexId;
		this.imageIds = imageIds;
		this.title = title;
	}

	public String getAdIndexId() {
		return adIndexId;
	}

	public void setAdIndexId(String adIndexId) {
		this.adIndexId = adIndexId;
	}

	public List<String> getUploadedImageIds() {
		return imageIds;
	}

	/**
	 * Accepts only an ArrayList, while the constructor and the getter use any List.
	 */
	public void setUploadedImageIds(ArrayList<String> imageIds) {
		this.imageIds = imageIds;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
