/*
 * Binds a slider filter field to a range seek bar with editable min and max labels, keeping the
 * bar, the labels and the field's Range data in step. The bar works in relative positions from 0
 * to 1, while the labels and stored data use real values between the metadata min and max. Those
 * values are snapped to stepAmount when the change comes from dragging. Dragging updates the
 * labels live and stores the range on release. Typed labels are applied on focus loss, on the Done
 * action, or through the action posted to the adapter.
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

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.entity.Range;
import olx.com.delorean.domain.entity.filter.search_fields.IFieldPopulable;
import olx.com.delorean.domain.entity.filter.search_fields.SliderFilterField;
import olx.com.delorean.domain.entity.filter.search_fields.SliderMetadata;
import olx.com.delorean.domain.utils.CurrencyUtils;

class SliderHolder extends FilterHolder
    implements View.OnFocusChangeListener,
        TextView.OnEditorActionListener,
        IFieldPopulable,
        RangeSeekBar.RangeChangeListener {

  private final OpenInputHolder.InputPoster inputListener;

  @BindView(R.id.title) TextView title;

  @BindView(R.id.seekbar) RangeSeekBar seekBar;

  @BindView(R.id.view_indicators) View viewIndicators;

  @BindView(R.id.min_label) EditText minLabel;

  @BindView(R.id.max_label) EditText maxLabel;

  private SliderMetadata sliderMetadata;
  /**
   * Number of steps between min and max, for example (1000 - 0) / 100 = 10.
   */
  private float stepCount;
  private SliderFilterField filterField;

  SliderHolder(View itemView, final OpenInputHolder.InputPoster inputListener) {
    super(itemView);
    this.inputListener = inputListener;

    ButterKnife.bind(this, itemView);

    minLabel.setOnFocusChangeListener(this);
    maxLabel.setOnFocusChangeListener(this);

    minLabel.setOnEditorActionListener(this);
    maxLabel.setOnEditorActionListener(this);
  }

  @Override
  public void populate(SliderFilterField filterField) {
    title.setText(filterField.getTitle());
    this.sliderMetadata = filterField.getSliderMetadata();
    this.filterField = filterField;
    stepCount =
        (sliderMetadata.max - sliderMetadata.min) / (float) sliderMetadata.stepAmount;
    seekBar.setOnRangeSeekBarChangeListener(this);

    // Missing bounds fall back to the metadata ends, so an open range shows the bar at 0 and 1 and
    // the labels at min and max.
    Range data = filterField.getData();
    updateSeekBar(
        data.getMinValue() != null ? data.getMinValue().floatValue() : sliderMetadata.min,
        data.getMaxValue() != null ? data.getMaxValue().floatValue() : sliderMetadata.max);
    updateLabels(
        data.getMinValue() != null ? data.getMinValue() : sliderMetadata.min,
        data.getMaxValue() != null ? data.getMaxValue() : sliderMetadata.max, true);
  }

  private void updateSeekBar(Float minValue, Float maxValue) {
    if (minValue != null) {
      // Positions are (value - min) / (max - min): with min 0 and max 1000, a value of 250 gives
      // 0.25. Values outside the range are pinned to 0 or 1, and a null value leaves that thumb
      // where it is.
      if (minValue > sliderMetadata.min) {

        float relativeMin = (minValue - sliderMetadata.min) / (sliderMetadata.max - sliderMetadata.min);
        seekBar.setMinValue(relativeMin);
      } else {
        seekBar.setMinValue(0);
      }
    }
    if (maxValue != null) {
      if (maxValue < sliderMetadata.max) {

        float relativeMax = (maxValue - sliderMetadata.min) / (sliderMetadata.max - sliderMetadata.min);
        seekBar.setMaxValue(relativeMax);
      } else {
        seekBar.setMaxValue(1);
      }
    }
  }

  private void updateLabels(Long minValue, Long maxValue, boolean shouldApplyPlusSuffix) {
    if (minValue != null) {
      if (isPriceField()) {
        minLabel.setText(CurrencyUtils.getFormattedValueWithCurrency(String.valueOf(minValue)));
      } else {
        minLabel.setText(String.valueOf(minValue));
      }
    }

    if (maxValue != null) {
      // Price labels get the currency format. The max label adds a plus sign when it shows the
      // metadata max and the caller allows the suffix.
      if (isPriceField()) {
        maxLabel.setText(
            String.format(
                "%s%s",
                CurrencyUtils.getFormattedValueWithCurrency(String.valueOf(maxValue)),
                shouldApplyPlusSuffix && maxValue == filterField.getSliderMetadata().max
                    ? " +"
                    : ""));
      } else {
        maxLabel.setText(String.valueOf(maxValue));
      }
    }
  }

  private boolean isPriceField() {
    return "price".equals(filterField.getData().getFieldId());
  }

  @Override
  public void onValuesChanging(Float minValue, Float maxValue, boolean shouldMove) {
    if (minValue != null) {
      updateLabels(toValue(minValue, shouldMove), null, false);
    }

    if (maxValue != null) {
      updateLabels(null, toValue(maxValue, shouldMove), true);
    }
  }

  private long toValue(float relativeValue, boolean accountStepAmount) {
    // Dragging snaps to whole steps: with 10 steps of 100 from 0, a position of 0.25 rounds 2.5 to
    // 3 and gives 300, while the unsnapped branch gives 250.
    if (accountStepAmount) {
      return Math.round(relativeValue * stepCount) * sliderMetadata.stepAmount + sliderMetadata.min;
    } else {
      return (long) (relativeValue * stepCount * sliderMetadata.stepAmount + sliderMetadata.min);
    }

  }

  @Override
  public void onValuesChanged(Float minValue, Float maxValue) {
    // Drag releases record field usage with true; typed input records it with false.
    DeloreanApplication.getInstance().getTrackingManager().addFieldUsage(filterField.getId(), true);
    applyRange(minValue, maxValue, true);
  }

  private void applyLabelTexts(String minText, String maxText) {
    DeloreanApplication.getInstance().getTrackingManager().addFieldUsage(filterField.getId(), false);
    // Empty text gives null, so applyRange keeps the stored bound. Non-digit characters such as
    // currency symbols are stripped before parsing.
    Float minValue = minText.isEmpty() ? null : parseLabel(minText);
    Float maxValue = maxText.isEmpty() ? null : parseLabel(maxText);

    updateSeekBar(
        minText.isEmpty() ? null : Float.valueOf(minText.replaceAll("\\D+","")),
        maxText.isEmpty() ? null : Float.valueOf(maxText.replaceAll("\\D+","")));

    applyRange(minValue, maxValue, false);
  }

  private float parseLabel(String text) {
    return (Float.valueOf(text.replaceAll("\\D+","")) - sliderMetadata.min) / (sliderMetadata.max - sliderMetadata.min);
  }

  private void applyRange(Float minValue, Float maxValue, boolean shouldMove) {
    // With shouldMove true, a thumb at 0 or at 1 means an open bound and stores null. Typed values
    // arrive with shouldMove false and are converted without step rounding.
    Long realMinValue = minValue == null
        ? filterField.getData().getMinValue()
        : minValue == 0 && shouldMove
            ? null
            : toValue(minValue, shouldMove);
    Long realMaxValue = maxValue == null
        ? filterField.getData().getMaxValue()
        : maxValue == 1 && shouldMove ? null : toValue(maxValue, shouldMove);
    updateLabels(realMinValue, realMaxValue, shouldMove);

    // The field's data is replaced by a new Range that holds the bounds as strings, and the change
    // is then reported.
    Range data = new Range(
        realMinValue == null ? null : String.valueOf(realMinValue),
        realMaxValue == null ? null : String.valueOf(realMaxValue),
        filterField.getId());
    filterField.setData(data);

    filterField.onSelected(selectedFilter);
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    if (!hasFocus) {
      //apply changes
      applyLabelTexts(minLabel.getText().toString(), maxLabel.getText().toString());
    } else {
      ((EditText)view).setText("");
      // Gaining focus empties the label and posts an apply to the adapter, replacing any action
      // posted earlier. A label that is still empty when the action runs keeps its stored bound.
      inputListener.postRunnable(() -> applyCurrentLabels());
    }
  }

  private void applyCurrentLabels() {
    applyLabelTexts(minLabel.getText().toString(), maxLabel.getText().toString());
  }

  @Override
  public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
    if (i == EditorInfo.IME_ACTION_DONE) {
      applyLabelTexts(minLabel.getText().toString(), maxLabel.getText().toString());
    }
    return false;
  }
}
