/*
 * Holds the metadata block that comes with a search or feed response, filled by Gson from field
 * names or the SerializedName annotation. Most getters return fields as stored. The rest
 * substitute a fallback or look up nested maps, returning null when the data is absent.
 */
package olx.com.delorean.data.searchexp.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import olx.com.delorean.data.entity.relevance.feed.FeedSection;
import olx.com.delorean.data.entity.relevance.feed.ModifiedFilter;
import olx.com.delorean.domain.entity.KeepNamingFormat;
import olx.com.delorean.domain.entity.user.User;

public class FeedMetadata {

  private long ads_on_page;

  private long total;

  private long totalAds;

  private long totalPages;

  @SerializedName("defaultLayout")
  private String defaultLayout;

  private Map<String, User> users;

  private String cursor;

  private String nextPageUrl;

  private Map<String, ModifiedFilter> modified_filters;

  @KeepNamingFormat
  private String locationName;

  private String feedVersion;

  private List<FeedSection> sections;

  private String appliedSortingKey;

  public String getNextPageUrl() {
    return nextPageUrl;
  }

  /**
   * Returns null both when the response carried no users map and when the id is not in it.
   */
  public User getUser(String userId) {
    if (users == null) {
      return null;
    } else {
      return users.get(userId);
    }
  }

  public String getFeedVersion() {
    return feedVersion;
  }

  public String getCursor() {
    return cursor;
  }

  /**
   * Prefers total and falls back to totalAds when total is zero or negative; for example, total 0
   * and totalAds 57 yield 57.
   */
  public long getTotal() {
    if (total <= 0) {
      return totalAds;
    } else {
      return total;
    }
  }

  public String getLocationName() {
    return locationName;
  }

  public String getDefaultLayout() {
    return defaultLayout;
  }

  private ModifiedFilter getModifiedFilter(String filter) {
    if (this.modified_filters != null && this.modified_filters.containsKey(filter)) {
      return modified_filters.get(filter);
    }
    return null;
  }

  /**
   * Reads the first name (index 0) of the "location" entry in modified_filters, or returns null
   * when that entry is absent.
   */
  public String getModifiedLocationName() {
    ModifiedFilter locationFilter = this.getModifiedFilter("location");
    if (locationFilter != null) {
      return locationFilter.getModifiedFilterName(0);
    }
    return null;
  }

  public List<FeedSection> getSections() {
    return sections;
  }

  public String getAppliedSortingKey() {
    return appliedSortingKey;
  }
}
