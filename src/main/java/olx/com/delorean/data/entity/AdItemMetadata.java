/*
 * Holds the metadata that comes with an ad item: lists of main parameters and panels for its
 * category, location tree entries, and users keyed by id.
 */
package olx.com.delorean.data.entity;

import java.util.List;
import java.util.Map;

import olx.com.delorean.data.entity.location_tree.PlaceTreeEntity;
import olx.com.delorean.domain.entity.user.User;

public class AdItemMetadata {

  private AdItemDetailsMetadata category;
  private List<PlaceTreeEntity> locations;
  private Map<String, User> users;

  /**
   * Reads through the nested category block, so that block must be filled in before this method or
   * getPanels is called.
   */
  public List<String> getMainParameters() {
    return category.mainParameters;
  }

  public List<String> getPanels() {
    return category.panels;
  }

  /**
   * Returns null both when no user map was supplied and when the map has no entry for the id.
   */
  public User getUser(String userId) {
    return users == null ? null : users.get(userId);
  }

  public List<PlaceTreeEntity> getLocations() {
    return locations;
  }

  private class AdItemDetailsMetadata {

    private List<String> mainParameters;
    private List<String> panels;
  }
}
