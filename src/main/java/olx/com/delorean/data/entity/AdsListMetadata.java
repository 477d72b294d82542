/*
 * Carries the metadata of an ad list result: links, a total and a total before filtering, the
 * applied filter, a paging cursor, and users keyed by id.
 */
package olx.com.delorean.data.entity;

import java.util.Map;

import olx.com.delorean.domain.entity.myads.MyAdsFilter;
import olx.com.delorean.domain.entity.user.User;

public class AdsListMetadata {

  private Map<String, String> links;
  private Map<String, User> users;
  /**
   * total is a long while unfilteredTotal is an int, so the two counts have different ranges.
   */
  private long total;
  private MyAdsFilter filters;
  private int unfilteredTotal;
  private String cursor;

  /**
   * Returns null both when the users map is absent and when it lacks the id.
   */
  public User getUser(String userId) {
    return users == null ? null : users.get(userId);
  }

  public String getCursor() {
    return cursor;
  }

  public long getTotal() {
    return total;
  }

  public Map<String, String> getLinks() {
    return links;
  }

  public MyAdsFilter getFilters() {
    return filters;
  }

  public int getUnfilteredTotal() {
    return unfilteredTotal;
  }
}
