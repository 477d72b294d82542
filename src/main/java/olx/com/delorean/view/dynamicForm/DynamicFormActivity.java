package olx.com.delorean.view.dynamicForm;

import android.os.Bundle;

import olx.com.delorean.view.base.BaseFragmentActivity;

/**
 * Hosts the lead form. The intent's extras ("source", "categoryId", "postDataParams",
 * "formFilterParams", "dynamicFormGetResponse") are handed to the form fragment.
 */
public class DynamicFormActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getApplicationComponent().inject(this);
        if (savedInstanceState == null) {
            showFragment(DynamicFormFragment.newInstance(getIntent().getExtras()), true);
        }
    }
}
