/*
 * Holds one autocomplete suggestion: its category and subcategory ids, type, count, title,
 * subtitle and matched location. It also carries the user query that produced it, which the holder
 * stores separately through a setter.
 */
package olx.com.delorean.domain.entity;

import olx.com.delorean.domain.entity.autocomplete.LocationQuery;

public class AutocompleteSuggestion {
  private String subcategoryId;
  private String categoryId;
  private String type;
  private int count;
  private String title;
  private String subtitle;
  private LocationQuery locationMatch;
  /**
   * Marked transient, so it is skipped by Java serialization and by serializers that honour the
   * modifier. It stays null until setUserQuery is called.
   */
  private transient String userQuery;

  public int getCount() {
    return count;
  }

  public String getSubcategoryId() {
    return subcategoryId;
  }

  public String getCategoryId() {
    return categoryId;
  }

  public String getType() {
    return type;
  }

  public String getTitle() {
    return title;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public LocationQuery getLocationMatch() {
    return locationMatch;
  }

  public String getUserQuery() {
    return userQuery;
  }

  public void setUserQuery(String userQuery) {
    this.userQuery = userQuery;
  }
}
