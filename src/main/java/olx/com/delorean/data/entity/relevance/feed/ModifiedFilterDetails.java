/*
 * Serializable record of a filter's numeric id, name and type; it has only getters, so its fields
 * keep the defaults 0 and null unless something outside sets them.
 */
package olx.com.delorean.data.entity.relevance.feed;

import java.io.Serializable;

public class ModifiedFilterDetails implements Serializable {
    private long id;

    private String name;

    private String type;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
