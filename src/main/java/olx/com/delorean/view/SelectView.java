/*
 * A form field that shows a read-only text box and, when tapped, opens an attribute value
 * selection dialog for its Field. It then displays the chosen category and reports its id and API
 * key value. initView must run first to inflate the layout and bind the TextInputLayout and
 * EditText, and setFragments must be called before taps can open the dialog. The selection comes
 * back through setCategory or setSelectedCategory, which store the category, clear any error and
 * write its name. complyRulesInField checks the shown text with getRuleError.
 */
package olx.com.delorean.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.letgo.ar.R;

import olx.com.delorean.data.database.CategoriesProvider;
import olx.com.delorean.domain.entity.category.AttributeValue;
import olx.com.delorean.domain.entity.category.ICategorization;
import olx.com.delorean.domain.entity.category.ISelect;
import olx.com.delorean.domain.entity.exception.IField;
import olx.com.delorean.domain.posting.entity.Field;
import olx.com.delorean.domain.posting.entity.SelectField;
import olx.com.delorean.util.Logger2;
import olx.com.delorean.view.dialog.AttributeValueSelectionDialog;

public class SelectView extends AbstractFieldView
        implements View.OnClickListener, View.OnFocusChangeListener,
        ISelect, IField {

    private static final String TAG = "SelectView";
    /**
     * This and fragmentManager must both be non-null for a tap to open the dialog; setFragments
     * sets them together.
     */
    protected Fragment fragment;
    protected FragmentManager fragmentManager;
    @BindView(R.id.text_input_layout)
    TextInputLayout textInputLayout;
    @BindView(R.id.edit_content)
    protected EditText edtContent;
    protected String identifier;
    private ICategorization category;
    private CategoryClickListener categoryClickListener;

    /**
     * While true, taps still notify the category listener but do not open the dialog.
     */
    private boolean dialogShown;

    public SelectView(Context context, Field field) {
        super(context, field);
    }

    @Override
    public void bind(String fieldName, Field field) {
        this.field = field;
        // The hint comes from the label the base class builds for the field name.
        textInputLayout.setHint(getLabel(fieldName));
    }

    public void setOnCategoryClickListener(CategoryClickListener categoryClickListener) {
        this.categoryClickListener = categoryClickListener;
    }

    @Override
    public void initView() {
        // Inflating must come before ButterKnife.bind, which looks up the bound views among the
        // inflated children.
        inflate(getContext(), getLayoutResource(), this);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        // Not focusable, so taps never open the keyboard. They reach onClick instead, which is
        // registered on both this view and the text box.
        edtContent.setFocusable(false);
        setOnClickListener(this);
        edtContent.setOnClickListener(this);
    }

    public void setTitle(final String title) {
        textInputLayout.setHint(title);
    }

    @Override public void showError(String errorMessage) {
        textInputLayout.setErrorEnabled(true);
        textInputLayout.setError(errorMessage);
    }

    @Override public void hideError() {
        textInputLayout.setErrorEnabled(false);
        textInputLayout.setError(null);
    }

    @Override
    public String getText() {
        return edtContent.getText().toString().trim();
    }

    public void setText(String text) {
        edtContent.setText(text);
    }

    public void setSingleLine(boolean singleLine) {
        edtContent.setSingleLine(singleLine);
    }

    @Override
    public void setImeOptions(final int options) {
        //nothing to do here
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus validates the current text and shows any error; gaining focus clears the
        // error.
        if (!hasFocus) {
            String error = getRuleError(edtContent.getText().toString());
            if (!TextUtils.isEmpty(error)) {
                showError(error);
            }
        } else {
            hideError();
        }
    }

    public String getIdentifier() {
        return identifier;
    }

    @Override
    public void onClick(View v) {
        // Without both fragment references, a tap only logs an error.
        if (fragmentManager != null && fragment != null) {
            Field field = this.field;
            if (categoryClickListener != null) {
                // The listener hears every tap, before the dialog opens.
                categoryClickListener.onCategoryClick();
            }
            if (!dialogShown) {
                // The Field itself is passed as the ICategorization the dialog opens with.
                showSelectionDialog(field);
            }
        } else {
            Logger2.logError(TAG, "Please set the fragment manager and fragment");
        }
    }

    protected void showSelectionDialog(ICategorization categorization){
        new AttributeValueSelectionDialog<>().open(
                getBaseId(),
                fragmentManager,
                fragment,
                categorization);
    }

    protected String getBaseId() {
        // Returns an empty string when no field is bound.
        return field == null ? "" : field.getId();
    }

    public void setFragments(FragmentManager supportFragmentManager, Fragment fragment) {
        this.fragmentManager = supportFragmentManager;
        this.fragment = fragment;
    }

    /**
     * Writes a "Parent / Child" value and a matching group hint. For example, an AttributeValue
     * parent "Ford" in group "brand" with a child "focus" in group "model" gives the text "Ford /
     * Focus" and the hint "Brand / Model". capitalize only uppercases the first letter, and the
     * parent name is used as it is.
     */
    private void showCategoryText(ICategorization category) {
        ICategorization parent = category.getParent();
        StringBuilder categoryText = new StringBuilder();
        StringBuilder hint = new StringBuilder();

        // Only an AttributeValue parent adds the prefix; a null or other parent leaves just the
        // category's own text.
        if (parent != null && parent instanceof AttributeValue) {
            categoryText.append(parent.getName()).append(" / ");
            hint.append(org.apache.commons.lang3.StringUtils.capitalize(parent.getGroupName())).append(" / ");
        }
        if (category instanceof AttributeValue) {
            hint.append(org.apache.commons.lang3.StringUtils.capitalize(((AttributeValue) category).getGroupName()));
        } else {
            hint.append(org.apache.commons.lang3.StringUtils.capitalize(category.getGroupName()));
        }

        categoryText.append(org.apache.commons.lang3.StringUtils.capitalize(category.getName()));
        textInputLayout.setHint(hint.toString());
        edtContent.setText(categoryText.toString());
    }

    @Override
    public ICategorization getCategory() {
        return category;
    }

    @Override
    public void setCategory(ICategorization category) {
        // Stored before the null check, so passing null clears the selection but leaves the old
        // text in place.
        this.category = category;
        this.hideError();
        if (category != null) {
            // For AttributeValue or SelectField categories, showCategoryText replaces this plain
            // name just below.
            edtContent.setText(category.getName());
            if (category instanceof AttributeValue || category instanceof SelectField) {
                showCategoryText(category);
            } else {
                edtContent.setText(category.getName());
            }
        }
    }

    @Override
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getSelectedId() {
        if (category != null) {
            return category.getId();
        }
        return null;
    }

    public void setSelectedCategory(String categoryId) {
        final ICategorization category =
                CategoriesProvider.getInstance(getContext()).getCategoryForPost(categoryId);
        setCategory(category);
    }

    @Override
    public boolean complyRulesInField() {
        final String ruleError = getRuleError(edtContent.getText().toString());
        // An empty error string still reaches showError, yet the method returns true for it, just
        // as it does for null.
        if (ruleError != null) {
            showError(ruleError);
        }
        return TextUtils.isEmpty(ruleError);
    }

    @Override
    public String getApiKeyValue() {
        // Null when nothing is selected.
        return category != null ? category.getApiKeyValue() : null;
    }

    @Override
    public Field getField() {
        return field;
    }

    public interface CategoryClickListener {
        void onCategoryClick();
    }

    /**
     * Subclasses may return another layout, but it must contain text_input_layout and edit_content
     * for binding to succeed.
     */
    protected int getLayoutResource() {
        return R.layout.view_select_view;
    }
}
