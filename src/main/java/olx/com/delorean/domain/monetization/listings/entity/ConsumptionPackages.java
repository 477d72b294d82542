package olx.com.delorean.domain.monetization.listings.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The packages the monetization server offers or holds for the user.
 */
public class ConsumptionPackages implements Serializable {

    private ArrayList<ConsumptionPackage> packages;

    public ArrayList<ConsumptionPackage> getPackages() {
        return packages;
    }
}
