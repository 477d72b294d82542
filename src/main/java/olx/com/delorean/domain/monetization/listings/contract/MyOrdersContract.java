/*
 * Minimal orders-screen contract whose presenter only reacts to a page being selected.
 */
package olx.com.delorean.domain.monetization.listings.contract;

import olx.com.delorean.domain.contract.BaseView;

public interface MyOrdersContract {

    interface Actions {
        void onPageSelected(int position);
    }

    interface View extends BaseView {
    }
}
