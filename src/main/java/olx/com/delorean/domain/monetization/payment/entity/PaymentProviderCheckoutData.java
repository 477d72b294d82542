/*
 * Carries a payment provider's checkout description: target URL, type, method, body entries and
 * the names of returned parameters. It is serialisable and exposes getters only, with protected
 * fields that only subclasses or reflective readers can fill.
 */
package olx.com.delorean.domain.monetization.payment.entity;

import java.io.Serializable;
import java.util.List;

import olx.com.delorean.domain.entity.KeepNamingFormat;

public class PaymentProviderCheckoutData implements Serializable {

    /**
     * Derived from the fully qualified class name's hash, so the value stays the same until the
     * class is renamed or moved.
     */
    static final long serialVersionUID = PaymentProviderCheckoutData.class.getName().hashCode();

    protected String url;

    protected String type;

    protected String method;

    protected List<String> body;

    @KeepNamingFormat
    protected List<String> returnParameters;

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public String getMethod() {
        return method;
    }

    public List<String> getBody() {
        return body;
    }

    public List<String> getReturnParameters() {
        return returnParameters;
    }
}
