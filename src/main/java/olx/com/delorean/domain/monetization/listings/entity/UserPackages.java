/*
 * Serializable wrapper around a list of VASPackage entries, set and read as a whole.
 */
package olx.com.delorean.domain.monetization.listings.entity;

import java.io.Serializable;
import java.util.ArrayList;

import olx.com.delorean.domain.monetization.vas.entity.VASPackage;

public class UserPackages implements Serializable {

    /**
     * Starts as null, so getPackages returns null until setPackages is called.
     */
    private ArrayList<VASPackage> packages = null;

    public ArrayList<VASPackage> getPackages() {
        return packages;
    }

    public void setPackages(ArrayList<VASPackage> packages) {
        this.packages = packages;
    }
}
