/*
 * Runs a use case that yields the project's item data entity and passes it to the view. start
 * launches the use case; stop disposes it and then calls the base presenter's stop.
 */
package olx.com.delorean.domain.realEstateProjects.presenter;

import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.realEstateProjects.contract.RealEstateProjectInfoContract;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectItemDataEntity;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectGetProjectInfoUseCase;

/**
 * Shows the loaded project on the about-the-project tab.
 */
public class RealEstateProjectInfoPresenter extends BasePresenter<RealEstateProjectInfoContract.View> implements RealEstateProjectInfoContract.Actions {

	private final RealEstateProjectGetProjectInfoUseCase realEstateProjectGetProjectInfoUseCase;

	public RealEstateProjectInfoPresenter(RealEstateProjectGetProjectInfoUseCase realEstateProjectGetProjectInfoUseCase) {
		this.realEstateProjectGetProjectInfoUseCase = realEstateProjectGetProjectInfoUseCase;
	}

	@Override
	public void start() {
		// Null is passed as the use case argument; whatever entity arrives is forwarded unchanged.
		realEstateProjectGetProjectInfoUseCase.execute(new UseCaseObserver<RealEstateProjectItemDataEntity>() {
			@Override
			public void onNext(RealEstateProjectItemDataEntity value) {
				// Drops the result if the view detached before it arrived.
				if (isAttachedToView()) {
					getView().setProjectInformationInView(value);
				}
			}
		}, null);
	}

	@Override
	public void stop() {
		// Disposes the use case ahead of the base class stop so the running execution is released
		// first.
		realEstateProjectGetProjectInfoUseCase.dispose();
		super.stop();
	}
}
