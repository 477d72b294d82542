/*
 * Drives the attributes step of posting. start reads the draft from the view and shows its title,
 * description and dynamic fields. It then asks the view to show or hide the required-fields
 * warning, and shows any saved validation errors. Whether the warning shows depends on the
 * category's field rules, fetched through the base class cache, and on the view's own rule check.
 */
package olx.com.delorean.domain.posting.presenter;

import java.util.List;

import olx.com.delorean.domain.entity.category.Rule;
import olx.com.delorean.domain.posting.contract.PostingAttributesContract;
import olx.com.delorean.domain.posting.entity.Field;
import olx.com.delorean.domain.posting.entity.PostingDraft;
import olx.com.delorean.domain.repository.CategorizationRepository;

public class PostingAttributesPresenter extends PostingBasePresenter implements PostingAttributesContract.Actions {

    protected PostingDraft postingDraft;

    public PostingAttributesPresenter(CategorizationRepository repository) {
        super(repository);
    }

    @Override
    public void start() {
        PostingAttributesContract.View view = (PostingAttributesContract.View) this.getView();
        postingDraft = view.getPostingDraft();
        view.setTitle(postingDraft.getTitle());
        view.setDescription(postingDraft.getDescription());

        view.initDynamicFields(postingDraft.getFields(), postingDraft.getCategoryId());
        handleRequiredFieldsWarning(postingDraft.getCategoryId());
        if (postingDraft.hasErrors()) {
            view.showErrors(postingDraft.getAdValidationResults());
        }
    }

    private void handleRequiredFieldsWarning(String categoryId) {
        // With no category, no warning call is made at all, so the view keeps its current warning
        // state.
        if (categoryId == null) return;
        ((PostingAttributesContract.View) getView()).displayRequiredWarning(shouldShowMandatoryAdvice(categoryId));
    }

    private boolean shouldShowMandatoryAdvice(String categoryId) {
        if (categoryId == null || categoryId.trim().isEmpty()) {
            return false;
        }

        List<Field> fields = getFields(categoryId);

        if (fields.isEmpty()) {
            return false;
        }

        for (Field field : fields) {
            List<Rule> rules = field.getRules();

            if (rules == null || rules.size() == 0) {
                continue;
            }

            for (Rule rule : rules) {
                // Stops at the first rule the view deems mandatory; the field's parent id is read
                // here, so each field with rules needs a parent.
                if (((PostingAttributesContract.View) getView()).isRuleMandatory(rule, field.getParent().getId())) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void updateDraft() {
        ((PostingAttributesContract.View) getView()).updateDraft();
    }

    @Override
    public String getTitleAndHint(String title, Double max) {

        // Appends an asterisk only for a positive max, e.g. "Year" with max 1.0 gives "Year *",
        // while null, zero or a negative value leaves the title unchanged.
        if (max != null && max > 0) {
            title += " *";
        }

        return title;
    }
}
