/*
 * Declares the description step contract. Its View does not extend PostingBaseContract.View, so it
 * has no presenter access or dynamic-field helpers. Actions still inherits the shared field
 * handling and adds a draft update and next-step tracking.
 */
package olx.com.delorean.domain.posting.contract;

import olx.com.delorean.domain.posting.entity.AdValidationResults;
import olx.com.delorean.domain.posting.entity.PostingDraft;

public interface PostingDetailsContract {

    interface View {

        String getDescription();

        void setDescription(String adDescription);

        PostingDraft getPostingDraft();

        void updateDraft();

        void showErrors(AdValidationResults errors);

        void savePostingDraft();
    }

    interface Actions extends PostingBaseContract.Actions {

        void updateDraft();

        void trackTapNextStep(String itemId, boolean isAutomaticScreen);
    }

}
