/*
 * Builds a lookup of slider metadata keyed first by entity id and then by the key inside each
 * entity's slider map. Each slider is decorated with translations and a number format taken from a
 * separate extra-data map that uses the same slider keys. The sliders are changed in place, so the
 * inner maps returned are the same objects the input entities hold.
 */
package olx.com.delorean.data.mapper;

import androidx.core.util.Pair;

import java.util.HashMap;
import java.util.Map;

import olx.com.delorean.data.entity.BaseListDataEntity;
import olx.com.delorean.data.entity.category_metadata.SliderMetadataEntity;
import olx.com.delorean.domain.entity.filter.search_fields.SliderExtraData;
import olx.com.delorean.domain.entity.filter.search_fields.SliderMetadata;
import olx.com.delorean.domain.mapper.Mapper;

public class SliderMetadataMapper extends Mapper<Pair<BaseListDataEntity<SliderMetadataEntity>, Map<String, SliderExtraData>>, Map<String, Map<String, SliderMetadata>>> {

    public SliderMetadataMapper() {
    }

    @Override
    public Map<String, Map<String, SliderMetadata>> map(Pair<BaseListDataEntity<SliderMetadataEntity>, Map<String, SliderExtraData>> response) {
        BaseListDataEntity<SliderMetadataEntity> sliderList = response.first;
        Map<String, SliderExtraData> sliderExtraDataList = response.second;
        Map<String, Map<String, SliderMetadata>> sliderList2 = new HashMap<>();

        // A null list yields an empty map, and entities without slider metadata are left out
        // entirely.
        if (sliderList != null) {
            for (SliderMetadataEntity sliderMetadataEntity : sliderList.data) {
                if (sliderMetadataEntity.sliderMetadata != null) {
                    addBaseAttributes(sliderExtraDataList, sliderMetadataEntity);
                    // A repeated id overwrites the earlier entry, because the HashMap keeps the
                    // last value put for a key.
                    sliderList2.put(sliderMetadataEntity.id, sliderMetadataEntity.sliderMetadata);
                }
            }
        }
        return sliderList2;
    }

    private void addBaseAttributes(Map<String, SliderExtraData> sliderExtraDataList, SliderMetadataEntity sliderMetadataEntity) {
        // A null extra-data map leaves the sliders undecorated but still included. Otherwise every
        // key of the entity's slider map needs an entry in sliderExtraDataList, because the result
        // of get is dereferenced directly. For example, slider key "price" takes its translations
        // and numberFormat from sliderExtraDataList.get("price").
        if (sliderExtraDataList != null) {
            for (Map.Entry<String, SliderMetadata> entry : sliderMetadataEntity.sliderMetadata.entrySet()) {
                entry.getValue().translations = sliderExtraDataList.get(entry.getKey()).translations;
                entry.getValue().numberFormat = sliderExtraDataList.get(entry.getKey()).numberFormat;
            }
        }
    }
}
