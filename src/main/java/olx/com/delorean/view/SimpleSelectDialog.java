/*
 * Dialog fragment that lists strings under a title and returns the tapped one to a target
 * fragment. show copies the list into the fragment arguments, and onCreateDialog rebuilds the list
 * from those arguments and binds the layout. Tapping an item calls the target's onActivityResult
 * with the value and its position, then dismisses the dialog. The cancel button or a touch outside
 * closes it without a result.
 */
package olx.com.delorean.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.adapters.SimpleSelectAdapter;
import olx.com.delorean.domain.Constants;

public class SimpleSelectDialog extends DialogFragment implements SimpleSelectAdapter.OnSimpleItemSelectedListener {
    @BindView(R.id.dialog_select_title)
    TextView dialogTitle;
    @BindView(R.id.dialog_select_list)
    RecyclerView recyclerView;

    private SimpleSelectAdapter adapter;
    private View contentView;
    private View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismissDialog();
        }
    };

    public static void show(FragmentManager fragmentManager, Fragment targetFragment,
                            String title, List<String> list) {
        SimpleSelectDialog dialog = new SimpleSelectDialog();
        // Copied into an ArrayList because Bundle stores only ArrayList string lists; the copy
        // also keeps later changes to the caller's list out of the dialog.
        ArrayList<String> clonedList = new ArrayList<>();
        clonedList.addAll(list);
        showFragment(fragmentManager, targetFragment, title, clonedList, dialog);
    }

    protected static void showFragment(FragmentManager fragmentManager,
                                       Fragment targetFragment, String title,
                                       ArrayList<String> clonedList, SimpleSelectDialog dialog) {
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putStringArrayList("values", clonedList);
        dialog.setArguments(arguments);
        // The target fragment receives the result under request code Constants.RequestCode.SELECT
        // and must match that code.
        dialog.setTargetFragment(targetFragment, Constants.RequestCode.SELECT);
        // The simple class name is used as the fragment tag, so every instance shares the same
        // tag.
        dialog.show(fragmentManager, dialog.getClass().getSimpleName());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Read from the arguments rather than from fields, so the values survive recreation of the
        // fragment.
        final ArrayList<String> values = getArguments().getStringArrayList("values");
        final String title = getArguments().getString("title");
        adapter = new SimpleSelectAdapter(this);
        adapter.setItems(values);

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                R.style.AlertDialog);

        builder.setCancelable(true);
        // inflateContentView binds dialogTitle and recyclerView, so it must run before either is
        // used below.
        builder.setView(inflateContentView());

        dialogTitle.setText(title);
        setupRecyclerView();

        // The null listener is replaced in onShow, because the button exists only once the dialog
        // is shown.
        builder.setNegativeButton(R.string.report_button_cancel, null);

        final AlertDialog alertDialog = builder.create();

        alertDialog
                .setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        AlertDialog alertDialog =
                                (AlertDialog) dialog;

                        Button negativeButton = alertDialog
                                .getButton(DialogInterface.BUTTON_NEGATIVE);

                        negativeButton.setOnClickListener(dismissListener);
                    }
                });
        alertDialog.setCanceledOnTouchOutside(true);

        return alertDialog;
    }

    private View inflateContentView() {
        // The layout is inflated and bound once, then reused.
        if (contentView == null) {
            contentView = getActivity().getLayoutInflater().inflate(R.layout.simple_select_dialog, null);
            ButterKnife.bind(this, contentView);
        }

        return contentView;
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // Declares that the list's own size does not depend on its items, which saves layout
        // passes when the adapter changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void dismissDialog() {
        this.dismiss();
    }

    @Override
    public void onItemSelected(String value, int position) {
        returnResult(value, position);
    }

    private void returnResult(String value, int position) {
        Intent data = new Intent();
        data.putExtra("value", value);
        data.putExtra("position", position);
        // The extras "value" and "position" go to the target with RESULT_OK and the request code
        // set in showFragment.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
        dismiss();
    }
}
