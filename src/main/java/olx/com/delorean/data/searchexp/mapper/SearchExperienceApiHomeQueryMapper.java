/*
 * Builds the string query map for the home feed request from the dev feed version, the user's
 * location and the paging cursor. A named location sends its ids. Unless the A/B test says to send
 * no coordinates, it also sends coordinates taken from the second location argument. A near-me
 * location sends only its own coordinates.
 */
package olx.com.delorean.data.searchexp.mapper;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import olx.com.delorean.domain.entity.location.UserLocation;
import olx.com.delorean.domain.repository.DevUserRepository;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceContext;
import olx.com.delorean.domain.service.ABTestService;

public class SearchExperienceApiHomeQueryMapper {

  public static final String PAGE = "page";
  private static final String LOCATION_PARAMETER = "location";
  private static final String LATITUDE = "latitude";
  private static final String LONGITUDE = "longitude";
  private static final String FIRST_PAGE = "0";
  private static final String VERSION = "version";
  private final DevUserRepository devUserRepository;
  private ABTestService abTestService;

  public SearchExperienceApiHomeQueryMapper(
      DevUserRepository devUserRepository, ABTestService abTestService) {
    this.devUserRepository = devUserRepository;
    this.abTestService = abTestService;
  }

  public Map<String, String> getQueryParams(SearchExperienceContext context,
      UserLocation userLocation, UserLocation userLocationWithCoordinates) {
    Map<String, String> params = new HashMap<>();
    // The version key is added only when the dev repository holds a non-empty value.
    if (!TextUtils.isEmpty(devUserRepository.getHomeFeedVersion())) {
      params.put(VERSION, devUserRepository.getHomeFeedVersion());
    }
    // The ids are stringified and their brackets stripped; if they print as [12, 34], the value
    // sent is 12, 34.
    if (!userLocation.isNearMe()) {
      params.put(LOCATION_PARAMETER,
          String.valueOf(userLocation.getLocationIds()).replace("[", "").replace("]", ""));
      // A latitude or longitude of exactly 0 counts as missing, so no coordinate pair is added.
      if (!abTestService.shouldSendNoCoordinates() && userLocationWithCoordinates != null
          && userLocationWithCoordinates.getLocation().getLatitude() != 0
          && userLocationWithCoordinates.getLocation().getLongitude() != 0) {
        params.put(LATITUDE, String.valueOf(userLocationWithCoordinates.getLocation().getLatitude()));
        params.put(LONGITUDE, String.valueOf(userLocationWithCoordinates.getLocation().getLongitude()));
      }
    } else if (userLocation.getLocation() != null
        && userLocation.getLocation().getLatitude() != 0
        && userLocation.getLocation().getLongitude() != 0) {
      params.put(LATITUDE, String.valueOf(userLocation.getLocation().getLatitude()));
      params.put(LONGITUDE, String.valueOf(userLocation.getLocation().getLongitude()));
    }
    // A null cursor requests page "0"; an empty cursor is not null, so it is sent as is.
    if (context.getCursor() == null) {
      params.put(PAGE, FIRST_PAGE);
    } else {
      params.put(PAGE, context.getCursor());
    }
    return params;
  }

}
