/*
 * Binds the sorting data to the file sorting.json under the given base directory, with Gson
 * handling conversion through the DiskObject base class.
 */
package olx.com.delorean.data.repository.datasource.sorting;

import com.google.gson.Gson;

import olx.com.delorean.data.cache.DiskObject;
import olx.com.delorean.data.utils.DiskStorageDataSource;
import olx.com.delorean.domain.entity.sorting.SortingEntity;

public class SortingDiskObject extends DiskObject<SortingEntity> {
  private static final String FILE_SORTING = "sorting.json";

  public SortingDiskObject(String baseDir, Gson gson, DiskStorageDataSource diskStorageDataSource) {
    super(SortingEntity.class, baseDir, FILE_SORTING, gson, diskStorageDataSource);
  }

  @Override
  public SortingEntity createDefaultValue() {
    return new SortingEntity();
  }
}
