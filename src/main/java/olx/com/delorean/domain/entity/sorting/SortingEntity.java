/*
 * Specializes ApiMetadataResponse with a map from String keys to ValueGroup as its first type
 * argument and DefaultSorting as its second.
 */
package olx.com.delorean.domain.entity.sorting;

import java.util.Map;

import olx.com.delorean.domain.entity.ApiMetadataResponse;
import olx.com.delorean.domain.entity.category.ValueGroup;

public class SortingEntity extends ApiMetadataResponse<Map<String, ValueGroup>, DefaultSorting> {

}
