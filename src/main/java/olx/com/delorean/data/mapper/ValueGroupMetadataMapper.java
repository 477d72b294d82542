/*
 * Builds a three-level lookup from value-group metadata entries. Each entry's id maps to a map
 * with the single key SELECT_FULLSCREEN, which holds that entry's groups converted to ValueGroup
 * and keyed by name.
 */
package olx.com.delorean.data.mapper;

import java.util.HashMap;
import java.util.Map;

import olx.com.delorean.data.entity.BaseListDataEntity;
import olx.com.delorean.data.entity.category_metadata.ValueGroupEntity;
import olx.com.delorean.data.entity.category_metadata.ValueGroupMetadataEntry;
import olx.com.delorean.domain.entity.category.ValueGroup;
import olx.com.delorean.domain.mapper.Mapper;

/**
 * Keys the value groups by category id, then by meta slug, then by group name.
 */
public class ValueGroupMetadataMapper
    extends Mapper<BaseListDataEntity<ValueGroupMetadataEntry>, Map<String, Map<String, Map<String, ValueGroup>>>> {

  @Override public Map<String, Map<String, Map<String, ValueGroup>>> map(
      BaseListDataEntity<ValueGroupMetadataEntry> input) {
    Map<String, Map<String, Map<String, ValueGroup>>> finalMap = new HashMap<>();
    // Null input or null data returns an empty map, never null.
    if (input == null || input.data == null) {
      return finalMap;
    }
    // A repeated entry id replaces the earlier map. For example, entry "5" with values {"brand":
    // g} gives {"5": {SELECT_FULLSCREEN: {"brand": ValueGroup(g.defKey, g.values)}}}.
    for (ValueGroupMetadataEntry entry : input.data) {
      Map<String, Map<String, ValueGroup>> slugMap = new HashMap<>();
      slugMap.put(ValueGroupMetadataEntry.SELECT_FULLSCREEN, getValueGroupMap(entry.values));
      finalMap.put(entry.id, slugMap);
    }
    return finalMap;
  }

  private Map<String, ValueGroup> getValueGroupMap(Map<String, ValueGroupEntity> entities) {
    Map<String, ValueGroup> valueGroups = new HashMap<>();
    // A null values map gives an empty group map.
    if (entities != null) {
      for (Map.Entry<String, ValueGroupEntity> entry : entities.entrySet()) {
        valueGroups.put(entry.getKey(), new ValueGroup(entry.getValue().defKey, entry.getValue().values));
      }
    }
    return valueGroups;
  }
}
