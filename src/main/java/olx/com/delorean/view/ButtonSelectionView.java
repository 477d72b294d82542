/*
 * A form field that asks a question and offers one button for each child categorization of its
 * Field; the chosen child is the answer. bind stores the field, sets the label and builds
 * ButtonItems whose ids are the children's indexes. Taps on the button group reach the private
 * setAnswer(ButtonItem), while the public setAnswer(ICategorization) preselects by category id.
 * getApiKeyValue returns "fieldId:name" for the answer, and complyRulesInField checks the answer's
 * name and shows or clears the error on the TextInputLayout.
 */
package olx.com.delorean.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.letgo.ar.R;
import com.norravia.button_group_view.model.ButtonClickListener;
import com.norravia.button_group_view.model.ButtonItem;
import com.norravia.button_group_view.view.ButtonGroupView;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.domain.entity.category.ICategorization;
import olx.com.delorean.domain.entity.exception.IField;
import olx.com.delorean.domain.posting.entity.Field;

public class ButtonSelectionView extends AbstractFieldView implements IField {

    @BindView(R.id.text_input_layout) TextInputLayout textInputLayout;
    @BindView(R.id.question) TextView question;
    @BindView(R.id.btn_container) ButtonGroupView btnContainer;

    /**
     * setIdentifier sets this value; the titleText parameter of bind hides it within that method.
     */
    protected String titleText;
    private ICategorization selectedCategory;
    /**
     * The list is rebuilt by setOptions, and setAnswer(ICategorization) indexes into it, so bind
     * must run before any preselection.
     */
    private List<ButtonItem> buttons;

    public ButtonSelectionView(Context mContext, Field field) {
        super(mContext, field);
    }

    protected int getLayoutResource() {
        return R.layout.view_button_selection;
    }

    @Override
    public void initView() {
        inflate(getContext(), getLayoutResource(), this);
        // The layout must be inflated first so that ButterKnife can find the bound ids.
        ButterKnife.bind(this);
    }

    @Override
    public void bind(String titleText, Field field) {
        this.field = field;
        setQuestion(getLabel(titleText));
        setOptions(field.getChildren());
    }

    @Override
    public void setIdentifier(String titleText) {
        this.titleText = titleText;
    }

    private void setQuestion(String text) {
        question.setText(text);
    }

    private void setOptions(List<ICategorization> options) {
        buttons = new ArrayList<>();
        // Each item's id is its option's index. For example, children [A, B, C] become items 0, 1
        // and 2, and the tap handler maps an id back to a child through this index.
        for (int i = 0, size = options.size(); i < size; i++) {
            ICategorization categorization = options.get(i);
            buttons.add(new ButtonItem(i, categorization.getName()));
        }
        // The group is cleared before the new list is set, so buttons from an earlier bind do not
        // remain.
        btnContainer.clearButtons();
        btnContainer.setButtons(buttons);
        btnContainer.setButtonClickListener(new ButtonClickListener() {
            @Override
            public void onButtonClick(ButtonItem selectedButton) {
                setAnswer(selectedButton);
            }
        });
    }

    public void setSeparators(boolean visible) {
        btnContainer.setSeparators(visible);
    }

    @Override
    public void setImeOptions(int imeOptions) {

    }

    public void setAnswer(ICategorization category) {
        List<ICategorization> options = field.getChildren();
        // The loop looks for the child whose id equals the category's id and keeps that index.
        int selectedIndex = 0;
        for (int i = 0, size = options.size(); i < size; i++) {
            ICategorization categorization = options.get(i);
            if (category.getId().equals(categorization.getId())) {
                selectedIndex = i;
            }
        }
        // The matching item's state is toggled, and the whole list is pushed back into the group
        // so the change is drawn.
        buttons.get(selectedIndex).toggle();
        btnContainer.clearButtons();
        btnContainer.setButtons(buttons);
        selectedCategory = category;
    }

    private void setAnswer(ButtonItem button) {
        // An inactive button clears the answer; an active one selects the child whose index equals
        // button.id.
        if (button.active) {
            List<ICategorization> options = field.getChildren();
            for (int i = 0, size = options.size(); i < size; i++) {
                if (button.id == i) {
                    // A tap that matches the current answer's name, ignoring case, clears the
                    // answer instead. For example, with "Yes" selected, an active "yes" button
                    // clears it.
                    if (selectedCategory != null && selectedCategory.getName().equalsIgnoreCase(button.text)) {
                        clearAnswer();
                    } else {
                        selectedCategory = options.get(i);
                    }
                }
            }
        } else {
            selectedCategory = null;
        }
    }

    private void clearAnswer() {
        btnContainer.hideTitles();
        selectedCategory = null;
    }

    public ICategorization getAnswer() {
        return selectedCategory;
    }

    @Override
    public String getApiKeyValue() {
        // A null or empty name, or a null field, gives null. For example, field id "f" and answer
        // "New" give "f:New".
        String text = "";
        if (selectedCategory != null) {
            text = selectedCategory.getName();
        }
        if (!TextUtils.isEmpty(text) && field != null) {
            return field.getId() + ":" + text;
        } else {
            return null;
        }
    }

    @Override
    public boolean complyRulesInField() {
        // With no answer, the rules are checked against an empty string.
        String message = getRuleError(selectedCategory != null ? selectedCategory.getName() : "");
        if (message != null) {
            showError(message);
        } else {
            hideError();
        }
        // The result is true only when getRuleError returned no message.
        return message == null;
    }

    @Override
    public void showError(String message) {
        textInputLayout.setError(message);
        // Error display is enabled and disabled together with the message, so clearing it also
        // drops the space reserved for the error.
        textInputLayout.setErrorEnabled(true);
    }

    @Override
    public void hideError() {
        textInputLayout.setError(null);
        textInputLayout.setErrorEnabled(false);
    }

    @Override
    public String getText() {
        return selectedCategory != null ? selectedCategory.getName() : "";
    }

    @Override
    public Field getField() {
        return field;
    }
}
