/*
 * Fetches the project's amenities once the presenter starts and keeps the latest result in a
 * field. It then tells the attached view to refresh, and the view later pulls a flat display list
 * built from that field. The display list is rebuilt on every call, so it always reflects the most
 * recent value. stop() ends the fetch before the base presenter stops.
 */
package olx.com.delorean.domain.realEstateProjects.presenter;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.realEstateProjects.contract.RealEstateProjectAmenitiesContract;
import olx.com.delorean.domain.realEstateProjects.entity.AmenitiesCriticalEntity;
import olx.com.delorean.domain.realEstateProjects.entity.AmenitiesEntity;
import olx.com.delorean.domain.realEstateProjects.entity.AmenitiesHeadingTextEntity;
import olx.com.delorean.domain.realEstateProjects.entity.AmenitiesNonCriticalEntity;
import olx.com.delorean.domain.realEstateProjects.entity.BaseEntity;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectAmenitiesDataEntity;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectGetAmenitiesUseCase;

/**
 * Shows the amenities of the loaded project: the key ones it has, then the key ones it lacks, then
 * the minor ones under their heading.
 */
public class RealEstateProjectAmenitiesPresenter extends BasePresenter<RealEstateProjectAmenitiesContract.View> implements RealEstateProjectAmenitiesContract.Actions {

	private final RealEstateProjectGetAmenitiesUseCase getAmenitiesUseCase;
	/**
	 * Null until the first onNext arrives. While it is null, getAmenitiesDisplayList returns an
	 * empty list.
	 */
	private RealEstateProjectAmenitiesDataEntity amenities;

	public RealEstateProjectAmenitiesPresenter(RealEstateProjectGetAmenitiesUseCase getAmenitiesUseCase) {
		this.getAmenitiesUseCase = getAmenitiesUseCase;
	}

	@Override
	public void start() {
		// The params argument is null; the observer only overrides onNext, so error and completion
		// handling are whatever UseCaseObserver does by default.
		getAmenitiesUseCase.execute(new UseCaseObserver<RealEstateProjectAmenitiesDataEntity>() {
			@Override
			public void onNext(RealEstateProjectAmenitiesDataEntity value) {
				amenities = value;
				// The value is stored even when no view is attached, so a view that attaches later
				// can still pull the list.
				if (isAttachedToView()) {
					getView().setAdapterData();
				}
			}
		}, null);
	}

	@Override
	public void stop() {
		// Disposing before super.stop() stops further onNext callbacks from reaching this
		// presenter during teardown.
		getAmenitiesUseCase.dispose();
		super.stop();
	}

	@Override
	public List<BaseEntity> getAmenitiesDisplayList(String nonCriticalHeading) {
		List<BaseEntity> items = new ArrayList<>();
		if (amenities == null) {
			return items;
		}
		// Available entries come first, then unavailable ones. Each entry's own isAvailable flag
		// is copied; the list an entry came from does not set it.
		addCritical(items, amenities.getCriticalAvailableAmenities());
		addCritical(items, amenities.getCriticalUnavailableAmenities());
		List<AmenitiesEntity> nonCritical = amenities.getNonCriticalAmenities();
		// The heading is added only when there is at least one minor amenity. For example, 2
		// available, 1 unavailable and 3 minor amenities give 2 + 1 + 1 heading + 3 = 7 items.
		if (nonCritical != null && !nonCritical.isEmpty()) {
			items.add(new AmenitiesHeadingTextEntity(nonCriticalHeading));
			for (AmenitiesEntity amenity : nonCritical) {
				items.add(new AmenitiesNonCriticalEntity(amenity.getLabel()));
			}
		}
		return items;
	}

	private void addCritical(List<BaseEntity> items, List<AmenitiesEntity> critical) {
		// A null list adds nothing, so a missing group is treated like an empty one.
		if (critical != null) {
			for (AmenitiesEntity amenity : critical) {
				items.add(new AmenitiesCriticalEntity(amenity.getLabel(), amenity.getIconUrl(), amenity.isAvailable()));
			}
		}
	}
}
