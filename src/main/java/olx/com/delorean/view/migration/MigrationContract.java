/*
 * Declares the callbacks the migration presenter uses to drive its screen: two onboarding routes
 * and push registration.
 */
package olx.com.delorean.view.migration;

import olx.com.delorean.domain.contract.BaseView;

public interface MigrationContract  {
    interface MigrationView extends BaseView {
        void openReSkinningOnBoarding();

        void openOnBoarding();

        void registerForPush();
    }
}
