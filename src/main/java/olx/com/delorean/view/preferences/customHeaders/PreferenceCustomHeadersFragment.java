/*
 * Lets the user add, list and remove custom key/value headers through a presenter. The add button
 * feeds saveHeaderFromInputs, which builds a header only when both texts are non-empty and passes
 * it on. The presenter answers through loadCustomHeaders, the success callbacks and
 * showErrorToast, which update the adapter and tell the user. The presenter is started in
 * initializeViews and stopped in onPause. Back is refused with a snackbar while it reports header
 * changes.
 */
package olx.com.delorean.view.preferences.customHeaders;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.google.android.material.snackbar.Snackbar;

import com.letgo.ar.R;

import java.util.List;

import olx.com.delorean.adapters.customheader.CustomHeaderAdapter;
import olx.com.delorean.domain.preferences.CustomHeader;
import olx.com.delorean.domain.preferences.PreferenceCustomHeadersContract;
import olx.com.delorean.domain.preferences.PreferenceCustomHeadersPresenter;
import olx.com.delorean.util.SnackbarUtils;
import olx.com.delorean.util.TextFormatter;
import olx.com.delorean.view.base.BaseFragment;

public class PreferenceCustomHeadersFragment extends BaseFragment implements CustomHeaderAdapter.OnHeaderSelectedListener, PreferenceCustomHeadersContract.View {

    PreferenceCustomHeadersPresenter presenter;
    @BindView(R.id.key_field)
    EditText keyField;
    @BindView(R.id.value_field)
    EditText valueField;
    @BindView(R.id.add_btn)
    ImageView addBtn;
    @BindView(R.id.custom_headers_list)
    RecyclerView customHeadersList;
    private CustomHeaderAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate here, so presenter is already set when the base
        // class's onCreate runs.
        getNetComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initializeViews() {
        // Click wiring and adapter setup come before setView and start, so headers delivered from
        // start find an adapter ready to take them.
        addBtn.setOnClickListener(this::saveHeaderFromInputs);
        setupAdapter();
        getNavigationActivity().getToolbar().setTitle(R.string.preference_custom_headers);
        presenter.setView(this);
        presenter.start();
    }

    private void saveHeaderFromInputs(View view) {
        String key = keyField.getText().toString(), value = valueField.getText().toString();
        // A blank key or value is ignored with no message. For example, key "X-Test" with an empty
        // value saves nothing and leaves both fields as typed.
        if (!TextFormatter.isEmpty(key) && !TextFormatter.isEmpty(value)) {
            CustomHeader customHeader = new CustomHeader(keyField.getText().toString(), valueField.getText().toString());
            presenter.saveCustomHeader(customHeader);
        }
    }

    @Override
    public void onPause() {
        // The presenter is stopped on each pause, before the fragment's own pause handling.
        presenter.stop();
        super.onPause();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_preference_custom_headers;
    }

    private void setupAdapter() {
        adapter = new CustomHeaderAdapter();
        adapter.setListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        customHeadersList.setLayoutManager(layoutManager);
        customHeadersList.setAdapter(adapter);
    }

    private void clearInputs() {
        keyField.setText("");
        valueField.setText("");
        keyField.requestFocus();
    }

    @Override
    public boolean canDoOnBackPressed() {
        // headersChanged true blocks back and shows the alert; false lets navigation go ahead.
        boolean result = !presenter.headersChanged();
        if (!result) {
            SnackbarUtils.showSnackbar(getView(), R.string.preference_custom_headers_alert, Snackbar.LENGTH_LONG);
        }
        return result;
    }

    @Override
    public void onHeaderSelected(CustomHeader header) {
        // A tap deletes the header: the presenter is asked to delete it and the row is removed
        // from the adapter right away, without waiting for onHeaderDeleteSuccess.
        presenter.deleteCustomHeader(header);
        adapter.removeHeader(header);
    }

    @Override
    public void loadCustomHeaders(List<CustomHeader> headers) {
        // Hands the presenter's whole list to the adapter in one call.
        adapter.addHeaders(headers);
    }

    @Override
    public void showErrorToast() {
        Toast.makeText(getContext(), R.string.preference_custom_headers_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onHeaderSaveSuccess(CustomHeader header) {
        adapter.addHeader(header);
        // Inputs are cleared and focus goes back to the key field only after the presenter
        // confirms. A failed save reaches showErrorToast instead and keeps what was typed.
        clearInputs();
        Toast.makeText(getContext(), R.string.preference_custom_headers_save_success, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onHeaderDeleteSuccess(CustomHeader header) {
        adapter.removeHeader(header);
        Toast.makeText(getContext(), R.string.preference_custom_headers_delete_success, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onHeaderUpdateSuccess(CustomHeader header) {
        // Reached when the presenter treats the input as an update; the adapter's updateHeader is
        // used rather than addHeader, then inputs are cleared as after a save.
        adapter.updateHeader(header);
        clearInputs();
        Toast.makeText(getContext(), R.string.preference_custom_headers_update_success, Toast.LENGTH_LONG).show();
    }
}
