/*
 * List row with min and max text inputs for a range field. Losing focus on either input or
 * pressing Done builds a Range from both texts, stores it on the field and calls the field's
 * onSelected with the holder's selectedFilter. Gaining focus also posts such a submit through the
 * InputPoster.
 */
package olx.com.delorean.view.filter.list;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.domain.entity.Range;
import olx.com.delorean.domain.entity.filter.search_fields.RangeFilterField;

class OpenInputHolder extends FilterHolder
    implements View.OnFocusChangeListener, TextView.OnEditorActionListener {

  @BindView(R.id.title) TextView title;
  @BindView(R.id.min_label) EditText minLabel;
  @BindView(R.id.max_label) EditText maxLabel;
  private final InputPoster poster;

  /**
   * Set by populate, so callbacks always act on the field most recently bound to this recycled
   * row.
   */
  private RangeFilterField rangeField;

  public OpenInputHolder(View v, InputPoster poster) {
    super(v);
    this.poster = poster;
    ButterKnife.bind(this, v);
    minLabel.setOnFocusChangeListener(this);
    maxLabel.setOnFocusChangeListener(this);
    minLabel.setOnEditorActionListener(this);
    maxLabel.setOnEditorActionListener(this);
  }

  @Override public void populate(RangeFilterField rangeField) {
    title.setText(rangeField.getTitle());
    this.rangeField = rangeField;
    minLabel.setText(rangeField.getMinValue());
    maxLabel.setText(rangeField.getMaxValue());
  }

  /**
   * On focus gain, the text is selected so that typing replaces it, and a submit is posted to run
   * later rather than at once.
   */
  @Override public void onFocusChange(View v, boolean hasFocus) {
    if (!hasFocus) {
      updateRange(minLabel.getText().toString(), maxLabel.getText().toString());
    } else {
      ((EditText) v).selectAll();
      poster.postRunnable(() -> submitInput());
    }
  }

  private void submitInput() {
    updateRange(minLabel.getText().toString(), maxLabel.getText().toString());
  }

  /**
   * Both bounds are always sent together, even when only one input changed.
   */
  private void updateRange(String minValue, String maxValue) {
    rangeField.setData(new Range(minValue, maxValue, rangeField.getId()));
    rangeField.onSelected(selectedFilter);
  }

  @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      updateRange(minLabel.getText().toString(), maxLabel.getText().toString());
    }
    // Returning false leaves the editor action unconsumed.
    return false;
  }

  /**
   * Lets the owner decide how and when a deferred submit runs.
   */
  interface InputPoster {
    void postRunnable(Runnable runnable);
  }
}
