/*
 * Holds the Android base ad unit id, which is read back through getBaseUnitId.
 */
package olx.com.delorean.domain.advertising.entity;

public class AdvertisingConfig {

   protected String android;

   public String getBaseUnitId() {
      return android;
   }


}
