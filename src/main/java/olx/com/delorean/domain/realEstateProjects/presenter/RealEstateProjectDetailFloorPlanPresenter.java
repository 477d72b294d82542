/*
 * Runs a use case that yields the project's list of unit types and hands that list to the view as
 * it arrives. start launches the use case and stop disposes it before the base presenter's stop.
 * The use case is the only state kept.
 */
package olx.com.delorean.domain.realEstateProjects.presenter;

import java.util.List;

import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.realEstateProjects.contract.RealEstateProjectDetailFloorPlanContract;
import olx.com.delorean.domain.realEstateProjects.entity.UnitTypesEntity;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectDetailFloorPlanLoadDataUseCase;

/**
 * Shows the unit types of the loaded project.
 */
public class RealEstateProjectDetailFloorPlanPresenter extends BasePresenter<RealEstateProjectDetailFloorPlanContract.View> implements RealEstateProjectDetailFloorPlanContract.Actions {

	private final RealEstateProjectDetailFloorPlanLoadDataUseCase realEstateProjectDetailFloorPlanLoadDataUseCase;

	public RealEstateProjectDetailFloorPlanPresenter(RealEstateProjectDetailFloorPlanLoadDataUseCase realEstateProjectDetailFloorPlanLoadDataUseCase) {
		this.realEstateProjectDetailFloorPlanLoadDataUseCase = realEstateProjectDetailFloorPlanLoadDataUseCase;
	}

	@Override
	public void start() {
		// Null is the only execute argument given. The list goes to the view exactly as received,
		// with no filtering, copying or null check here.
		realEstateProjectDetailFloorPlanLoadDataUseCase.execute(new UseCaseObserver<List<UnitTypesEntity>>() {
			@Override
			public void onNext(List<UnitTypesEntity> value) {
				// Skips the view call when the value arrives after the view has been detached.
				if (isAttachedToView()) {
					getView().setFloorPlanDataInView(value);
				}
			}
		}, null);
	}

	@Override
	public void stop() {
		// Disposing first releases the running use case before the base class teardown.
		realEstateProjectDetailFloorPlanLoadDataUseCase.dispose();
		super.stop();
	}
}
