/*
 * Pairs a cached ETag value with an int type code. The codes are the constants in EtagType.
 */
package olx.com.delorean.domain.entity;

import java.io.Serializable;

public class Etag implements Serializable {

  /**
   * Header name under which the ETag value is read or written.
   */
  public static final String ETAG_HEADER = "etag";

  static final long serialVersionUID = Etag.class.getName().hashCode();

  protected int etagType;

  protected String etag;

  public Etag(int type, String etag) {
    this.etagType = type;
    this.etag = etag;
  }

  public int getType() {
    return etagType;
  }

  public String getEtag() {
    return etag;
  }

  /**
   * An inner class that serves only as a namespace for the int codes stored in etagType.
   */
  public class EtagType {
    public static final int CATEGORIES = 0;
    public static final int CATEGORIES_METADATA = 1;
    public static final int SORTING = 2;
    public static final int COUNTRY_CONFIG = 3;
  }
}
