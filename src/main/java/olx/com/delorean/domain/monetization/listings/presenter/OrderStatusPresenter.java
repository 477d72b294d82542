/*
 * Loads a user's orders for one status through GetUserOrdersUseCase and moves an
 * OrderStatusContract view between progress, list and error states. loadData stores the status
 * type and origin, then either runs the use case with a fresh anonymous observer or redisplays
 * packages cached from an earlier success. Each failure callback records a MonetizationError,
 * reports it through TrackingService and shows an error view. A retry reports that same error and
 * reruns loadData. Helper methods build display labels for a category, a list of cities and the
 * country.
 */
package olx.com.delorean.domain.monetization.listings.presenter;

import java.io.IOException;
import java.util.ArrayList;

import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.interactor.monetizaton.GetUserOrdersUseCase;
import olx.com.delorean.domain.monetization.listings.contract.OrderStatusContract;
import olx.com.delorean.domain.monetization.listings.entity.BaseMonetizationListingResponse;
import olx.com.delorean.domain.monetization.listings.entity.City;
import olx.com.delorean.domain.monetization.listings.entity.ConsumptionPackages;
import olx.com.delorean.domain.monetization.listings.utils.FeatureOrigin;
import olx.com.delorean.domain.monetization.listings.utils.MonetizationError;
import olx.com.delorean.domain.monetization.listings.utils.MonetizationResponseStatus;
import olx.com.delorean.domain.monetization.listings.utils.OrderStatusType;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;

public class OrderStatusPresenter extends BasePresenter<OrderStatusContract.View>
    implements OrderStatusContract.Actions {

  private OrderStatusType mOrderStatusType;
  /**
   * Holds the data from the last successful response; while it is non-null, loadData skips the
   * request. It is assigned after populatePackages, so a success with null data caches null and
   * the next load fetches again.
   */
  public ConsumptionPackages mConsumptionPackages;
  /**
   * Last failure kind, read by both tracking calls; it stays null until a failure occurs.
   */
  private MonetizationError mMonetizationError;
  private FeatureOrigin mFeatureOrigin;
  private final GetUserOrdersUseCase mGetUserOrdersUseCase;
  protected final TrackingService mTrackingService;
  private final UserSessionRepository mUserSessionRepository;
  private final CategorizationRepository mCategorizationRepository;
  private final CountryRepository mCountryRepository;
  private TrackingContextRepository mTrackingContextRepository;

  public OrderStatusPresenter(
      UserSessionRepository userSessionRepository,
      GetUserOrdersUseCase getUserOrdersUseCase,
      TrackingService trackingService,
      CategorizationRepository categorizationRepository,
      CountryRepository countryRepository,
      TrackingContextRepository trackingContextRepository) {
    mUserSessionRepository = userSessionRepository;
    mGetUserOrdersUseCase = getUserOrdersUseCase;
    mTrackingService = trackingService;
    mCategorizationRepository = categorizationRepository;
    mCountryRepository = countryRepository;
    mTrackingContextRepository = trackingContextRepository;
  }

  @Override
  public void loadData(OrderStatusType orderStatusType, FeatureOrigin origin) {
    // The view is reset before the cache check, so even a cached load clears errors and shows
    // progress before hiding it.
    getView().hideErrorView();
    getView().showProgress();
    getView().setEmptyViewStatus(orderStatusType);
    mOrderStatusType = orderStatusType;
    mFeatureOrigin = origin;
    if (mConsumptionPackages == null) {
      // The request is keyed by the logged-in user id and the numeric value of the status type.
      mGetUserOrdersUseCase.execute(
          getUserOrderObserver(),
          GetUserOrdersUseCase.Params.with(
              mUserSessionRepository.getUserIdLogged(), orderStatusType.getValue()));
    } else {
      getView().hideProgress();
      populatePackages(mConsumptionPackages);
    }
  }

  public UseCaseObserver<BaseMonetizationListingResponse<ConsumptionPackages>>
      getUserOrderObserver() {
    return new UseCaseObserver<BaseMonetizationListingResponse<ConsumptionPackages>>() {

      @Override
      public void onNext(BaseMonetizationListingResponse<ConsumptionPackages> response) {
        getView().hideProgress();
        // Status is compared by int value with the SUCCESS code; any other code counts as
        // API_FAILURE.
        if (MonetizationResponseStatus.SUCCESS.getValue() == response.getStatus()) {
          populatePackages(response.getData());
          mConsumptionPackages = response.getData();
        } else {
          mMonetizationError = MonetizationError.API_FAILURE;
          sendTrackingError();
          getView().showServerError();
        }
      }

      @Override
      public void onNetworkException(IOException networkException) {
        super.onNetworkException(networkException);
        // The error is recorded before sendTrackingError so the tracked event carries
        // network_error instead of the previous failure's value.
        mMonetizationError = MonetizationError.NETWORK;
        sendTrackingError();
        getView().hideProgress();
        getView().showNoConnectionError();
      }

      @Override
      public void onUnknownException(Throwable unknownException) {
        super.onUnknownException(unknownException);
        mMonetizationError = MonetizationError.UNKNOWN;
        sendTrackingError();
        getView().hideProgress();
        getView().showServerError();
      }
    };
  }

  private void populatePackages(ConsumptionPackages data) {
    // Null data or a null package list shows a server error but, unlike the observer's failure
    // paths, sends no tracking event.
    if (data == null || data.getPackages() == null) {
      getView().showServerError();
    } else {
      getView().populatePackages(data.getPackages());
    }
  }

  @Override
  public void onTryAgainButtonClick() {
    // Relies on an earlier loadData having stored the type and origin. The tracked error comes
    // from the last failure and is server_error if none was recorded.
    mTrackingService.tapTryAgain(
        mTrackingContextRepository.getMyOrderOrigin(),
        "my_order",
        getErrorStringForTracking(mMonetizationError));
    loadData(mOrderStatusType, mFeatureOrigin);
  }

  @Override
  public void onRepeatPurchaseClick(int position) {}

  @Override
  public void start() {}

  /**
   * A missing repository or any exception from the lookup, including a null category, yields an
   * empty string instead of a name.
   */
  public String getCategoryLabel(int categoryId) {
    if (mCategorizationRepository != null) {
      try {
        return mCategorizationRepository.getCategoryForPost(String.valueOf(categoryId)).getName();
      } catch (Exception exception) {
        return "";
      }
    }
    return "";
  }

  /**
   * Joins city names with a comma and space and adds no trailing separator. Cities A, B, C give
   * "A, B, C", one city gives its name alone, and an empty or null list gives an empty string.
   */
  public String getLocationLabel(ArrayList<City> cities) {
    if (cities != null) {
      StringBuilder builder = new StringBuilder();
      for (int i = 0, size = cities.size(); i < size; i++) {
        builder.append(cities.get(i).getName());
        if (i != cities.size() - 1) {
          builder.append(", ");
        }
      }
      return builder.toString();
    }
    return "";
  }

  public String getCountry() {
    // The country is fetched twice, once for the null check and once for its name; either null
    // yields an empty string.
    return mCountryRepository != null && mCountryRepository.getCountry() != null
        ? mCountryRepository.getCountry().getName()
        : "";
  }

  @Override
  public void stop() {
    // Disposes the use case that loadData executes; start does nothing, so work begins only
    // through loadData.
    mGetUserOrdersUseCase.dispose();
  }

  private void sendTrackingError() {

    mTrackingService.trackError(
        mTrackingContextRepository.getMyOrderOrigin(),
        "my_order",
        getErrorStringForTracking(mMonetizationError));
  }

  private String getErrorStringForTracking(MonetizationError monetizationError) {
    // NETWORK gives network_error; API_FAILURE, UNKNOWN and null all give server_error, since
    // equals on the constant is false for null.
    String networkError = "network_error";
    String serverError = "server_error";
    return MonetizationError.NETWORK.equals(monetizationError) ? networkError : serverError;
  }
}
