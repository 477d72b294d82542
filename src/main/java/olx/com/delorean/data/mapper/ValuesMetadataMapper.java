/*
 * Flattens a list of value-metadata entries into nested maps keyed by entry id. Each id points to
 * two groups, "button_carousel" and "button_fixed", and each group maps a key to that key's Value
 * list. For example, entry "c1" with fixed values {"k": [a, b]} and no carousel values gives
 * {"c1": {"button_carousel": {}, "button_fixed": {"k": [a, b]}}}.
 */
package olx.com.delorean.data.mapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import olx.com.delorean.data.entity.BaseListDataEntity;
import olx.com.delorean.data.entity.category_metadata.ValueEntity;
import olx.com.delorean.data.entity.category_metadata.ValueMetadataEntry;
import olx.com.delorean.domain.entity.category.Value;
import olx.com.delorean.domain.mapper.Mapper;

public class ValuesMetadataMapper
    extends Mapper<BaseListDataEntity<ValueMetadataEntry>, Map<String, Map<String, Map<String, List<Value>>>>> {

  @Override public Map<String, Map<String, Map<String, List<Value>>>> map(
      BaseListDataEntity<ValueMetadataEntry> input) {
    Map<String, Map<String, Map<String, List<Value>>>> finalMap = new HashMap<>();
    for (ValueMetadataEntry entry : input.data) {
      Map<String, Map<String, List<Value>>> buttonMap = new HashMap<>();
      Map<String, List<Value>> buttonFixedValues = getStringListMap(entry.buttonFixValues);
      buttonMap.put("button_carousel", getStringListMap(entry.buttonCarouselValues));
      buttonMap.put("button_fixed", buttonFixedValues);
      // If two entries share an id, the later entry replaces the earlier one's groups.
      finalMap.put(entry.id, buttonMap);
    }
    return finalMap;
  }

  /**
   * A null source map gives an empty map rather than null, so both groups are always present. Each
   * stored list is the entity's own values list object, not a new list.
   */
  private Map<String, List<Value>> getStringListMap(Map<String, ValueEntity> entities) {
    Map<String, List<Value>> buttonFixedValues = new HashMap<>();
    if (entities != null) {
      for (Map.Entry<String, ValueEntity> entry : entities.entrySet()) {
        buttonFixedValues.put(entry.getKey(), entry.getValue().values);
      }
    }
    return buttonFixedValues;
  }
}
