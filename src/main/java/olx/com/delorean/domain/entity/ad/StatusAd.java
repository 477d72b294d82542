/*
 * Ad status holding a status code, a separate display label, a message, an edit flag and a link.
 * Gson can fill it from JSON, and three mutators rewrite status and label together for the sold,
 * deleted and featured cases. The is method checks the stored code against one of the public
 * status constants.
 */
package olx.com.delorean.domain.entity.ad;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StatusAd implements Serializable {

  /**
   * These display labels differ from the status codes they accompany: for example, "deleted" is
   * shown for the DISABLED code.
   */
  private final static String LABEL_DELETED = "deleted";
  private final static String LABEL_SOLD = "sold";
  private final static String LABEL_FEATURED = "featured";

  public static final String ACTIVE = "active";
  public static final String DISABLED = "disabled";
  public static final String OUTDATED = "outdated";
  public static final String SOLD = "sold";
  public static final String LIMITED = "limited";
  public static final String NEW = "new";
  public static final String BLOCKED = "blocked";
  public static final String PENDING = "pending";
  public static final String UNCONFIRMED = "unconfirmed";
  public static final String MODERATED = "moderated";
  public static final String REMOVED_BY_MODERATOR = "removed_by_moderator";

  protected String status;
  /**
   * Gson reads this field from either the "display_status" or the "display" JSON key.
   */
  @SerializedName(value = "display_status", alternate = "display")
  protected String displayStatus;
  protected String message;
  protected boolean allowEdit;
  protected String link;

  public StatusAd() {
  }

  public StatusAd(String status, String displayStatus) {
    this.status = status;
    this.displayStatus = displayStatus;
  }

  public StatusAd(String status, String message, boolean allowEdit, String link, String displayStatus) {
    this.status = status;
    this.message = message;
    this.allowEdit = allowEdit;
    this.link = link;
    this.displayStatus = displayStatus;
  }

  public String getDisplayStatus() {
    return displayStatus;
  }

  public String getStatus() {
    return status;
  }

  public String getMessage() {
    return message;
  }

  public boolean isAllowEdit() {
    return allowEdit;
  }

  public String getLink() {
    return link;
  }

  /**
   * Besides changing code and label, it clears the message and turns editing off, so a sold ad
   * cannot be edited.
   */
  public void setSold() {
    this.status = SOLD;
    this.displayStatus = LABEL_SOLD;
    this.message = "";
    this.allowEdit = false;
  }

  /**
   * Only code and label change here; message, allowEdit and link keep their previous values.
   */
  public void setDeleted() {
    this.status = DISABLED;
    this.displayStatus = LABEL_DELETED;
  }

  public void setFeatured() {
    this.status = ACTIVE;
    this.displayStatus = LABEL_FEATURED;
  }

  /**
   * Returns true only when the argument is one of the listed constants and equals the stored
   * status, so any other string gives false. A null argument throws NullPointerException, because
   * a switch on a String dereferences it.
   */
  public boolean is(String status) {
        switch (status) {
            case ACTIVE:
                return ACTIVE.equals(this.status);
            case DISABLED:
                return DISABLED.equals(this.status);
            case OUTDATED:
                return OUTDATED.equals(this.status);
            case SOLD:
                return SOLD.equals(this.status);
            case LIMITED:
                return LIMITED.equals(this.status);
            case NEW:
                return NEW.equals(this.status);
            case BLOCKED:
                return BLOCKED.equals(this.status);
            case PENDING:
                return PENDING.equals(this.status);
            case UNCONFIRMED:
                return UNCONFIRMED.equals(this.status);
            case MODERATED:
                return MODERATED.equals(this.status);
            case REMOVED_BY_MODERATOR:
                return REMOVED_BY_MODERATOR.equals(this.status);
        }
        return false;
    }
}
