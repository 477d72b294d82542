/*
 * A selectable option with a fixed key and display name and a selected flag that setSelected
 * changes in place; it implements Serializable, so it can be put in Bundles and Intents.
 */
package olx.com.delorean.domain.viewmodel;

import java.io.Serializable;

public class OptionModel implements Serializable {

    public final String key;
    public final String name;
    private boolean selected;

    public OptionModel(String key, String name, boolean selected) {
        this.key = key;
        this.name = name;
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
