/*
 * Shows the success screen after a lead form is posted. It picks the full-screen or the normal
 * layout from the isFormFullScreen extra and shows the server's message when one is sent.
 */
package olx.com.delorean.view.dynamicForm;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.letgo.ar.R;

import olx.com.delorean.domain.dynamicForm.entity.DynamicFormPostDataResponseSuccessEntity;
import olx.com.delorean.util.TextFormatter;
import olx.com.delorean.view.base.BaseActivity;

/**
 * Confirms a sent lead form with the server's message ("formSuccessData"). It answers RESULT_OK
 * to the form's caller, as the form forwards its result here.
 */
public class DynamicFormSuccessActivity extends BaseActivity {

    @BindView(R.id.success_message)
    TextView successMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getApplicationComponent().inject(this);
        // The extra defaults to false, so a missing flag picks the normal layout;
        // DynamicFormFragment sets it true when no form was shown.
        int layout = getIntent().getBooleanExtra("isFormFullScreen", false)
                ? R.layout.activity_dynamic_form_success_full_screen
                : R.layout.activity_dynamic_form_success;
        setContentView(layout);
        // Binding must follow setContentView, since the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
        DynamicFormPostDataResponseSuccessEntity successData =
                (DynamicFormPostDataResponseSuccessEntity) getIntent().getSerializableExtra("formSuccessData");
        // With no data or an empty template the layout's own text stays; the template is HTML,
        // rendered through TextFormatter.fromHtml.
        if (successData != null && !TextUtils.isEmpty(successData.getMessageTemplate())) {
            successMessage.setText(TextFormatter.fromHtml(successData.getMessageTemplate()));
        }
        // The result is set at creation, so it is RESULT_OK whether the screen is closed with the
        // button or with back.
        setResult(RESULT_OK);
    }

    @OnClick(R.id.close_button)
    void onCloseClicked() {
        finish();
    }
}
