/*
 * Declares the view and action interfaces for the posting step that edits the title, description
 * and dynamic attribute fields. Its View adds draft access, a required-field warning, error
 * display and dynamic-field setup to the shared posting view. Its Actions adds a title hint lookup
 * and a draft update to the shared field handling.
 */
package olx.com.delorean.domain.posting.contract;

import java.util.Map;

import olx.com.delorean.domain.entity.ad.AdAttribute;
import olx.com.delorean.domain.entity.category.Rule;
import olx.com.delorean.domain.posting.entity.AdValidationResults;
import olx.com.delorean.domain.posting.entity.PostingDraft;

public interface PostingAttributesContract {

    interface View extends PostingBaseContract.View {
        void displayRequiredWarning(boolean warning);

        PostingDraft getPostingDraft();

        String getTitle();

        void setTitle(String title);

        String getDescription();

        void setDescription(String adDescription);

        void updateDraft();

        void showErrors(AdValidationResults errors);

        void initDynamicFields(Map<String, AdAttribute> oldSavedFields, String categoryId);

        boolean isRuleMandatory(Rule rule, String value);

        void savePostingDraft();

    }

    interface Actions extends PostingBaseContract.Actions {
        String getTitleAndHint(String defaultTitle, Double price);

        void updateDraft();
    }

}
