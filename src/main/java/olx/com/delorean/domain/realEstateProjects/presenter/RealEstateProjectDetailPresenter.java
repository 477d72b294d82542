/*
 * Drives a real-estate project detail screen. loadData fetches a project by id through the
 * load-data use case and caches it, and only a successful fetch then starts the amenities fetch;
 * each result is pushed to the view when one is attached. Four event-listener use cases relay
 * dynamic-form GET, POST and login updates and image-gallery updates straight to the view once
 * dynamicFormUpdateListener subscribes them. onBackPressed disposes those listeners, while stop
 * disposes the two fetch use cases. The cached project item is the shared state: sharing, gallery
 * building and every tracking call read it, and isServerResponseSuccessful decides whether
 * loadData refetches or only re-renders.
 */
package olx.com.delorean.domain.realEstateProjects.presenter;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.domain.dynamicForm.entity.DynamicFormGetUpdateEntity;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormLoginUpdateEntity;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormPostUpdateEntity;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormUserConfirmationEntity;
import olx.com.delorean.domain.dynamicForm.repository.DynamicFormConfigurationCache;
import olx.com.delorean.domain.entity.PagerImage;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.realEstateProjects.contract.RealEstateProjectDetailContract;
import olx.com.delorean.domain.realEstateProjects.entity.ImageGalleryViewUpdateEntity;
import olx.com.delorean.domain.realEstateProjects.entity.ProjectImagesEntity;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectAmenitiesDataEntity;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectItemDataEntity;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectDetailLoadDataUseCase;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectGetAmenitiesUseCase;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;

public class RealEstateProjectDetailPresenter extends BasePresenter<RealEstateProjectDetailContract.View> implements RealEstateProjectDetailContract.Actions {

	/**
	 * Set only by a successful project fetch and never cleared, so after the first onNext every
	 * later loadData re-renders the cached item instead of fetching again.
	 */
	private boolean isServerResponseSuccessful;
	private final UserSessionRepository userSessionRepository;
	private final DynamicFormConfigurationCache dynamicFormConfigurationCache;
	/**
	 * Latest project from the load use case, null until a fetch succeeds or a caller sets it; the
	 * share, gallery and tracking methods all read it.
	 */
	private RealEstateProjectItemDataEntity realEstateProjectItem;
	/**
	 * Filled only by the amenities observer; the view is told through setProjectAmenities, and the
	 * getter exposes the value.
	 */
	private RealEstateProjectAmenitiesDataEntity realEstateProjectAmenitiesDataEntity;
	private RealEstateProjectDetailLoadDataUseCase realEstateProjectDetailLoadDataUseCase;
	private RealEstateProjectGetAmenitiesUseCase realEstateProjectGetAmenitiesUseCase;
	/**
	 * These four listeners are subscribed together in dynamicFormUpdateListener and disposed
	 * together in onBackPressed, not in stop.
	 */
	private final EventListenerUseCase<DynamicFormGetUpdateEntity> dynamicFormGETUpdateEntityEventListenerUseCase;
	private final EventListenerUseCase<DynamicFormPostUpdateEntity> dynamicFormPOSTUpdateEntityEventListenerUseCase;
	private final EventListenerUseCase<DynamicFormLoginUpdateEntity> dynamicFormLoginUpdateEntityEventListenerUseCase;
	private final EventListenerUseCase<ImageGalleryViewUpdateEntity> imageGalleryViewUpdateEntityEventListenerUseCase;
	private TrackingService trackingService;


	public RealEstateProjectDetailPresenter(RealEstateProjectDetailLoadDataUseCase realEstateProjectDetailLoadDataUseCase, RealEstateProjectGetAmenitiesUseCase realEstateProjectGetAmenitiesUseCase, UserSessionRepository userSessionRepository, TrackingService trackingService,
											DynamicFormConfigurationCache dynamicFormConfigurationCache,
											EventListenerUseCase<DynamicFormGetUpdateEntity> dynamicFormGETUpdateEntityEventListenerUseCase,
											EventListenerUseCase<DynamicFormPostUpdateEntity> dynamicFormPOSTUpdateEntityEventListenerUseCase,
											EventListenerUseCase<DynamicFormLoginUpdateEntity> dynamicFormLoginUpdateEntityEventListenerUseCase,
											EventListenerUseCase<DynamicFormUserConfirmationEntity> dynamicFormUserConfirmationEntityEventListenerUseCase,
											EventListenerUseCase<ImageGalleryViewUpdateEntity> imageGalleryViewUpdateEntityEventListenerUseCase) {

		this.realEstateProjectDetailLoadDataUseCase = realEstateProjectDetailLoadDataUseCase;
		this.realEstateProjectGetAmenitiesUseCase = realEstateProjectGetAmenitiesUseCase;
		this.userSessionRepository = userSessionRepository;
		this.trackingService = trackingService;
		this.dynamicFormConfigurationCache = dynamicFormConfigurationCache;
		this.dynamicFormGETUpdateEntityEventListenerUseCase = dynamicFormGETUpdateEntityEventListenerUseCase;
		this.dynamicFormPOSTUpdateEntityEventListenerUseCase = dynamicFormPOSTUpdateEntityEventListenerUseCase;
		this.dynamicFormLoginUpdateEntityEventListenerUseCase = dynamicFormLoginUpdateEntityEventListenerUseCase;
		this.imageGalleryViewUpdateEntityEventListenerUseCase = imageGalleryViewUpdateEntityEventListenerUseCase;
	}

	@Override
	public void start() {

	}

	@Override
	public void stop() {
		// Cancels any in-flight project or amenities fetch so their observers stop reaching the
		// view; the event listeners stay subscribed until onBackPressed.
		realEstateProjectDetailLoadDataUseCase.dispose();
		realEstateProjectGetAmenitiesUseCase.dispose();
		super.stop();
	}

	@Override
	public boolean onBackPressed() {
		dynamicFormGETUpdateEntityEventListenerUseCase.dispose();
		dynamicFormPOSTUpdateEntityEventListenerUseCase.dispose();
		dynamicFormLoginUpdateEntityEventListenerUseCase.dispose();
		imageGalleryViewUpdateEntityEventListenerUseCase.dispose();
		// Always reports the back press as handled after disposing the four event listeners.
		return true;
	}

	@Override
	public void loadData(Integer id) {
		// Example: a first loadData(7) finds the flag false and no cached item, so it only starts
		// the fetch; after onNext sets the flag, a second loadData(7) takes the else branch and
		// re-renders with no new fetch.
		if (!isServerResponseSuccessful) {

			//check if data is already loaded or not.
			if (getRealEstateProjectData() != null) {
				// An item set earlier, for example through setRealEstateProjectData, is shown at
				// once while a fresh fetch still runs, so the view can receive project data twice.
				onRealEstateProjectItemDataLoaded();
			}

			// The second Params argument is passed as null here.
			RealEstateProjectDetailLoadDataUseCase.Params params = new RealEstateProjectDetailLoadDataUseCase.Params(id, null);
			realEstateProjectDetailLoadDataUseCase.execute(getRealEstateProjectItemDataObserver(), params);
		} else {
			onRealEstateProjectItemDataLoaded();
		}
	}

	/**
	 * Called only from the project observer's onNext, so amenities are requested once per
	 * successful project load, after it; the use case gets null params.
	 */
	private void getRealEstateProjectAmenitiesData() {
		//Fetch amenities data.
		realEstateProjectGetAmenitiesUseCase.execute(getAmenitiesDataObserver(), null);
	}

	@Override
	public void onSharePressed() {
		// Share does nothing until project data exists, because the tracking call reads the
		// project id.
		if (getRealEstateProjectData() != null) {
			trackShareButtonClick();
			getView().showShareDialog();
		}

	}

	@Override
	public boolean isUserLoggedIn() {
		return userSessionRepository.isUserLogged();
	}

	/**
	 * Builds a new observer on each call, bound to this presenter's state and view.
	 */
	UseCaseObserver<RealEstateProjectItemDataEntity> getRealEstateProjectItemDataObserver() {
		return new UseCaseObserver<RealEstateProjectItemDataEntity>() {

			@Override
			public void onNext(RealEstateProjectItemDataEntity realEstateProjectDetailDataEntity) {
				// Order matters: the item is stored before the amenities fetch starts and before
				// rendering, because onRealEstateProjectItemDataLoaded reads it back from the
				// field.
				isServerResponseSuccessful = true;
				setRealEstateProjectData(realEstateProjectDetailDataEntity);
				getRealEstateProjectAmenitiesData();
				onRealEstateProjectItemDataLoaded();
			}

			@Override
			public void onError(Throwable t) {
				// The error goes to the base observer first, then to the view only if one is
				// attached; the flag stays false, so the next loadData fetches again.
				super.onError(t);
				RealEstateProjectDetailContract.View view = getView();

				if (view != null) {
					view.handleErrorResponse(t);
				}
			}
		};
	}

	UseCaseObserver<RealEstateProjectAmenitiesDataEntity> getAmenitiesDataObserver() {
		return new UseCaseObserver<RealEstateProjectAmenitiesDataEntity>() {

			@Override
			public void onNext(RealEstateProjectAmenitiesDataEntity amenitiesDataEntity) {
				setRealEstateProjectAmenitiesDataEntity(amenitiesDataEntity);
				view.setProjectAmenities();

			}

			@Override
			public void onError(Throwable t) {
				super.onError(t);
			}
		};
	}

	public RealEstateProjectAmenitiesDataEntity getRealEstateProjectAmenitiesDataEntity() {
		return realEstateProjectAmenitiesDataEntity;
	}

	public void setRealEstateProjectAmenitiesDataEntity(RealEstateProjectAmenitiesDataEntity realEstateProjectAmenitiesDataEntity) {
		this.realEstateProjectAmenitiesDataEntity = realEstateProjectAmenitiesDataEntity;
	}

	/**
	 * Pushes the cached item to the view, skipping silently when no view is attached.
	 */
	private void onRealEstateProjectItemDataLoaded() {
		RealEstateProjectDetailContract.View view = getView();

		if (view != null) {
			view.setProjectDetailDataInView(getRealEstateProjectData());
		}
	}

	public RealEstateProjectItemDataEntity getRealEstateProjectData() {
		return realEstateProjectItem;
	}

	public void setRealEstateProjectData(RealEstateProjectItemDataEntity realEstateProjectItem) {
		this.realEstateProjectItem = realEstateProjectItem;
	}

	@Override
	public void trackProjectDetailPageClicks(String value) {
		// Every tracking method reads the id from the cached project, so each expects a successful
		// load or a set item first; the 0 argument is a fixed value passed as is.
		trackingService.realEstateProjectDetailInnerPageOpenClick(value, 0, getRealEstateProjectData().getId());
	}

	@Override
	public void trackEnquireNowButtonClick(String action) {
		trackingService.realEstateProjectDetailEnquiryButtonClick(action, 0, getRealEstateProjectData().getId(), null);
	}

    @Override
    public void trackShareButtonClick() {
        trackingService.realEstateProjectDetailPageShareClick(0, getRealEstateProjectData().getId());
    }

	@Override
	public void trackProjectDetailFloorPlanCardClick(String buttonAction, Integer value) {
		trackingService.realEstateProjectDetailFloorPlanUnitTypeClick(buttonAction, value, 0 ,getRealEstateProjectData().getId());
	}

	@Override
	public void trackProjectDetailGalleryImageView(String value, Integer imageIndex) {
		trackingService.realEstateProjectDetailViewImage(value, imageIndex, 0, getRealEstateProjectData().getId());
    }

    @Override
    public void dynamicFormUpdateListener() {
        // Each listener is given the event class it listens for and a fresh observer that forwards
        // matching events to the view.
        dynamicFormGETUpdateEntityEventListenerUseCase.execute(dynamicFormGetUpdateEntityEventObserver(), DynamicFormGetUpdateEntity.class);
        dynamicFormPOSTUpdateEntityEventListenerUseCase.execute(dynamicFormPostUpdateEntityEventObserver(), DynamicFormPostUpdateEntity.class);
        dynamicFormLoginUpdateEntityEventListenerUseCase.execute(dynamicFormLoginUpdateEntityEventObserver(), DynamicFormLoginUpdateEntity.class);
        imageGalleryViewUpdateEntityEventListenerUseCase.execute(imageGalleryViewUpdateEntityEventObserver(), ImageGalleryViewUpdateEntity.class);
    }

    /**
     * All four event observers share one shape: they look up the view when an event arrives and
     * forward it only if a view is attached, so events that arrive with no view are dropped.
     */
    UseCaseObserver<DynamicFormGetUpdateEntity> dynamicFormGetUpdateEntityEventObserver() {
        return new UseCaseObserver<DynamicFormGetUpdateEntity>() {
            @Override
            public void onNext(final DynamicFormGetUpdateEntity dynamicFormGETUpdateEntity) {
                RealEstateProjectDetailContract.View view = getView();
                if (view != null) {
                    view.handleDynamicFormGetUpdate(dynamicFormGETUpdateEntity);
                }
            }
        };
    }

    UseCaseObserver<DynamicFormPostUpdateEntity> dynamicFormPostUpdateEntityEventObserver() {
        return new UseCaseObserver<DynamicFormPostUpdateEntity>() {
            @Override
            public void onNext(final DynamicFormPostUpdateEntity dynamicFormPostUpdateEntity) {
                RealEstateProjectDetailContract.View view = getView();
                if (view != null) {
                    view.handleDynamicFormPostUpdate(dynamicFormPostUpdateEntity);
                }
            }
        };
    }


    UseCaseObserver<DynamicFormLoginUpdateEntity> dynamicFormLoginUpdateEntityEventObserver() {
        return new UseCaseObserver<DynamicFormLoginUpdateEntity>() {
            @Override
            public void onNext(DynamicFormLoginUpdateEntity dynamicFormLoginUpdateEntity) {
                RealEstateProjectDetailContract.View view = getView();
                if (view != null) {
                    view.handleDynamicFormLoginUpdate(dynamicFormLoginUpdateEntity);
                }
            }
        };
    }

    UseCaseObserver<ImageGalleryViewUpdateEntity> imageGalleryViewUpdateEntityEventObserver() {
        return new UseCaseObserver<ImageGalleryViewUpdateEntity>() {
            @Override
            public void onNext(ImageGalleryViewUpdateEntity imageGalleryViewUpdateEntity) {
                RealEstateProjectDetailContract.View view = getView();
                if (view != null) {
                    view.handleImageGalleryViewUpdate(imageGalleryViewUpdateEntity);
                }
            }
        };
    }

	@Override
	public void getProjectImages() {
		// Without project data the gallery request is ignored; with data, the list is built and
		// sent even if it holds no images.
		if(getRealEstateProjectData()!=null){
			setImageDataInView();
		}
	}

	private void setImageDataInView() {
		RealEstateProjectDetailContract.View view = getView();

		if(view!=null){
			List<PagerImage> pagerImageList = getProjectPagerImageList(getRealEstateProjectData().getImagesList());
			view.loadGalleryWithImages(pagerImageList);
		}
	}

	/**
	 * Maps each project image to a PagerImage, passing its URL as both of the first two arguments
	 * and its label third, in list order; for example, two images give two entries, and a null
	 * list gives an empty list.
	 */
	private List<PagerImage> getProjectPagerImageList(List<ProjectImagesEntity> imagesList) {

		List<PagerImage> pagerImageList=new ArrayList<>();
		if(imagesList!=null){
			for(ProjectImagesEntity projectImage:imagesList){
				pagerImageList.add(new PagerImage(projectImage.getUrl(),projectImage.getUrl(),projectImage.getLabel()));
			}
		}
		return pagerImageList;
	}

	public boolean isServerResponseSuccessful() {
		return isServerResponseSuccessful;
	}

	@Override
	public String getDynamicFormPageAction(String action) {
		// Delegates to the configuration cache and returns whatever it holds for the given action.
		return dynamicFormConfigurationCache.getDynamicFormDownloadConfigBasedOnAction(action);
	}
}
