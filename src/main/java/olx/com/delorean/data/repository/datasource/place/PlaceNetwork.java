/*
 * Fetches place trees, paths and suggestions from PlaceClient and turns the returned entities into
 * domain objects. Each lookup chains a map onto the client's Observable, so the mapper runs once
 * per emitted entity. Any exception the mapper throws reaches subscribers as onError. Trees and
 * paths go through PlaceMapper; suggestions are unwrapped from their container entity and passed
 * to PlaceSuggestionMapper.
 */
package olx.com.delorean.data.repository.datasource.place;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import olx.com.delorean.data.entity.PlaceSuggestionsTreeEntity;
import olx.com.delorean.data.entity.location_tree.PlaceTreeEntity;
import olx.com.delorean.data.mapper.PlaceMapper;
import olx.com.delorean.data.mapper.PlaceSuggestionMapper;
import olx.com.delorean.data.net.PlaceClient;
import olx.com.delorean.domain.entity.location.PlaceDescription;
import olx.com.delorean.domain.entity.location.PlaceTree;
import olx.com.delorean.domain.repository.PlaceRepository;

/**
 * {@link PlaceRepository} implementation that asks {@link PlaceClient} for the data.
 */

public class PlaceNetwork implements PlaceRepository {

  /**
   * Turns each PlaceTreeEntity into a PlaceTree for every tree and path call.
   */
  private final PlaceMapper placeMapper;
  /**
   * Maps the suggestion list pulled out of the suggestions container.
   */
  private final PlaceSuggestionMapper placeSuggestionMapper;
  /**
   * Source of every remote call; this class adds no caching or retries of its own.
   */
  private final PlaceClient placeClient;

  public PlaceNetwork(PlaceMapper placeMapper, PlaceSuggestionMapper placeSuggestionMapper,
                      PlaceClient placeClient) {
    this.placeMapper = placeMapper;
    this.placeSuggestionMapper = placeSuggestionMapper;
    this.placeClient = placeClient;
  }

  @Override
  public Observable<PlaceTree> getTree() {
    // Nothing is converted here yet; the mapping runs when PlaceClient's Observable emits, on
    // whatever thread it emits on.
    return placeClient.getTree().map(new Function<PlaceTreeEntity, PlaceTree>() {
      @Override
      public PlaceTree apply(PlaceTreeEntity placeTreeEntity) throws Exception {
        return placeMapper.map(placeTreeEntity);
      }
    });
  }

  @Override
  public Observable<PlaceTree> getTree(long id) {
    return placeClient.getTree(id).map(new Function<PlaceTreeEntity, PlaceTree>() {
      @Override
      public PlaceTree apply(PlaceTreeEntity placeTreeEntity) throws Exception {
        return placeMapper.map(placeTreeEntity);
      }
    });
  }

  @Override
  public Observable<PlaceTree> getPath(double lat, double lon, boolean isPosting) {
    // Only the coordinates are sent; isPosting never reaches the client.
    return placeClient.getPath(lat, lon).map(new Function<PlaceTreeEntity, PlaceTree>() {
      @Override
      public PlaceTree apply(PlaceTreeEntity placeTreeEntity) throws Exception {
        return placeMapper.map(placeTreeEntity);
      }
    });
  }

  @Override
  public Observable<PlaceTree> getPath(long id) {
    // Path by location id, mapped the same way as the coordinate path.
    return placeClient.getPath(id).map(new Function<PlaceTreeEntity, PlaceTree>() {
      @Override
      public PlaceTree apply(PlaceTreeEntity entity) throws Exception {
        return placeMapper.map(entity);
      }
    });
  }

  @Override
  public Observable<List<PlaceDescription>> getSuggestions(String text) {
    return placeClient.getSuggestions(text).map(new Function<PlaceSuggestionsTreeEntity, List<PlaceDescription>>() {
      @Override
      public List<PlaceDescription> apply(PlaceSuggestionsTreeEntity entity) throws Exception {
        // Unwraps the entity, then its tree, then the list; a null at either step throws inside
        // map and ends the stream with an error.
        return placeSuggestionMapper.map(entity
                .getPlaceSuggesionsTree()
                .getSuggestions());
      }
    });
  }

  @Override
  public void savePlace(List<PlaceDescription> placeDescriptions) {
    throw new RuntimeException("Not implemented");
  }

  @Override
  public List<PlaceDescription> getPlaces() {
    throw new RuntimeException("Not implemented");
  }

  @Override
  public void updateCountryDefinitionIfNeeded(List<PlaceDescription> placeDescriptions) {
    throw new RuntimeException("Not implemented");
  }

  @Override
  public Observable<Void> storeSearchPlaceSelected(PlaceDescription placeDescription) {
    throw new RuntimeException("Not implemented");
  }

  @Override
  public Observable<Void> storePostingPlaceSelected(PlaceDescription placeDescription) {
    throw new RuntimeException("Not implemented");
  }

  @Override
  public PlaceDescription getCountryDefinition() {
    throw new RuntimeException("Not implemented");
  }

  @Override
  public Observable<List<PlaceDescription>> getPreviouslySearchedPlaces() {
    throw new RuntimeException("Not implemented");
  }

  @Override
  public Observable<List<PlaceDescription>> getPreviouslyPostedPlaces() {
    throw new RuntimeException("Not implemented");
  }
}
