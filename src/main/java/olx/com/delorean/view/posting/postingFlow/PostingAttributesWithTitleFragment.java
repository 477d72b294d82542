/*
 * Builds the attributes step of the posting flow and moves values between its views and the
 * posting draft. After injection in onCreate, initializeViews hands the view to the presenter and
 * loadData starts it, while subscribing to field focus events so the scroll view follows the
 * focused field. The presenter drives the contract callbacks: createDynamicFields rebuilds the
 * category's fields, showErrors routes validation messages, and updateDraft copies the title,
 * description and field values into the draft. dynamicFields and fieldsContainer hold the same
 * views in the same order, and validation, error display and saving all walk that list.
 */
package olx.com.delorean.view.posting.postingFlow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.letgo.ar.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import olx.com.delorean.domain.entity.ad.AdAttribute;
import olx.com.delorean.domain.entity.category.AttributeValue;
import olx.com.delorean.domain.entity.category.ICategorization;
import olx.com.delorean.domain.entity.category.Rule;
import olx.com.delorean.domain.entity.exception.IField;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.posting.contract.PostingAttributesContract;
import olx.com.delorean.domain.posting.entity.AdValidationResults;
import olx.com.delorean.domain.posting.entity.Field;
import olx.com.delorean.domain.posting.entity.PostingDraft;
import olx.com.delorean.domain.posting.entity.PostingFlow.PostingFlowStep;
import olx.com.delorean.domain.posting.presenter.PostingAttributesPresenter;
import olx.com.delorean.domain.posting.presenter.PostingBasePresenter;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.fragments.PostingFlowBaseFragment;
import olx.com.delorean.view.AbstractFieldView;
import olx.com.delorean.view.PostingTextFieldView;
import olx.com.delorean.view.SelectView;

/**
 * Attributes step: title, description and the category's own fields. A field with values is a
 * selection, any other one a text input; the values go into the draft's fields by attribute id.
 */
public class PostingAttributesWithTitleFragment extends PostingFlowBaseFragment
        implements PostingAttributesContract.View {

    /**
     * These three are package-private so the members injector can assign them; they are null until
     * onCreate injects.
     */
    PostingAttributesPresenter presenter;
    TrackingService trackingService;
    EventListenerUseCase<AbstractFieldView.FocusChangeEvent> focusChangeListenerUseCase;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.title_field)
    PostingTextFieldView titleField;
    @BindView(R.id.description_field)
    PostingTextFieldView descriptionField;
    @BindView(R.id.fields_container)
    LinearLayout fieldsContainer;
    @BindView(R.id.required_warning)
    View requiredWarning;

    /**
     * Rebuilt in createDynamicFields together with fieldsContainer's children. The two must stay
     * in step, or validation and saving would miss fields on screen.
     */
    private final List<IField> dynamicFields = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before initializeViews and loadData, which both use the presenter.
        getNetComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_posting_attributes;
    }

    @Override
    protected int getActionBarTitleRes() {
        return R.string.posting_details_title;
    }

    @Override
    protected void initializeViews() {
        titleField.setIdentifier("title");
        descriptionField.setIdentifier("description");
        descriptionField.setMultiLine(4);
        presenter.setView(this);
    }

    @Override
    protected void loadData() {
        presenter.start();
        // Disposes any earlier subscription of this use case before subscribing again in the next
        // call.
        focusChangeListenerUseCase.dispose();
        focusChangeListenerUseCase.execute(new UseCaseObserver<AbstractFieldView.FocusChangeEvent>() {
            @Override
            public void onNext(AbstractFieldView.FocusChangeEvent event) {
                // scrollView is nulled when the views are unbound, so an event that arrives late
                // is ignored.
                if (scrollView != null && event.getView() != null) {
                    scrollView.smoothScrollTo(0, event.getView().getTop());
                }
            }
        }, AbstractFieldView.FocusChangeEvent.class);
    }

    @Override
    public void onDestroy() {
        // Ends the focus subscription before the fragment is torn down, so no event reaches a
        // destroyed fragment.
        focusChangeListenerUseCase.dispose();
        super.onDestroy();
    }

    @Override
    public PostingBasePresenter getPresenter() {
        return presenter;
    }

    @OnClick(R.id.next_button)
    void onNextClicked() {
        // The title is trimmed first, so "   " counts as empty and shows the required error.
        boolean valid = !TextUtils.isEmpty(titleField.getText().trim());
        if (!valid) {
            titleField.showError(getString(R.string.posting_title_required));
        }
        // Uses &= rather than &&, so complyRulesInField runs on every field and each one shows its
        // own error even after an earlier field failed.
        for (IField field : dynamicFields) {
            valid &= field.complyRulesInField();
        }
        if (valid) {
            // Tracking fires only on the valid path, just before the flow advances past
            // ATTRIBUTES.
            trackingService.postingTapNextStep(getPostingDraft().getCategoryId(), true);
            goToNextStep(PostingFlowStep.ATTRIBUTES);
        }
    }

    @Override
    public void displayRequiredWarning(boolean warning) {
        requiredWarning.setVisibility(warning ? View.VISIBLE : View.GONE);
    }

    @Override
    public PostingDraft getPostingDraft() {
        return super.getPostingDraft();
    }

    @Override
    public String getTitle() {
        return titleField.getText();
    }

    @Override
    public void setTitle(String title) {
        if (title != null) {
            titleField.setText(title);
        }
    }

    @Override
    public String getDescription() {
        return descriptionField.getText();
    }

    @Override
    public void setDescription(String adDescription) {
        if (adDescription != null) {
            descriptionField.setText(adDescription);
        }
    }

    @Override
    public void updateDraft() {
        // titleField is null once the views are unbound; the draft is then left unchanged rather
        // than failing.
        if (titleField == null) {
            return;
        }
        PostingDraft draft = getPostingDraft();
        draft.setTitle(getTitle());
        draft.setDescription(getDescription());
        // getDraftFields guarantees the draft has a map, and saveValuesFromFields edits that same
        // map before it is set back.
        draft.setFields(saveValuesFromFields(getDraftFields()));
    }

    @Override
    public void showErrors(AdValidationResults errors) {
        // Keys "title" and "description" go to their fixed views. Any other key is matched against
        // each dynamic field's attribute id; a key that matches no field is ignored, and every
        // field with that id shows the message.
        for (Map.Entry<String, String> error : errors.getErrorList().entrySet()) {
            if ("title".equals(error.getKey())) {
                titleField.showError(error.getValue());
            } else if ("description".equals(error.getKey())) {
                descriptionField.showError(error.getValue());
            } else {
                for (IField field : dynamicFields) {
                    if (field.getField() != null && error.getKey().equals(field.getField().getAttributeId())) {
                        field.showError(error.getValue());
                    }
                }
            }
        }
    }

    @Override
    public void initDynamicFields(Map<String, AdAttribute> oldSavedFields, String categoryId) {
        // A null saved map becomes an empty one, so createDynamicFields can call get on it without
        // a null check.
        createDynamicFields(oldSavedFields == null ? new HashMap<>() : oldSavedFields, categoryId);
    }

    @Override
    public void createDynamicFields(Map<String, AdAttribute> savedFields, String categoryId) {
        // Both are cleared together, so a null category leaves an empty container and an empty
        // list.
        fieldsContainer.removeAllViews();
        dynamicFields.clear();
        if (categoryId == null) {
            return;
        }
        for (Field field : presenter.getFields(categoryId)) {
            // The price attribute never gets a view here, so this fragment neither validates nor
            // saves it.
            if ("price".equals(field.getAttributeId())) {
                continue;
            }
            AdAttribute saved = savedFields.get(field.getAttributeId());
            View view;
            // The widget depends only on the field's values: a non-empty list gives a selector,
            // while a null or empty list gives a text input.
            if (field.getValues() != null && !field.getValues().isEmpty()) {
                SelectView selectView = new SelectView(getActivity(), field);
                selectView.setFragments(getFragmentManager(), this);
                // The presenter looks up which of the field's values is already in the saved
                // fields; when none is found, the selector stays empty.
                AttributeValue value = presenter.getValueFromAttributes(field.getValues(), savedFields);
                if (value != null) {
                    selectView.setCategory(value);
                }
                view = selectView;
            } else {
                PostingTextFieldView textView = new PostingTextFieldView(getActivity(), field);
                // The type check ignores case: "INT" or "Numeric" get number input, "Float" or
                // "DECIMAL" get decimal input, and any other type keeps the default.
                if ("int".equalsIgnoreCase(field.getDataType()) || "numeric".equalsIgnoreCase(field.getDataType())) {
                    textView.setNumberInputType();
                } else if ("float".equalsIgnoreCase(field.getDataType()) || "decimal".equalsIgnoreCase(field.getDataType())) {
                    textView.setDecimalInputType();
                }
                if (saved != null && saved.getValue() != null) {
                    textView.setText(saved.getValue());
                }
                view = textView;
            }
            // The cast relies on both SelectView and PostingTextFieldView implementing IField.
            dynamicFields.add((IField) view);
            fieldsContainer.addView(view);
        }
    }

    @Override
    public Map<String, AdAttribute> removeChildrenFromFieldValues(Map<String, AdAttribute> fields) {
        for (IField field : dynamicFields) {
            if (field instanceof SelectView && ((SelectView) field).getCategory() == null) {
                presenter.cleanSavedFieldsValues(field.getField(), fields);
            }
        }
        return fields;
    }

    @Override
    public Map<String, AdAttribute> saveValuesFromFields(Map<String, AdAttribute> fields) {
        // Stale values are removed first, so a selector that was cleared does not keep its old
        // values when the rest are saved.
        removeChildrenFromFieldValues(fields);
        for (IField field : dynamicFields) {
            Field model = field.getField();
            if (model == null) {
                continue;
            }
            // A selector's choice is written by the presenter. A text field with text is stored
            // under its attribute id, for example text "12000" in field "mileage" gives
            // fields["mileage"]. A text field left empty removes its key.
            if (field instanceof SelectView) {
                ICategorization selected = ((SelectView) field).getCategory();
                if (selected != null) {
                    presenter.saveFieldsValues(selected, fields);
                }
            } else if (!TextUtils.isEmpty(field.getText())) {
                fields.put(model.getAttributeId(), new AdAttribute(field.getText(), model.getName(),
                        field.getText(), model.getAttributeId(), true));
            } else {
                fields.remove(model.getAttributeId());
            }
        }
        return fields;
    }

    @Override
    public boolean isRuleMandatory(Rule rule, String value) {
        // True only for a rule with id "required" whose categoryId equals value or is "base". For
        // example, categoryId "base" matches any value, while categoryId "5" with value "6" gives
        // false.
        return "required".equals(rule.id) && rule.categoryId != null
                && (rule.categoryId.equals(value) || "base".equals(rule.categoryId));
    }

    @Override
    public void savePostingDraft() {
        super.savePostingDraft();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 1, RESULT_OK and non-null data are handled; anything else
        // is ignored after the super call.
        if (requestCode != 1 || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ICategorization selected = (ICategorization) data.getSerializableExtra("categorization");
        String fieldId = data.getStringExtra("field_id");
        // Matches the "field_id" extra against each field's id (not its attribute id). The
        // matching selector shows the chosen categorization, and the presenter writes it into the
        // draft's fields straight away.
        for (IField field : dynamicFields) {
            if (field instanceof SelectView && field.getField() != null
                    && field.getField().getId().equals(fieldId)) {
                ((SelectView) field).setCategory(selected);
                presenter.saveFieldsValues(selected, getDraftFields());
            }
        }
    }

    /**
     * Creates the draft's map on first use, so callers always receive the draft's own non-null map
     * and their changes land in the draft.
     */
    private Map<String, AdAttribute> getDraftFields() {
        PostingDraft draft = getPostingDraft();
        if (draft.getFields() == null) {
            draft.setFields(new HashMap<>());
        }
        return draft.getFields();
    }
}
