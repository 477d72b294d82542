/*
 * Price stored under the fixed key "price", backed by a PriceValue parsed from the given string;
 * getPrice yields 0 and getDisplayPrice yields "" when value is null.
 */
package olx.com.delorean.domain.entity.ad;

import java.io.Serializable;

public class Price implements Serializable {

    static final long serialVersionUID = Price.class.getName().hashCode();

    protected String key;
    protected PriceValue value;

    /**
     * Throws NumberFormatException unless the string is a whole number, because PriceValue parses
     * it with Long.parseLong.
     */
    public Price(String price) {
        this.key = "price";
        this.value = new PriceValue(price);
    }

    public long getPrice() {
        return value == null ? 0
                : value.getRaw();
    }

    public String getDisplayPrice() {
        return value == null ? ""
                : value.getDisplay();
    }

    public PriceValue getValue() {
        return value;
    }

}
