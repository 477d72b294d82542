/*
 * Enumerates listing origins; each one prints through toString as its lowercase tag, for example
 * SAVED_HISTORY as savedhistory.
 */
package olx.com.delorean.tracking;

public class ListingOrigins {

  public enum Origin {
    SEARCH("search"),
    REGULAR("regular"),
    SAVED_HISTORY("savedhistory");

    private final String name;

    Origin(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
  }
}
