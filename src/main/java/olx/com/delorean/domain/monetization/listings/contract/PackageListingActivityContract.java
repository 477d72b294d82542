/*
 * Empty presenter and view pair that adds nothing beyond BaseView.
 */
package olx.com.delorean.domain.monetization.listings.contract;

import olx.com.delorean.domain.contract.BaseView;

public interface PackageListingActivityContract {

    interface Actions {
    }

    interface View extends BaseView {
    }
}
