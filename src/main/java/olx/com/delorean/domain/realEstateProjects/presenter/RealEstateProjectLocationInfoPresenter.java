/*
 * Backs a project location screen. start launches the location use case, and its observer stores
 * the returned LocationEntity and tells the view to render it; stop disposes that use case. The
 * project id is held separately, set by the caller through setProjectId, and reported by map-click
 * tracking.
 */
package olx.com.delorean.domain.realEstateProjects.presenter;

import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.realEstateProjects.contract.RealEstateProjectLocationInfoContract;
import olx.com.delorean.domain.realEstateProjects.entity.LocationEntity;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectGetLocationInfoUseCase;
import olx.com.delorean.domain.repository.TrackingService;

public class RealEstateProjectLocationInfoPresenter extends BasePresenter<RealEstateProjectLocationInfoContract.View> implements RealEstateProjectLocationInfoContract.Actions {

	private TrackingService trackingService;
	private Integer projectId;
	private LocationEntity locationInfo;
	private RealEstateProjectGetLocationInfoUseCase locationInfoUseCase;

	public RealEstateProjectLocationInfoPresenter(RealEstateProjectGetLocationInfoUseCase locationInfoUseCase, TrackingService trackingService) {
		this.locationInfoUseCase = locationInfoUseCase;
		this.trackingService = trackingService;
	}

	@Override
	public void start() {
		// Passes null params and starts the fetch on every start call.
		locationInfoUseCase.execute(getLocationDataObserver(), null);
	}

	@Override
	public void stop() {
		locationInfoUseCase.dispose();
		super.stop();
	}

	UseCaseObserver<LocationEntity> getLocationDataObserver() {
		return new UseCaseObserver<LocationEntity>() {
			@Override
			public void onNext(LocationEntity locationInfoEntity) {
				setLocationInfo(locationInfoEntity);
				// Stored first so getLocationInfo already returns the new entity when the view is
				// told to render.
				getView().setProjectLocationDetailsInView();

			}

			@Override
			public void onError(Throwable t) {
				super.onError(t);
			}
		};
	}

	public LocationEntity getLocationInfo() {
		return locationInfo;
	}

	public void setLocationInfo(LocationEntity locationInfo) {
		this.locationInfo = locationInfo;
	}

	public Integer getProjectId() {
		return projectId;
	}

	public void setProjectId(Integer projectId) {
		this.projectId = projectId;
	}

	@Override
	public void trackMapClick(Integer id) {
		// Reports the id stored through setProjectId, which is null if never set, together with a
		// fixed 0.
		trackingService.realEstateProjectDetailMapClick(0, getProjectId());
	}
}
