/*
 * Serializable value holder for one feed section. It carries an integer offset and the modified
 * filter details for location, and both are read-only.
 */
package olx.com.delorean.data.entity.relevance.feed;

import java.io.Serializable;

public class FeedSection implements Serializable {
    private int offset;

    private ModifiedFilterDetails location;

    public int getOffset() {
        return offset;
    }

    public ModifiedFilterDetails getLocation() {
        return location;
    }
}
