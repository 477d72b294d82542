/*
 * Runs a use case for the builder details and passes each emitted value to the view through the
 * contract. start launches the use case. stop disposes it and then hands over to the base
 * presenter. No other state is kept.
 */
package olx.com.delorean.domain.realEstateProjects.presenter;

import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.realEstateProjects.contract.RealEstateProjectBuilderInfoContract;
import olx.com.delorean.domain.realEstateProjects.entity.BuilderInformationEntity;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectGetBuilderInfoUseCase;

/**
 * Shows the builder of the loaded project.
 */
public class RealEstateProjectBuilderInfoPresenter extends BasePresenter<RealEstateProjectBuilderInfoContract.View> implements RealEstateProjectBuilderInfoContract.Actions {

	/**
	 * Held for the presenter's lifetime, so start and stop always act on the same use case
	 * instance.
	 */
	private final RealEstateProjectGetBuilderInfoUseCase realEstateProjectGetBuilderInfoUseCase;

	public RealEstateProjectBuilderInfoPresenter(RealEstateProjectGetBuilderInfoUseCase realEstateProjectGetBuilderInfoUseCase) {
		this.realEstateProjectGetBuilderInfoUseCase = realEstateProjectGetBuilderInfoUseCase;
	}

	@Override
	public void start() {
		// Passes null as the second execute argument, so this presenter supplies no parameters of
		// its own to the lookup.
		realEstateProjectGetBuilderInfoUseCase.execute(new UseCaseObserver<BuilderInformationEntity>() {
			@Override
			public void onNext(BuilderInformationEntity value) {
				// A value can arrive after the view has been detached; this check drops it instead
				// of calling a missing view.
				if (isAttachedToView()) {
					getView().setBuilderInformationInView(value);
				}
			}
		}, null);
	}

	@Override
	public void stop() {
		// The use case is disposed before the base class stop runs, so the execution started in
		// start is released first.
		realEstateProjectGetBuilderInfoUseCase.dispose();
		super.stop();
	}
}
