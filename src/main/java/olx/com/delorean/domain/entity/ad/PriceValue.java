/*
 * Price amount held as a raw long plus an optional display string and currency; getDisplay falls
 * back to the raw digits when no display text is set.
 */
package olx.com.delorean.domain.entity.ad;

import java.io.Serializable;

import olx.com.delorean.domain.entity.Currency;

public class PriceValue implements Serializable{

    static final long serialVersionUID = PriceValue.class.getName().hashCode();

    protected Currency currency;
    protected long raw;
    protected String display;

    public PriceValue() {

    }

    /**
     * Sets only raw, leaving display and currency null, so a value built from "1500" displays as
     * "1500".
     */
    PriceValue(String price){
        this.raw = Long.parseLong(price);
    }

    public long getRaw() {
        return raw;
    }

    public String getDisplay() {
        return display == null ? String.valueOf(raw)
                : display;
    }

    public Currency getCurrency() {
        return currency;
    }

}
