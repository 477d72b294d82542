/*
 * One document of an order; its id, type and uri are what the documents presenter passes to the
 * invoice download use case.
 */
package olx.com.delorean.domain.monetization.billing.entity;

import java.io.Serializable;

import olx.com.delorean.domain.entity.KeepNamingFormat;

public class MonetizerOrderDocument implements Serializable {

    /**
     * Known values for type; the class does not check type against them, so other strings can
     * appear.
     */
    public static final String TYPE_INVOICE = "INVOICE";
    public static final String TYPE_CREDIT_NOTE = "CREDIT_NOTE";

    private long id;
    private String type;
    @KeepNamingFormat private String createdAt;
    private int amount;
    private String uri;
    private String number;
    @KeepNamingFormat private boolean isCreditsAmount;

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUri() {
        return uri;
    }

    public int getAmount() {
        return amount;
    }

    public boolean isCreditsAmount() {
        return isCreditsAmount;
    }
}
