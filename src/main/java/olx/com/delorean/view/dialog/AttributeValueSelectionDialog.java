package olx.com.delorean.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import java.util.List;

import olx.com.delorean.adapters.CategorizationAdapter;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.entity.category.ICategorization;
import olx.com.delorean.view.LockableHorizontalScrollView;

/**
 * The dialog that allows the cascade selection of categorizations
 *
 * 1. A level is shown in the list
 * 2. If it can navigate more levels, it means that it has more children.
 * 3. If the number of children is 1, select that level by default
 * 4. If the level has no children, lets finish the selection
 */
@Deprecated()
public class AttributeValueSelectionDialog<T extends ICategorization> extends DialogFragment
        implements CategorizationAdapter.OnCategorizationSelectedListener {
  /**
   * Callbacks reach only a host activity that implements this interface. Any other host gets no
   * callbacks.
   */
  public interface Listener {
    /**
     * The dialog has been built
     */
    void onReady();

    /**
     * The dialog was cancelled via back-button or back/cancel button
     */
    void onCancelled();

    /**
     * The user selected an item in the list
     *
     * @param categorization the selected categorization
     */
    void onNavigated(ICategorization categorization);

    /**
     * The user selected an item that is final level
     *
     * @param categorization the selected categorization
     */
    void onSelected(ICategorization categorization);
  }

  @SuppressWarnings("NullableProblems") @BindView(R.id.breadcrumb_container)
  LockableHorizontalScrollView breadcrumbScrollView;

  @SuppressWarnings("NullableProblems") @BindView(R.id.dialog_step_two_container)
  LinearLayout stepTwoContainer;

  @SuppressWarnings("NullableProblems") @BindView(R.id.transparent_gradient)
  View transparentGradient;

  @SuppressWarnings("NullableProblems") @BindView(R.id.dialog_select_title)
  TextView dialogTitle;

  @SuppressWarnings("NullableProblems") @BindView(R.id.dialog_select_title_step_two)
  TextView stepTwoTitle;

  @SuppressWarnings("NullableProblems") @BindView(R.id.dialog_select_list)
  RecyclerView recyclerView;

  private CategorizationAdapter adapter;

  private Listener listener;

  private T current;
  private String fieldId;

  /**
   * Routes the Cancel button through cancel() so the listener hears onCancelled before the dialog
   * is dismissed.
   */
  private View.OnClickListener cancelListener = new View.OnClickListener() {
    @Override public void onClick(View view) {
      cancel();
    }
  };

  /**
   * Launches the dialog and allows to return a category selection from the proper screen
   *
   * @param fieldId Identifier of the field
   * @param manager Fragment manager
   * @param target Target for the result
   * @param categorization the selectable items and initial categorization
   */
  public void open(String fieldId, FragmentManager manager, Fragment target, T categorization) {
    openDialog(fieldId, manager, target, categorization);
  }


  protected void openDialog(String fieldId, FragmentManager manager, Fragment target, T categorization) {
    Bundle bundle = new Bundle();
    // These keys must match the ones read back in onCreateDialog.
    bundle.putSerializable("categorization", categorization);
    bundle.putSerializable("field_id", fieldId);
    setArguments(bundle);

    // Request code 1 is what finishWithResult hands back to the target's onActivityResult.
    setTargetFragment(target, Constants.Categorization.RequestCode.SELECTED);
    show(manager, getClass().getSimpleName());
  }

  private void cancel() {
    if (listener != null) {
      listener.onCancelled();
    }
    dismiss();
  }

  /**
   * The listener stays null unless the host activity implements Listener. Every callback below
   * checks for null.
   */
  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof Listener) {
      listener = (Listener) context;
    }
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_select, null);
    ButterKnife.bind(this, view);

    // Enabled here so the posted fullScroll can move the breadcrumb. The posted runnables disable
    // scrolling again afterwards.
    breadcrumbScrollView.setScrollingEnabled(true);
    adapter = new CategorizationAdapter(this);
    setupList(adapter);

    // fieldId must be read before navigateTo. navigateTo can finish at once on a leaf or
    // single-child node, and finishWithResult puts fieldId in the result intent.
    T categorization = (T) getArguments().getSerializable("categorization");
    fieldId = getArguments().getString("field_id");

    // This may dismiss the dialog before it is built, if the initial node needs no choice.
    navigateTo(categorization);

    return buildDialog(view);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  private AlertDialog buildDialog(View view) {
    final AlertDialog.Builder builder;
    builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialog);
    builder.setCancelable(true);

    builder.setView(view);
    // A null listener is passed here; the real handler is attached in onShow, because getButton
    // returns the button only once the dialog is shown.
    builder.setNegativeButton(R.string.report_button_cancel, null);

    final AlertDialog dialog = builder.create();
    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
      @Override public void onShow(DialogInterface dialogInterface) {
        ((AlertDialog) dialogInterface).getButton(DialogInterface.BUTTON_NEGATIVE)
            .setOnClickListener(cancelListener);
      }
    });

    dialog.setCanceledOnTouchOutside(true);
    dialog.setOnKeyListener(new Dialog.OnKeyListener() {
      @Override
      public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Every non-down event is consumed, so one back press acts only once.
        if (event.getAction() != KeyEvent.ACTION_DOWN) return true;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
          // Back cancels at a leaf or at the root. Anywhere else it moves up one level.
          if (isLeaf(current) || current.getParent() == null) {
            cancel();
          } else {
            navigateUp(current);
          }
          return true;
        }

        return false;
      }
    });

    // onReady fires when the dialog is built, which is before it is shown.
    if (listener != null) {
      listener.onReady();
    }

    return dialog;
  }

  /**
   * A null level means the node has no parent, so only the single top-level title is shown.
   */
  private void setTitles(String level, String sub) {
    if (level == null) {
      showTopLevel(sub);
    } else {
      showStepTwo(level, sub);
    }
  }

  private void showStepTwo(String level, String sub) {
    dialogTitle.setTextColor(
        ContextCompat.getColor(getContext(), R.color.textColorSecondaryDark));
    dialogTitle.setText(level);
    stepTwoTitle.setText(sub);
    stepTwoContainer.setVisibility(View.VISIBLE);
    transparentGradient.setVisibility(View.VISIBLE);
    dialogTitle.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        navigateUp(current);
      }
    });

    // Posted so the scroll runs after the new titles are laid out.
    breadcrumbScrollView.postDelayed(new Runnable() {
      @Override public void run() {
        //scroll all the way to the right because we know this path will have at least two elements
        breadcrumbScrollView.fullScroll(View.FOCUS_RIGHT);
        //Do not allow scroll
        breadcrumbScrollView.setScrollingEnabled(false);
      }
    }, 0);
  }

  private void navigateUp(T categorization) {
    // Moves up only to a parent that has children. Otherwise it dismisses without calling
    // onCancelled. navigateTo applies its rules to the parent again.
    if (categorization.getParent() != null
        && categorization.getParent().getChildren().size() > 0) {
      current = (T) categorization.getParent();
      navigateTo(current);
    } else {
      dismiss();
    }
  }

  private boolean isLeaf(T categorization) {
    return categorization.getChildren() == null
        || categorization.getChildren().isEmpty();
  }

  private void navigateTo(T categorization) {

    current = categorization;

    if (isLeaf(categorization)) {
      finishWithResult(categorization);
    } else {
      // A lone child is returned directly as the result, without showing the list.
      if (categorization.getChildren().size() == 1) {
        finishWithResult((T) categorization.getChildren().get(0));
      } else if (hasValue(categorization)) {
        showChildren(categorization, categorization.getChildren());
      } else {
        cancel();
      }
    }
  }

  /**
   * The title shows the parent's name as the breadcrumb and this node's name as the second step.
   * Children replace the adapter's items.
   */
  protected void showChildren(T categorization, List<ICategorization> childs) {
    String parentName = null;
    if (categorization.getParent() != null) {
      parentName = categorization.getParent().getName();
    }
    setTitles(parentName, categorization.getName());
    adapter.setItems(childs);
  }

  private void showTopLevel(String dialogTitleText) {
    dialogTitle.setOnClickListener(null);
    dialogTitle.setText(dialogTitleText);
    dialogTitle.setTextColor(
        ContextCompat.getColor(getContext(), R.color.textColorSecondaryDark));
    stepTwoContainer.setVisibility(View.GONE);
    transparentGradient.setVisibility(View.GONE);

    breadcrumbScrollView.postDelayed(new Runnable() {
      @Override public void run() {
        //scroll all the way to the left since there is only the top-level category selected
        breadcrumbScrollView.fullScroll(View.FOCUS_LEFT);
        //Do not allow scroll
        breadcrumbScrollView.setScrollingEnabled(false);
      }
    }, 0);
  }

  private void setupList(CategorizationAdapter adapter) {
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    recyclerView.setNestedScrollingEnabled(false);
  }

  /**
   * We touched the row in the list
   *
   * @param selected the selected categorization
   */
  @Override public void onCategorizationSelected(ICategorization selected) {
    // onNavigated fires for every tapped row. A tapped leaf also gets onSelected afterwards.
    if (listener != null) {
      listener.onNavigated(selected);
    }
    navigateTo((T) selected);
  }

  /**
   * The result goes straight to the target fragment's onActivityResult with keys "categorization"
   * and "field_id". The target fragment must still be set.
   */
  private void finishWithResult(T category) {
    if (listener != null) {
      listener.onSelected(category);
    }

    Intent intent = new Intent();
    intent.putExtra("categorization", category);
    intent.putExtra("field_id", fieldId);
    getTargetFragment().onActivityResult(this.getTargetRequestCode(), Activity.RESULT_OK, intent);
    dismiss();
  }

  private boolean hasValue(T categorization) {
    return categorization != null;
  }
}
