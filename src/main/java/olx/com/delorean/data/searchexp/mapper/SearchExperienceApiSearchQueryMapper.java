/*
 * Turns a search context, filters and user location into the query map for the search endpoint.
 * Location is handled first. Then come category, free text and each filter, with ranges split into
 * _min and _max keys. Cursor, page size, the user identifier, layout version and sorting follow,
 * in that order. A later put overwrites any earlier one with the same key. Values stay as objects,
 * so numbers and range bounds are not turned into strings here.
 */
package olx.com.delorean.data.searchexp.mapper;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import olx.com.delorean.domain.entity.Range;
import olx.com.delorean.domain.entity.category.Category;
import olx.com.delorean.domain.entity.location.UserLocation;
import olx.com.delorean.domain.repository.DevUserRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceContext;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceFilters;
import olx.com.delorean.domain.service.ABTestService;

public class SearchExperienceApiSearchQueryMapper {

  /**
   * Sent as size on every request; the value is fixed and not read from the context.
   */
  private static final int PAGE_SIZE = 20;

  public static final String CURSOR_PARAMETER = "page";
  private static final String CATEGORY_PARAMETER = "category";
  private static final String QUERY_PARAMETER = "query";
  private static final String LOCATION_PARAMETER = "location";
  private static final String MIN_PARAMETER = "min";
  private static final String MAX_PARAMETER = "max";
  private static final String SIZE_PARAMETER = "size";
  private static final String USER_PARAMETER = "user";
  private static final String LAYOUT_PARAMETER = "layout";
  private static final String SORTING_PARAMETER = "sorting";
  private static final String LATITUDE = "latitude";
  private static final String LONGITUDE = "longitude";

  private final DevUserRepository devUserRepository;
  private final TrackingService trackingService;
  private ABTestService abTestService;

  public SearchExperienceApiSearchQueryMapper(
      DevUserRepository devUserRepository,
      TrackingService trackingService,
      ABTestService abTestService) {
    this.devUserRepository = devUserRepository;
    this.trackingService = trackingService;
    this.abTestService = abTestService;
  }

  public Map<String, Object> getQueryParams(SearchExperienceContext context,
      SearchExperienceFilters filters, UserLocation userLocation,
      UserLocation userLocationWithCoordinates) {
    Map<String, Object> params = new HashMap<>();

    // A named location sends its ids joined without brackets. It adds coordinates from the second
    // location only when the A/B test allows it and both values are nonzero. A near-me location
    // sends its own coordinates instead.
    if (!userLocation.isNearMe()) {
        params.put(LOCATION_PARAMETER,
            String.valueOf(userLocation.getLocationIds()).replace("[", "").replace("]", ""));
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
    // Only the nearest ancestor with a real id is sent; a null category, or a chain of "-1" ids,
    // adds no category key.
    String categoryId = getLastCategoryWithValueId(filters.getCategory());
    if (!TextUtils.isEmpty(categoryId)) {
      params.put(CATEGORY_PARAMETER, categoryId);
    }
    if (!TextUtils.isEmpty(filters.getSearchTerms())) {
      params.put(QUERY_PARAMETER, filters.getSearchTerms());
    }
    // Filter entries are added after category and query, so a filter keyed "category" or "query"
    // replaces those values.
    Set<Map.Entry<String, Object>> entrySet = filters.getParams().entrySet();
    for (Map.Entry<String, Object> filterEntry : entrySet) {
      // A Range with fieldId "price", min 100 and max null adds only price_min=100, since a
      // missing bound is left out.
      if (filterEntry.getValue() instanceof Range) {
        Range range = (Range) filterEntry.getValue();
        if (range.getMinValue() != null) {
          params.put(range.getFieldId() + "_" + MIN_PARAMETER, range.getMinValue());
        }
        if (range.getMaxValue() != null) {
          params.put(range.getFieldId() + "_" + MAX_PARAMETER, range.getMaxValue());
        }
      } else {
        params.put(filterEntry.getKey(), filterEntry.getValue());
      }
    }
    // Unlike the home mapper, a null or empty cursor here sends no page key at all.
    if (!TextUtils.isEmpty(context.getCursor())) {
      params.put(CURSOR_PARAMETER, context.getCursor());
    }
    // These keys are put after the filters, so they win over any filter with the same name.
    params.put(SIZE_PARAMETER, PAGE_SIZE);
    params.put(USER_PARAMETER, trackingService.getHydraIdentifier());
    if (!TextUtils.isEmpty(devUserRepository.getSearchFeedVersion())) {
      params.put(LAYOUT_PARAMETER, devUserRepository.getSearchFeedVersion());
    }
    if (!TextUtils.isEmpty(filters.getSorting())) {
      params.put(SORTING_PARAMETER, filters.getSorting());
    }
    return params;
  }

  /**
   * Returns the id of the nearest ancestor with a real id, or null when the category is null or
   * the walk ends without finding one.
   */
  private String getLastCategoryWithValueId(Category category) {
    if (category != null) {
      Category lastCategory = getLastCategoryWithValue(category);
      return lastCategory != null ? lastCategory.getId() : null;
    }
    return null;
  }

  // Walks up to the nearest category that has a real id (not "-1").
  private Category getLastCategoryWithValue(Category category) {
    // For a child "-1" under a parent "84", the loop steps once and returns the parent; if
    // getParent yields null, the result is null.
    while (category != null && category.getId().equals("-1")) {
      category = (Category) category.getParent();
    }
    return category;
  }
}
