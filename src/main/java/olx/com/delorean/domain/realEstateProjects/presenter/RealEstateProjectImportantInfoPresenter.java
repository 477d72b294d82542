/*
 * Runs a use case that yields the project's legal information entity and hands it to the view as
 * is. start launches the use case. stop disposes it and then calls the base presenter's stop. No
 * state beyond the use case is kept.
 */
package olx.com.delorean.domain.realEstateProjects.presenter;

import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.realEstateProjects.contract.RealEstateProjectImportantInfoContract;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectImportantInfoDataEntity;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectGetProjectImportantInfoUseCase;

/**
 * Shows the legal information of the loaded project.
 */
public class RealEstateProjectImportantInfoPresenter extends BasePresenter<RealEstateProjectImportantInfoContract.View> implements RealEstateProjectImportantInfoContract.Actions {

	private final RealEstateProjectGetProjectImportantInfoUseCase realEstateProjectGetProjectImportantInfoUseCase;

	public RealEstateProjectImportantInfoPresenter(RealEstateProjectGetProjectImportantInfoUseCase realEstateProjectGetProjectImportantInfoUseCase) {
		this.realEstateProjectGetProjectImportantInfoUseCase = realEstateProjectGetProjectImportantInfoUseCase;
	}

	@Override
	public void start() {
		// Null is passed as the use case argument, so this presenter supplies no parameters; the
		// entity reaches the view unchanged.
		realEstateProjectGetProjectImportantInfoUseCase.execute(new UseCaseObserver<RealEstateProjectImportantInfoDataEntity>() {
			@Override
			public void onNext(RealEstateProjectImportantInfoDataEntity value) {
				// When the view has detached before the result arrives, the result is dropped
				// rather than passed to a missing view.
				if (isAttachedToView()) {
					getView().setImportantInfoInView(value);
				}
			}
		}, null);
	}

	@Override
	public void stop() {
		// The use case is disposed first, so its execution is released before the base class
		// finishes stopping.
		realEstateProjectGetProjectImportantInfoUseCase.dispose();
		super.stop();
	}
}
