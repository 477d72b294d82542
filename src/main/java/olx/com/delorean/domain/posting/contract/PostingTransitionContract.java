/*
 * Declares the contract for the step after posting: decideNextStep takes the posted AdItem, and
 * the view can continue the posting flow or show a proposition or consumption page for that item.
 */
package olx.com.delorean.domain.posting.contract;

import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.posting.entity.PostingDraft;

public interface PostingTransitionContract {

    interface View extends PostingBaseContract.View {

        PostingDraft getPostingDraft();

        String getDefaultValidationErrorMessage();

        void showPostingNextStep();

        void showPropositionPage(AdItem adItem);

        void showConsumptionPage(AdItem adItem);
    }

    interface Actions extends PostingBaseContract.Actions {

        void decideNextStep(AdItem adItem);
    }

}
