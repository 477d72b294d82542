/*
 * Loads the real estate project listing page by page for its view and reports impressions and taps
 * to tracking. init stores the first page token, the source and the filter, and start asks for the
 * first page only until one has loaded. Later pages come from loadNextPage, and each answer hands
 * over the next token. The loading flag keeps one request in flight, and stop disposes both use
 * cases and clears that flag so a later start or scroll can ask again.
 */
package olx.com.delorean.domain.realEstateProjects.presenter;

import java.util.List;

import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.realEstateProjects.contract.RealEstateProjectListingContract;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectItemDataEntity;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectListingFilterEntity;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectListingFilterParamsEntity;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectListingItemsEntity;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectListingGetProjectIdsUseCase;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectListingLoadDataUseCase;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;
import olx.com.delorean.domain.utils.TextUtils;

/**
 * Pages through the project listing. The page URL it is opened with is the token of its first
 * page; each page gives the token of the next, and none means the end.
 */
public class RealEstateProjectListingPresenter extends BasePresenter<RealEstateProjectListingContract.View> implements RealEstateProjectListingContract.Actions {

	private final RealEstateProjectListingLoadDataUseCase loadDataUseCase;
	private final RealEstateProjectListingGetProjectIdsUseCase projectIdsUseCase;
	private final SearchExperienceContextRepository searchExperienceContextRepository;
	private final TrackingService trackingService;

	/**
	 * Built once in init from the filter's location and construction status; null when no filter
	 * was given, and sent with every page request.
	 */
	private RealEstateProjectListingFilterParamsEntity filterParams;
	private String source;
	private String nextPageToken;
	private boolean loading;
	/**
	 * Set by the first successful page; from then on an empty next token means the listing has
	 * ended, while before it an empty token still lets the first page load.
	 */
	private boolean firstPageLoaded;

	public RealEstateProjectListingPresenter(RealEstateProjectListingLoadDataUseCase loadDataUseCase,
											 RealEstateProjectListingGetProjectIdsUseCase projectIdsUseCase,
											 SearchExperienceContextRepository searchExperienceContextRepository,
											 TrackingService trackingService) {
		this.loadDataUseCase = loadDataUseCase;
		this.projectIdsUseCase = projectIdsUseCase;
		this.searchExperienceContextRepository = searchExperienceContextRepository;
		this.trackingService = trackingService;
	}

	@Override
	public void init(String pageUrl, RealEstateProjectListingFilterEntity filter, String source) {
		this.nextPageToken = pageUrl;
		this.source = source;
		this.filterParams = filter != null
				? new RealEstateProjectListingFilterParamsEntity(filter.getLocationId(), filter.getConstructionStatus())
				: null;
	}

	@Override
	public void start() {
		if (!firstPageLoaded) {
			loadNextPage();
		}
	}

	@Override
	public void stop() {
		loadDataUseCase.dispose();
		projectIdsUseCase.dispose();
		loading = false;
		super.stop();
	}

	@Override
	public void loadNextPage() {
		// After one loaded page whose next token is empty, this returns at once; before the first
		// page, the same empty token passes and the request goes out with a null token.
		if (loading || (firstPageLoaded && TextUtils.isEmpty(nextPageToken))) {
			return;
		}
		loading = true;
		getView().showProgress();
		loadDataUseCase.execute(new UseCaseObserver<RealEstateProjectListingItemsEntity>() {
			@Override
			public void onNext(RealEstateProjectListingItemsEntity page) {
				// State is updated even when the view has gone, so the next token is kept for when
				// the view returns; only the view calls are guarded.
				loading = false;
				firstPageLoaded = true;
				nextPageToken = page.getNextPageToken();
				if (isAttachedToView()) {
					getView().hideProgress();
					getView().addProjectsInView(page.getProjectsList());
				}
				// Runs after every loaded page, not only the first.
				trackImpressions();
			}

			@Override
			public void onError(Throwable throwable) {
				loading = false;
				if (isAttachedToView()) {
					getView().hideProgress();
					getView().handleErrorResponse(throwable);
				}
			}
		}, new RealEstateProjectListingLoadDataUseCase.Params(filterParams, TextUtils.isEmpty(nextPageToken) ? null : nextPageToken));
	}

	@Override
	public void trackProjectClick(RealEstateProjectItemDataEntity project, int position) {
		trackingService.realEstateProjectListingItemTap(project.getId(), position, getCityId(), false, source);
	}

	private void trackImpressions() {
		projectIdsUseCase.execute(new UseCaseObserver<List<Integer>>() {
			@Override
			public void onNext(List<Integer> projectIds) {
				// Joins the ids with commas, so [12, 7, 30] becomes "12,7,30" with a count of 3,
				// and an empty list gives "" and 0.
				StringBuilder ids = new StringBuilder();
				for (Integer id : projectIds) {
					if (ids.length() > 0) {
						ids.append(',');
					}
					ids.append(id);
				}
				trackingService.realEstateProjectListingImpressions(projectIds.size(), getCityId(), ids.toString(), source);
			}
		}, null);
	}

	private Integer getCityId() {
		if (searchExperienceContextRepository.getUserLocation() != null
				&& searchExperienceContextRepository.getUserLocation().getPlaceDescription() != null) {
			Long id = searchExperienceContextRepository.getUserLocation().getPlaceDescription().getId();
			// The place id is narrowed from long to int with intValue; a missing location, place
			// description or id gives null.
			return id != null ? id.intValue() : null;
		}
		return null;
	}
}
