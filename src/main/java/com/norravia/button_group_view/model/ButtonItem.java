/*
 * Mutable model for one toggle button: a fixed id and label, plus an active flag that starts false
 * and that views read and overwrite in place.
 */
package com.norravia.button_group_view.model;

public class ButtonItem {
    public final String text;
    public final int id;
    public boolean active;

    public ButtonItem(final int id, final String text) {
        this.text = text;
        this.id = id;
        this.active = false;
    }

    /**
     * Toggle between active and non active states
     */
    public void toggle() {
        active = !active;
    }
}
