/*
 * Holds a currency's prefix text, suffix text and code in the iso_4217 field, all serializable.
 */
package olx.com.delorean.domain.entity;

import java.io.Serializable;

public class Currency implements Serializable {

    /**
     * Derived from the class name's hash, so renaming or moving the class changes the value and
     * breaks reading objects serialized earlier.
     */
    static final long serialVersionUID = Currency.class.getName().hashCode();

    protected String pre;
    protected String post;

    @KeepNamingFormat protected String iso_4217;

    public String getPre() {
        return pre;
    }

    public String getPost() {
        return post;
    }

    public String getIso_4217() {
        return iso_4217;
    }
}
