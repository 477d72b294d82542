/*
 * Non-scrolling button group that inflates one FlatToggleButton per ButtonItem into the container
 * and, when enabled, wraps them with separator views. A tap resets every button to the inactive
 * style, marks the tapped item active, restyles the buttons with its id, and then calls the
 * registered listener. Buttons are found by scanning the container for FlatToggleButton children,
 * so separators are ignored.
 */
package com.norravia.button_group_view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.norravia.button_group_view.R;
import com.norravia.button_group_view.model.ButtonClickListener;
import com.norravia.button_group_view.model.ButtonItem;

import java.util.ArrayList;
import java.util.List;

public class ButtonGroupView extends BaseButtonGroupView {

    private boolean separatorsEnabled = true;
    private ButtonClickListener clickListener;

    public ButtonGroupView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Appends one separator and then inserts another at index 0, so the buttons added before this
     * call sit between them.
     */
    private void addSeparators() {
        final View lastSeparator = LayoutInflater.from(getContext())
                .inflate(R.layout.separator, buttonLayout, false);
        buttonLayout.addView(lastSeparator);

        final View firstSeparator = LayoutInflater.from(getContext())
                .inflate(R.layout.separator, buttonLayout, false);
        buttonLayout.addView(firstSeparator, 0);
    }

    @NonNull
    private List<FlatToggleButton> getButtons() {
        final List<FlatToggleButton> buttons = new ArrayList<>();
        for (int i = 0; i < buttonLayout.getChildCount(); i++) {
            if (buttonLayout.getChildAt(i) instanceof FlatToggleButton) {
                buttons.add((FlatToggleButton) buttonLayout.getChildAt(i));
            }
        }
        return buttons;
    }

    public void resetButtons() {
        final List<FlatToggleButton> buttons = getButtons();
        for (FlatToggleButton button : buttons) {
            button.applyInactiveStyle();
        }
    }

    /**
     * Appends to the existing children without clearing them, so clearButtons must come first to
     * replace the set. Separators are added after all buttons so that they wrap the whole row.
     */
    public void setButtons(final List<ButtonItem> items) {

        for (ButtonItem item : items) {
            addButton(item);
        }
        if (separatorsEnabled) {
            addSeparators();
        }
    }

    /**
     * Matches by view id, so every button that shares the item's id is restyled.
     */
    private void setButtonState(final ButtonItem item) {
        for (FlatToggleButton button : getButtons()) {
            if (button.getId() == item.id) {
                button.setActive(item.active);
            }
        }
    }

    private void addButton(final ButtonItem item) {
        FlatToggleButton button = createButton(item, buttonLayout);

        button.setActive(item.active);

        addButtonView(button);
    }

    @NonNull
    private FlatToggleButton createButton(final ButtonItem item,
                                                 final ViewGroup parent) {
        FlatToggleButton button = (FlatToggleButton) LayoutInflater.from(ButtonGroupView.this.getContext()).inflate(R.layout.flat_toggle_button_view, parent, false);

        button.setText(item.text);
        button.setId(item.id);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Resets only the button styles, not the other items' active flags, so those flags
                // keep whatever value they had.
                resetButtons();
                item.active = true;
                setButtonState(item);
                clickListener.onButtonClick(item);
            }
        });

        return button;
    }

    public void setButtonClickListener(final ButtonClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Read only in setButtons, so it has to be set before buttons are added to take effect.
     */
    public void setSeparators(final boolean enabled) {
        this.separatorsEnabled = enabled;
    }
}
