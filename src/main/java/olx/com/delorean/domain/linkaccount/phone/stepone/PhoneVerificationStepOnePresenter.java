/*
 * Step-one presenter whose view type also offers showError and finishFlow; all of its behaviour
 * comes from the base presenter, which it binds to this view contract.
 */
package olx.com.delorean.domain.linkaccount.phone.stepone;

import olx.com.delorean.domain.authentication.phone.interactor.PinCreationUseCase;
import olx.com.delorean.domain.interactor.EditProfileUseCase;
import olx.com.delorean.domain.linkaccount.LinkAccountContext;
import olx.com.delorean.domain.linkaccount.LinkAccountResourcesRepository;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;

public class PhoneVerificationStepOnePresenter extends BasePhoneVerificationStepOnePresenter<PhoneVerificationStepOneContract.View> implements PhoneVerificationStepOneContract.Actions {

    public PhoneVerificationStepOnePresenter(LinkAccountContext linkAccountContext, PinCreationUseCase pinCreationUseCase, CountryRepository countryRepository,
                                             TrackingService trackingService, LinkAccountResourcesRepository linkAccountResourcesRepository,
                                             UserSessionRepository userSessionRepository, EditProfileUseCase editProfileUseCase) {
        // Passes all seven dependencies unchanged, in the same order, to the base presenter, which
        // keeps them in final fields for the presenter's lifetime.
        super(linkAccountContext, pinCreationUseCase, countryRepository, trackingService, linkAccountResourcesRepository, userSessionRepository, editProfileUseCase);
    }
}
