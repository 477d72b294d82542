/*
 * Picks the sorting options for the category currently set in the search filters. Per-category
 * groups and the default group are read once from the disk object at construction. At query time
 * the category id selects a group, falling back to the default, and the selected sort from the
 * same filters is applied as that group's default value through ValueGroup.changeDefValue.
 */
package olx.com.delorean.data.repository.datasource.sorting;

import java.util.Map;

import olx.com.delorean.domain.entity.category.ICategorization;
import olx.com.delorean.domain.entity.category.ValueGroup;
import olx.com.delorean.domain.entity.sorting.DefaultSorting;
import olx.com.delorean.domain.repository.SortingRepository;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;

public class SortingDataRepository implements SortingRepository {
  private final Map<String, ValueGroup> data;

  private final DefaultSorting metadata;

  private final SearchExperienceContextRepository searchExperienceContextRepository;

  public SortingDataRepository(SortingDiskObject sortingDisk,
                               SearchExperienceContextRepository searchExperienceContextRepository) {
    this.metadata = sortingDisk.getObject().getMetadata();
    // The raw cast lets the stored data be used as a map from category id to ValueGroup.
    this.data = (Map) sortingDisk.getObject().getData();
    this.searchExperienceContextRepository = searchExperienceContextRepository;
  }

  @Override
  public ValueGroup getSortingOptions() {
    ICategorization category = searchExperienceContextRepository.getSearchExperienceFilters().getCategory();
    // With no category, the id used is an empty string, which reaches the default group unless the
    // map holds that key.
    String categoryId = category == null ? "" : category.getId();
    return getSortingOptions(categoryId);
  }

  private ValueGroup getSortingOptions(String categoryId) {
    return getGroup(categoryId);
  }

  private ValueGroup getGroup(String categoryId) {
    // Non overrode categories
    if (!data.containsKey(categoryId)) {
      return ValueGroup.changeDefValue(metadata.defaultSortingGroup,
          searchExperienceContextRepository.getSearchExperienceFilters().getSorting());
    }

    return ValueGroup.changeDefValue(data.get(categoryId),
        searchExperienceContextRepository.getSearchExperienceFilters().getSorting());
  }
}
