/*
 * Builds the request body for creating or editing an ad from a PostingDraft. The constructor
 * copies the title, description, category, one location, images, attribute parameters, user name
 * and ad ids into a nested data object. Images and parameters come from helper passes that filter
 * and reshape the draft's photos and fields.
 */
package olx.com.delorean.data.posting.entity.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import olx.com.delorean.domain.entity.ad.AdAttribute;
import olx.com.delorean.domain.entity.ad.Price;
import olx.com.delorean.domain.posting.entity.PostingDraft;
import olx.com.delorean.domain.posting.entity.PostingDraftPhoto;

public class PostingAdRequest {

	protected PostingAdData data;

	/**
	 * Leaves data null, so removeImages must not be called on an instance made this way.
	 */
	public PostingAdRequest(){}

	public PostingAdRequest(PostingDraft postingDraft) {
		this.data = new PostingAdData(postingDraft);
	}

	public void removeImages() {
		data.images = null;
	}

	public class PostingAdData {

		protected String title;
		protected String description;
		protected long categoryId;
		protected List<PostingLocation> locations;
		protected List<PostingImages> images;
		protected List<Map<String, Object>> parameters;
		protected PostingUserRequest user;
		protected String adId;
		protected String adIndexId;

		public PostingAdData(PostingDraft postingDraft) {
			this.title = postingDraft.getTitle();
			this.description = postingDraft.getDescription();
			this.categoryId = Long.valueOf(postingDraft.getCategoryId());

			// Always a one-element list holding the draft's coordinates.
			this.locations = new ArrayList<PostingLocation>();
			this.locations.add(new PostingLocation(postingDraft.getLatitude(), postingDraft.getLongitude()));

			parseImages(postingDraft);
			parseParameters(postingDraft);

			this.user = new PostingUserRequest(postingDraft.getName());

			this.adId = postingDraft.getAdId();
			this.adIndexId = postingDraft.getAdIndexId();
		}

		/**
		 * Leaves images null when the draft has no photos, or when none of them has a non-empty
		 * apollo key, so an empty list is never kept. For example, photos with keys "a", "" and
		 * "b" give two entries.
		 */
		private void parseImages(PostingDraft postingDraft) {
			if (postingDraft.getPhotos() != null && !postingDraft.getPhotos().isEmpty()) {
				this.images = new ArrayList<PostingImages>();
				for (PostingDraftPhoto adPhoto: postingDraft.getPhotos()) {
					if (!TextUtils.isEmpty(adPhoto.getApolloKey())) {
						this.images.add(new PostingImages(adPhoto.getApolloKey()));
					}
				}
				if (this.images.size() == 0) {
					this.images = null;
				}
			}
		}

		/**
		 * Always sets a list, which is empty when the draft has no fields. Each field becomes its
		 * own single-entry map keyed by the attribute's getKeyValue(). The value is the
		 * attribute's getKey(), except for the field keyed "price", whose value comes from a Price
		 * built from the draft's price.
		 */
		private void parseParameters(PostingDraft postingDraft) {
			this.parameters = new ArrayList<Map<String, Object>>();
			if (postingDraft.getFields() != null && !postingDraft.getFields().isEmpty()) {
				for (Map.Entry<String, AdAttribute> adField : postingDraft.getFields().entrySet()) {
					Map<String, Object> attribute = new HashMap<String, Object>();
					if("price".equals(adField.getKey())) {
						Price price = new Price(postingDraft.getPrice());
						attribute.put(adField.getValue().getKeyValue(), price.getValue());
					} else {
						attribute.put(adField.getValue().getKeyValue(), adField.getValue().getKey());
					}
					this.parameters.add(attribute);
				}
			}
		}

	}

	public class PostingUserRequest {

		protected String name;

		public PostingUserRequest(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}

	public class PostingLocation {

		protected Double lat;
		protected Double lon;

		public PostingLocation(Double lat, Double lon) {
			this.lat = lat;
			this.lon = lon;
		}

		public Double getLat() {
			return lat;
		}

		public Double getLon() {
			return lon;
		}
	}

	public class PostingImages {

		protected String id;

		public PostingImages(String id) {
			this.id = id;
		}

		public String getId() {
			return id;
		}
	}
}
