package olx.com.delorean.domain.monetization.listings.entity;

import java.io.Serializable;

/**
 * What a package gives: the product type, how many, for how long, or without limit.
 */
public class Product implements Serializable {

    private String type;
    private int quantity;
    private int duration;
    private boolean unlimited;

    public String getType() {
        return type;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getDuration() {
        return duration;
    }

    public boolean getUnlimited() {
        return unlimited;
    }
}
