/*
 * Provides a tappable form field that shows a picked value and opens a PickerDialog when the view
 * or its text is clicked. The dialog needs a FragmentManager and fragment from setFragments, and
 * its choices come from a NumberRange: a number list when there is one, otherwise a min-max range.
 * The picked result comes back through setCategory, which stores it and, for a Field, writes its
 * value into the text. Rules are checked on focus loss and in complyRulesInField, and errors
 * appear in a separate text view that is shown or hidden.
 */
package olx.com.delorean.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import java.util.ArrayList;

import olx.com.delorean.data.database.CategoriesProvider;
import olx.com.delorean.domain.entity.category.ICategorization;
import olx.com.delorean.domain.entity.category.ISelect;
import olx.com.delorean.domain.entity.exception.IField;
import olx.com.delorean.domain.posting.entity.Field;
import olx.com.delorean.util.Logger2;
import olx.com.delorean.view.dialog.PickerDialog;

public class PickerView extends AbstractFieldView implements View.OnClickListener,
    View.OnFocusChangeListener, ISelect, IField {

  private static final String TAG = PickerView.class.getSimpleName();
  @BindView(R.id.content) protected TextView edtContent;
  protected String identifier;
  @BindView(R.id.title) TextView txtTitle;
  @BindView(R.id.error_text) TextView txtError;
  private FragmentManager fragmentManager;
  private androidx.fragment.app.Fragment fragment;
  private ICategorization category;
  private NumberRange pickerData;

  public PickerView(Context context, Field field) {
    super(context, field);
  }

  @Override public void bind(String title, Field field) {
    this.field = field;
    setTitle(title);
  }

  @Override public void initView() {
    inflate(getContext(), getLayoutResource(), this);
    ButterKnife.bind(this);
    setOrientation(VERTICAL);
    // Default picker data has no number list and the widest int bounds, so a click opens a range
    // from Integer.MIN_VALUE to Integer.MAX_VALUE unless setDeliverPickerData supplies other data.
    pickerData = new NumberRange();
    edtContent.setOnFocusChangeListener(this);
    setOnClickListener(this);
    edtContent.setOnClickListener(this);
  }

  protected int getLayoutResource() {
    return R.layout.view_select_view;
  }

  public void setTitle(int title) {
    txtTitle.setText(title);
  }

  public void setTitle(String title) {
    txtTitle.setText(title);
  }

  public void setTextHint(int textHint) {
    edtContent.setHint(textHint);
  }

  public void setTextHint(String hint) {
    edtContent.setHint(hint);
  }

  @Override public void showError(String error) {
    txtError.setText(error);
    hasRequiredRule();
  }

  /**
   * Only makes the error text visible; it checks no rule.
   */
  private void hasRequiredRule() {
    txtError.setVisibility(VISIBLE);
  }

  @Override public void hideError() {
    txtError.setVisibility(GONE);
  }

  @Override public String getText() {
    return edtContent.getText().toString().trim();
  }

  public void setText(String text) {
    edtContent.setText(text);
  }

  @Override public Field getField() {
    return field;
  }

  public void setSingleLine(boolean enable) {
    edtContent.setSingleLine(enable);
  }

  public void setDeliverPickerData(NumberRange pickerData) {
    this.pickerData = pickerData;
  }

  /**
   * Losing focus checks the untrimmed text and shows an error only for a non-empty message;
   * gaining focus always hides the error.
   */
  @Override public void onFocusChange(View v, boolean hasFocus) {
    if (!hasFocus) {
      String msgError = getRuleError(edtContent.getText().toString());
      if (!TextUtils.isEmpty(msgError)) {
        showError(msgError);
      }
    } else {
      hideError();
    }
  }

  public String getIdentifier() {
    return identifier;
  }

  @Override public void setImeOptions(int imeOptions) {
    // Not needed in this view
  }

  /**
   * Without setFragments this only logs an error and opens nothing. A non-null number list from
   * pickerData opens a value list; otherwise the range from getMin and getMax is used.
   */
  @Override public void onClick(View view) {
    if (fragmentManager != null && fragment != null) {

      ArrayList<Integer> numbers = pickerData.getNumbers();
      if (numbers == null) {
        int min = pickerData.getMin();
        int max = pickerData.getMax();
        PickerDialog.launchRange(getBaseId(), fragmentManager, fragment, field, min, max);
      } else {
        PickerDialog.launchValues(getBaseId(), fragmentManager, fragment, field, numbers);
      }
    } else {
      Logger2.logError(TAG, "Please set the fragment manager and fragment");
    }
  }

  /**
   * Falls back to an empty id when no field is bound.
   */
  private String getBaseId() {
    return field == null ? "" : field.getId();
  }

  public void setFragments(FragmentManager manager, androidx.fragment.app.Fragment fragment) {
    fragmentManager = manager;
    this.fragment = fragment;
  }

  @Override public ICategorization getCategory() {
    return category;
  }

  /**
   * A null or non-Field category is still stored and still clears the error, but it leaves the
   * shown text unchanged.
   */
  @Override public void setCategory(ICategorization category) {
    this.category = category;
    hideError();
    if (category != null && category instanceof Field) {
      edtContent.setText(((Field) category).getValue());
    }
  }

  @Override public void setIdentifier(String identifier) {
    this.identifier = identifier;
  }

  /**
   * Needs a category to have been set first, since it reads the category's id directly.
   */
  public String getSelectedId() {
    return category.getId();
  }

  /**
   * Looks the category up by id through the CategoriesProvider singleton, then takes the same path
   * as setCategory.
   */
  public void setSelectedCategory(String id) {
    setCategory(CategoriesProvider.getInstance(getContext()).getCategoryForPost(id));
  }

  /**
   * A null or empty rule message passes; any other message is shown and the check returns false.
   */
  @Override public boolean complyRulesInField() {
    String msgError = getRuleError(edtContent.getText().toString());
    if (!TextUtils.isEmpty(msgError)) {
      showError(msgError);
    }
    return TextUtils.isEmpty(msgError);
  }

  @Override public String getApiKeyValue() {
    return this.category != null ? this.category.getApiKeyValue() : null;
  }

  /**
   * Picker defaults with no number list and the full int range; being public and non-final,
   * subclasses can override these getters to narrow the range or supply fixed values.
   */
  public static class NumberRange {

    public int getMax() {
      return Integer.MAX_VALUE;
    }

    public int getMin() {
      return Integer.MIN_VALUE;
    }

    public ArrayList<Integer> getNumbers() {
      return null;
    }
  }
}
