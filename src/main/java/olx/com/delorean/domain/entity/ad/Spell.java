/*
 * Serializable record of an integer id, a version and a key, printed as key and version, for
 * example "abc - 3".
 */
package olx.com.delorean.domain.entity.ad;

import java.io.Serializable;

public class Spell implements Serializable{

    static final long serialVersionUID = Spell.class.getName().hashCode();

    protected int id;
    protected int version;
    protected String key;

    public int getId() {
        return id;
    }

    public int getVersion() {
        return version;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String toString() {
        return this.key + " - " + this.version;
    }

}
