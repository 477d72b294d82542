package olx.com.delorean.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import java.util.ArrayList;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.entity.category.ICategorization;
import olx.com.delorean.domain.posting.entity.Field;
import olx.com.delorean.view.MaterialNumberPicker;

/**
 * To launch this type of dialog use static methods
 */
public class PickerDialog extends DialogFragment {

  @BindView(R.id.dialog_year_picker)
  MaterialNumberPicker numberPicker;

  @BindView(R.id.dialog_year_title)
  TextView dialogTitle;

  private View contentView;
  private int minValue;
  private int maxValue;
  private ICategorization categorization;
  private String fieldId;

  /**
   * Launches the dialog and allows to return a validated integer in a field from the proper screen
   *
   * @param fieldId Identifier of the field
   * @param manager Fragment manager
   * @param target Target for the result
   * @param categorization Category holding the field
   * @param minValue Minimum value allowed
   * @param maxValue Max value allowed
   */
  public static void launchRange(String fieldId, FragmentManager manager, Fragment target,
      ICategorization categorization, int minValue, int maxValue) {
    Bundle bundle = new Bundle();
    bundle.putInt("min", minValue);
    bundle.putInt("max", maxValue);

    launchDialog(fieldId, manager, target, categorization, bundle);
  }

  /**
   * Launches the dialog and allows to return a set of given values integer in a field
   *
   * @param fieldId Identifier of the field
   * @param manager Fragment manager
   * @param target Target for the result
   * @param categorization Category holding the field
   * @param numbers Set of possible numbers
   *
   * @see #launchRange(String, FragmentManager, Fragment, ICategorization, int, int) to pick a range of values
   */
  public static void launchValues(String fieldId, FragmentManager manager, Fragment target,
      ICategorization categorization, ArrayList<Integer> numbers) {
    Bundle bundle = new Bundle();
    bundle.putIntegerArrayList("numbers", numbers);
    launchDialog(fieldId, manager, target, categorization, bundle);
  }

  private static void launchDialog(String fieldId, FragmentManager manager, Fragment target,
      ICategorization categorization, Bundle bundle) {
    PickerDialog dialog = new PickerDialog();
    bundle.putSerializable("categorization", categorization);
    bundle.putSerializable("field_id", fieldId);

    dialog.setArguments(bundle);
    // Request code 1 is returned to the target's onActivityResult on confirm.
    dialog.setTargetFragment(target, Constants.Categorization.RequestCode.SELECTED);
    dialog.show(manager, dialog.getClass().getSimpleName());
  }

  /**
   * Null in range mode. It is set only when the arguments hold "numbers".
   */
  private ArrayList<Integer> numbers;

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    categorization = getCategorization();

    Bundle arguments = getArguments();
    if (arguments == null) {
      throw new IllegalAccessError("Missing arguments");
    }

    // In list mode, min and max are the first and last indexes of the entries. An empty list leaves
    // both at 0.
    if (arguments.containsKey("numbers")) {
      numbers = arguments.getIntegerArrayList("numbers");
      if (!numbers.isEmpty()) {
        minValue = 0;
        maxValue = numbers.size() - 1;
      }
    } else {
      minValue = arguments.getInt("min");
      maxValue = arguments.getInt("max");
    }

    fieldId = arguments.getString("field_id");

    // Null button listeners here. The real ones are attached in onShow, once getButton can return
    // the buttons.
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialog);
    builder.setCancelable(true)
        .setView(createContentView())
        .setNegativeButton(R.string.report_button_cancel, null)
        .setPositiveButton(R.string.dialog_year_select_positive, null);

    AlertDialog dialog = builder.create();
    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
      @Override public void onShow(DialogInterface dialogInterface) {
        AlertDialog dialog = (AlertDialog) dialogInterface;
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setOnClickListener(negativeListener);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setOnClickListener(positiveListener);
      }
    });

    dialog.setCanceledOnTouchOutside(true);

    return dialog;
  }

  private ICategorization getCategorization() {
    return (ICategorization) getArguments().getSerializable("categorization");
  }

  /**
   * Inflated and bound only once. The title is set again on every call.
   */
  private View createContentView() {
    if (contentView == null) {
      contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_year, null);
      ButterKnife.bind(this, contentView);

      // The picker shows these strings in place of plain numbers.
      if (numbers != null) {
        numberPicker.setDisplayedValues(getDisplayedValues());
      }

      numberPicker.setMinValue(minValue);
      numberPicker.setMaxValue(maxValue);
      // The picker starts on the maximum value, with no wrap-around.
      numberPicker.setValue(maxValue);
      numberPicker.setWrapSelectorWheel(false);
    }
    dialogTitle.setText(org.apache.commons.lang3.StringUtils.capitalize(getTitle()));

    return contentView;
  }

  private View.OnClickListener positiveListener = new View.OnClickListener() {
    @Override public void onClick(View view) {
      applyValue();
      dismiss();
    }
  };

  private View.OnClickListener negativeListener = new View.OnClickListener() {
    @Override public void onClick(View view) {
      dismiss();
    }
  };

  /**
   * The picked number is stored as text only when the categorization is a Field, e.g. 2015 becomes
   * "2015". Otherwise the categorization is returned unchanged.
   */
  private void applyValue() {
    if (categorization instanceof Field) {
      int picked = numbers != null ? numbers.get(numberPicker.getValue()) : numberPicker.getValue();
      ((Field) categorization).setValue(String.valueOf(picked));
    }

    Intent intent = new Intent();
    intent.putExtra("categorization", categorization);
    intent.putExtra("field_id", fieldId);
    getTargetFragment().onActivityResult(this.getTargetRequestCode(), Activity.RESULT_OK, intent);
    dismiss();
  }

  private String getTitle() {
    return categorization.getGroupName();
  }

  private String[] getDisplayedValues() {
    final String[] displayedValues = new String[numbers.size()];
    for (int i = 0; i < displayedValues.length; i++) {
      displayedValues[i] = String.valueOf(numbers.get(i));
    }
    return displayedValues;
  }
}
