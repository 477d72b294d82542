/*
 * Defines the view side of the deep link contract. getDeepLinkAction supplies the raw link, and
 * the other methods are the screens a presenter can send the user to, each taking the data that
 * screen needs.
 */
package olx.com.delorean.view.notificationCenter.deeplink;

import olx.com.delorean.domain.contract.BaseView;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.monetization.listings.utils.OrderStatusType;

public interface DeepLinkContract {

    interface DeepLinkView extends BaseView {

        void closeScreen();

        void openAdDetail(AdItem adItem);

        void openAdEdit(AdItem adItem);

        void openAdPreview(AdItem adItem);

        void openAdPromotion(AdItem adItem);

        void openHome();

        void openHomeFeed();

        void openMyAds();

        void openFavorites();

        void openChatForAd(AdItem adItem);

        /**
         * The only method here that returns data; all the others are void navigation commands.
         */
        String getDeepLinkAction();

        void openSearchResults(String searchText);

        void openDefaultScreen();

        void openSettings();

        void openSellerAds(String sellerId);

        void openChatWithBackStack(AdItem adItem);

        void openMyProfile();

        void openLoginAndProfile(String parameter, String category);

        void openUserProfile(User user);

        void openUrl(String url);

        void openMyOrders(OrderStatusType fragment);
    }
}
