/*
 * Fetches floor plan data for one tab and turns it into a flat list for the view: a heading for
 * the unit type followed by one entry per unit, each paired with its first floor plan image URL.
 * Callers set the tab position before start, because start passes it to the use case. The view
 * receives both the raw image list and the built items. stop disposes the use case before the base
 * presenter's stop.
 */
package olx.com.delorean.domain.realEstateProjects.presenter;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.realEstateProjects.contract.RealEstateProjectFloorPlanListContract;
import olx.com.delorean.domain.realEstateProjects.entity.BaseEntity;
import olx.com.delorean.domain.realEstateProjects.entity.ProjectFloorPlanDataEntity;
import olx.com.delorean.domain.realEstateProjects.entity.ProjectImagesEntity;
import olx.com.delorean.domain.realEstateProjects.entity.ProjectUnitDataEntity;
import olx.com.delorean.domain.realEstateProjects.entity.ProjectUnitHeadingEntity;
import olx.com.delorean.domain.realEstateProjects.entity.UnitEntity;
import olx.com.delorean.domain.realEstateProjects.entity.UnitTypesEntity;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectGetFloorPlanDataUseCase;

/**
 * Shows the units of one unit type of the loaded project, each with its floor plan image.
 */
public class RealEstateProjectFloorPlanListPresenter extends BasePresenter<RealEstateProjectFloorPlanListContract.View> implements RealEstateProjectFloorPlanListContract.Actions {

	private final RealEstateProjectGetFloorPlanDataUseCase getFloorPlanDataUseCase;
	private int projectId;
	/**
	 * Defaults to 0 and is read only when start runs, so setTabPosition must be called before
	 * start to take effect.
	 */
	private int tabPosition;

	public RealEstateProjectFloorPlanListPresenter(RealEstateProjectGetFloorPlanDataUseCase getFloorPlanDataUseCase) {
		this.getFloorPlanDataUseCase = getFloorPlanDataUseCase;
	}

	@Override
	public void setProjectId(int projectId) {
		this.projectId = projectId;
	}

	@Override
	public void setTabPosition(int tabPosition) {
		this.tabPosition = tabPosition;
	}

	@Override
	public void start() {
		// The tab position captured at this moment becomes the use case argument; changing it
		// later has no effect on this run.
		getFloorPlanDataUseCase.execute(new UseCaseObserver<ProjectFloorPlanDataEntity>() {
			@Override
			public void onNext(ProjectFloorPlanDataEntity value) {
				if (isAttachedToView()) {
					// The image list is passed to the view as received, which may be null;
					// buildItems copes with a null list.
					getView().setFloorPlanListInView(value.getImages(), buildItems(value));
				}
			}
		}, tabPosition);
	}

	@Override
	public void stop() {
		getFloorPlanDataUseCase.dispose();
		super.stop();
	}

	/**
	 * Builds heading then units. For a unit type with three units the result has four items, with
	 * the heading first. A null unit type gives an empty list and a null unit list gives only the
	 * heading.
	 */
	private List<BaseEntity> buildItems(ProjectFloorPlanDataEntity data) {
		List<BaseEntity> items = new ArrayList<>();
		UnitTypesEntity unitType = data.getUnitTypes();
		if (unitType == null) {
			return items;
		}
		items.add(new ProjectUnitHeadingEntity(unitType.getLabel()));
		if (unitType.getUnits() != null) {
			for (UnitEntity unit : unitType.getUnits()) {
				// Every unit entry carries the unit type's area unit, so all rows under one
				// heading share it.
				items.add(new ProjectUnitDataEntity(unit, findImageUrl(data.getImages(), unit), unitType.getAreaUnit()));
			}
		}
		return items;
	}

	/**
	 * Only the unit's first image id is used. For ids [7, 9] and images with ids 3 and 7, the loop
	 * returns the URL of image 7. It returns null when images or ids are null or empty, or when
	 * nothing matches.
	 */
	private String findImageUrl(ArrayList<ProjectImagesEntity> images, UnitEntity unit) {
		if (images == null || unit.getImageIds() == null || unit.getImageIds().isEmpty()) {
			return null;
		}
		Integer imageId = unit.getImageIds().get(0);
		for (ProjectImagesEntity image : images) {
			// Calling equals on the boxed id keeps the comparison by value rather than by
			// reference.
			if (imageId.equals(image.getId())) {
				return image.getUrl();
			}
		}
		return null;
	}
}
