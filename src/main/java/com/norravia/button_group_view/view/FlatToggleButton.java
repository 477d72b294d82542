/*
 * Compound toggle button that inflates a label into a LinearLayoutCompat and switches text color
 * and background between an active set and an inactive set. Both sets are read once from two
 * styles at construction; setActive picks the matching set, and the group views call it or the two
 * apply methods directly to restyle.
 */
package com.norravia.button_group_view.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.norravia.button_group_view.R;

public class FlatToggleButton extends LinearLayoutCompat {
    private TextView label;
    private int inactiveTextColor = Color.RED;
    private int activeTextColor = Color.GREEN;
    private Drawable activeBackground = null;
    private Drawable inactiveBackground = null;

    public FlatToggleButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The first inactive pass runs with the field defaults (red text, null background), because
     * loadStyles has not yet replaced them.
     */
    private void init(final Context context) {
        inflate(context, R.layout.multi_selectable_button, this);
        label = findViewById(R.id.button_text);
        applyInactiveStyle();
        loadStyles();
    }

    private void loadStyles() {
        // Index 0 reads the text color and index 1 the background from each style; a missing color
        // falls back to black and a missing background gives null.
        int[] textColorAttrs = new int[] {android.R.attr.textColor, android.R.attr.background};

        TypedArray typedArray = getContext().obtainStyledAttributes(R.style.ButtonGroupButtonActiveStyle, textColorAttrs);
        activeTextColor = typedArray.getColor(0, Color.BLACK);
        activeBackground = typedArray.getDrawable(1);
        // Each TypedArray is recycled before the next one is obtained.
        typedArray.recycle();
        typedArray = getContext().obtainStyledAttributes(R.style.ButtonGroupButtonNonActiveStyle, textColorAttrs);
        inactiveTextColor = typedArray.getColor(0, Color.BLACK);
        inactiveBackground = typedArray.getDrawable(1);
        typedArray.recycle();

    }

    public void applyActiveStyle() {
        setActivated(false);
        label.setTextColor(activeTextColor);
        setCompatibilityBackground(activeBackground);
    }

    public void applyInactiveStyle() {
        setActivated(true);
        label.setTextColor(inactiveTextColor);
        setCompatibilityBackground(inactiveBackground);
    }

    public void setActive(final boolean active) {
        if (active) {
            applyActiveStyle();
        } else {
            applyInactiveStyle();
        }
    }

    public void setText(final String text) {
        label.setText(text);
    }

    private void setCompatibilityBackground(final Drawable drawable) {
        setBackground(drawable);
    }
}
