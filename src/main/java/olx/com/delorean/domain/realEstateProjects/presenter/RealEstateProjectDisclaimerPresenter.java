/*
 * Runs a use case that yields the disclaimer text and hands that string to the view. start
 * launches it; stop disposes it before the base presenter's stop.
 */
package olx.com.delorean.domain.realEstateProjects.presenter;

import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.realEstateProjects.contract.RealEstateProjectDisclaimerContract;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectGetDisclaimerInfoUseCase;

/**
 * Shows the disclaimer of the loaded project.
 */
public class RealEstateProjectDisclaimerPresenter extends BasePresenter<RealEstateProjectDisclaimerContract.View> implements RealEstateProjectDisclaimerContract.Actions {

	private final RealEstateProjectGetDisclaimerInfoUseCase realEstateProjectGetDisclaimerInfoUseCase;

	public RealEstateProjectDisclaimerPresenter(RealEstateProjectGetDisclaimerInfoUseCase realEstateProjectGetDisclaimerInfoUseCase) {
		this.realEstateProjectGetDisclaimerInfoUseCase = realEstateProjectGetDisclaimerInfoUseCase;
	}

	@Override
	public void start() {
		// Null is passed as the use case argument; the text is forwarded unchanged, including a
		// null or empty string.
		realEstateProjectGetDisclaimerInfoUseCase.execute(new UseCaseObserver<String>() {
			@Override
			public void onNext(String value) {
				// Ignores a value that arrives once the view is no longer attached.
				if (isAttachedToView()) {
					getView().setDisclaimerInView(value);
				}
			}
		}, null);
	}

	@Override
	public void stop() {
		// Disposes the use case before base class teardown.
		realEstateProjectGetDisclaimerInfoUseCase.dispose();
		super.stop();
	}
}
