/*
 * Declares the re-skinning onboarding screen: the view shows the country name and an optional
 * learn-more button and opens home or a link; actions handle close and learn-more taps.
 */
package olx.com.delorean.domain.onboarding;

import olx.com.delorean.domain.contract.BaseView;

public interface ReSkinningContract {

    interface View extends BaseView {

        void setCountryName(String countryName);

        void openHome();

        void showLearnMoreButton();

        void openLink(String link);
    }

    interface Actions {

        void closeButtonClicked();

        void learMoreButtonClicked();
    }

}
