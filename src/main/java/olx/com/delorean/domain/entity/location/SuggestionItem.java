/*
 * Pairs a suggested place with the text the user typed and routes the pair to the visitor's
 * SuggestionItem overload. mapToSuggestionItem builds one row per place, all sharing the same
 * input, and returns an empty list when places is null.
 */
package olx.com.delorean.domain.entity.location;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of a place suggested for what the user typed.
 */
public class SuggestionItem implements LocationVisitable {

    private final PlaceDescription placeDescription;
    /**
     * Not final, unlike the place, so the typed text can be replaced after the row is built.
     */
    private String userInput;

    public SuggestionItem(PlaceDescription placeDescription, String userInput) {
        this.placeDescription = placeDescription;
        this.userInput = userInput;
    }

    public static List<SuggestionItem> mapToSuggestionItem(List<PlaceDescription> places, String userInput) {
        List<SuggestionItem> items = new ArrayList<>();
        if (places != null) {
            for (PlaceDescription place : places) {
                items.add(new SuggestionItem(place, userInput));
            }
        }
        return items;
    }

    public PlaceDescription getPlaceDescription() {
        return placeDescription;
    }

    public String getUserInput() {
        return userInput;
    }

    public void setUserInput(String userInput) {
        this.userInput = userInput;
    }

    @Override
    public void visitLocation(LocationVisitor visitor) {
        visitor.accept(this);
    }
}
