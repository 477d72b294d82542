/*
 * One order with its id, its creation time as a raw string and its attached documents, which the
 * documents screen displays as they are.
 */
package olx.com.delorean.domain.monetization.billing.entity;

import java.io.Serializable;
import java.util.List;

import olx.com.delorean.domain.entity.KeepNamingFormat;

public class MonetizerOrder implements Serializable {

    @KeepNamingFormat private long orderId;
    @KeepNamingFormat private String createdAt;
    private List<MonetizerOrderDocument> documents;

    public long getOrderId() {
        return orderId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public List<MonetizerOrderDocument> getDocuments() {
        return documents;
    }

}
