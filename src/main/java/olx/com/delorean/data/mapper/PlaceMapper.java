/*
 * Turns a location tree answer into a PlaceTree by handing its inner tree to the injected place
 * description mapper; a null entity or a null inner tree gives an empty PlaceTree instead of
 * failing.
 */
package olx.com.delorean.data.mapper;

import java.util.ArrayList;

import olx.com.delorean.data.entity.location_tree.PlaceTreeEntity;
import olx.com.delorean.domain.entity.location.PlaceTree;
import olx.com.delorean.domain.mapper.Mapper;

public class PlaceMapper extends Mapper<PlaceTreeEntity, PlaceTree> {

    private final PlaceDescriptionMapper placeDescriptionMapper;

    public PlaceMapper(PlaceDescriptionMapper placeDescriptionMapper) {
        this.placeDescriptionMapper = placeDescriptionMapper;
    }

    @Override
    public PlaceTree map(PlaceTreeEntity entity) {
        if (entity == null || entity.getPlaceTree() == null) {
            return new PlaceTree(new ArrayList<>());
        }
        return new PlaceTree(placeDescriptionMapper.map(entity.getPlaceTree()));
    }
}
