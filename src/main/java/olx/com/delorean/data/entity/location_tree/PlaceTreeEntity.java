/*
 * Gson holder for a list of places, read from either a data or a tree JSON field.
 */
package olx.com.delorean.data.entity.location_tree;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaceTreeEntity {

    @SerializedName(value = "data", alternate = "tree")
    private List<PlaceDescriptionEntity> placeTree;

    public List<PlaceDescriptionEntity> getPlaceTree() {
        return placeTree;
    }
}
