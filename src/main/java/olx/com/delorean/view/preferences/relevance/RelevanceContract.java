/*
 * View contract for the relevance hidden-feature screen, which receives the stored feed settings.
 */
package olx.com.delorean.view.preferences.relevance;

import olx.com.delorean.domain.contract.BaseView;

public class RelevanceContract {
    interface RelevanceView extends BaseView {
        /**
         * The last argument carries the item recommendation variant.
         */
        void showFeedSettings(boolean homeFeedStatus, boolean searchFeedStatus, String HomeFeedVersion, String SearchFeedVersion, String carouselVersion, boolean spellFeature, String feedType);

    }
}
