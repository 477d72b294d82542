/*
 * Read-only field that opens a SimpleSelectDialog with its stored title and values when clicked,
 * and shows whatever value the caller passes to setValue.
 */
package olx.com.delorean.view;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

public class SimpleSelectView extends LinearLayoutCompat implements View.OnClickListener {
    @BindView(com.letgo.ar.R.id.text_input_layout) TextInputLayout textInputLayout;
    @BindView(com.letgo.ar.R.id.edit_content) EditText edtContent;

    /**
     * The dialog title, kept separate from the hint shown in the text layout.
     */
    private String title;
    private List<String> values;
    private Fragment fragment;
    private FragmentManager fragmentManager;

    public void setValues(List<String> values) {
        this.values = values;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHint(String title) {
        textInputLayout.setHint(title);
    }

    @Override
    public void onClick(View v) {
        // Passes the values held at the moment of the tap, so a later setValues changes what the
        // next dialog lists.
        showDialog(values);
    }

    protected void showDialog(List<String> list) {
        SimpleSelectDialog.show(fragmentManager, fragment,
                title, list);
    }

    public void setValue(String text) {
        this.edtContent.setText(text);
    }

    protected SimpleSelectView() {
        super(null);
    }
}
