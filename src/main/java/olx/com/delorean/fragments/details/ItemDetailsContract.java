package olx.com.delorean.fragments.details;

import olx.com.delorean.domain.contract.BaseView;

public interface ItemDetailsContract {

    /**
     * What the item details presenter shows: the favourite state, its confirmation, and login.
     */
    interface View extends BaseView {
        void updateFavorite(Boolean isFavorite);

        void showFavoritesOK();

        void showLogin();
    }
}
