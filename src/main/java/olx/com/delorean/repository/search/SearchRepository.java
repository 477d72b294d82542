/*
 * Serves search suggestions and location lookups for the search screen, passing most location work
 * through to AutocompleteService. Text suggestions branch on the term. An empty term yields recent
 * saved searches plus top categories, built locally. Any other term fetches remote autocomplete
 * suggestions and splices matching saved searches into the places the response marks. Saved
 * searches are written and deleted synchronously through SavedSearchStorage, and the returned
 * Observable only completes. The repository also keeps mutable screen state: the user input, the
 * visible suggestions and the backend version from the last autocomplete response. One instance
 * therefore carries that state between calls.
 */
package olx.com.delorean.repository.search;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.letgo.ar.R;

import olx.com.delorean.domain.entity.AutocompleteSuggestion;
import olx.com.delorean.domain.entity.GetAutocompleteResponse;
import olx.com.delorean.domain.entity.autocomplete.LocationQuery;
import olx.com.delorean.domain.entity.category.Category;
import olx.com.delorean.domain.entity.location.LocationSuggestion;
import olx.com.delorean.domain.entity.search.SavedSearch;
import olx.com.delorean.domain.entity.search.SearchCategory;
import olx.com.delorean.domain.entity.search.Suggestion;
import olx.com.delorean.domain.entity.search.SuggestionType;
import olx.com.delorean.domain.repository.AutocompleteService;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.SearchService;
import olx.com.delorean.domain.searchexp.entity.TopCategories;
import olx.com.delorean.domain.searchexp.entity.TopCategory;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;
import olx.com.delorean.domain.utils.Pair;
import olx.com.delorean.mapping.search.AutocompleteSuggestionMapper;
import olx.com.delorean.mapping.search.SavedSearchMapper;
import olx.com.delorean.mapping.search.SearchCategoryMapper;
import olx.com.delorean.mapping.search.SuggestionMapper;
import olx.com.delorean.services.savedsearch.SavedSearchStorage;
import olx.com.delorean.util.StringUtils2;

public class SearchRepository implements SearchService {

  private final AutocompleteService autocompleteService;
  private final AutocompleteSuggestionMapper autocompleteSuggestionMapper;
  private final SuggestionMapper recentSearchMapper;
  private final SavedSearchMapper savedSearchMapper;
  private final SearchCategoryMapper searchCategoryMapper;
  private final SavedSearchStorage savedSearchStorage;
  private final SearchExperienceContextRepository searchExperienceContextRepository;

  /**
   * Read once in the constructor; getSubcategories keeps emitting this same list afterwards.
   */
  private final List<Category> subcategories;
  private final Context context;

  /**
   * Set as a side effect of each autocomplete response and stays null until the first one arrives;
   * getBackendVersion falls back while it is empty.
   */
  private String backendVersion;
  /**
   * Plain holders for the caller; they stay null until their setters are called.
   */
  private List<Suggestion> visibleSuggestions;
  private String userInput;

  public SearchRepository(AutocompleteService autocompleteService,
      AutocompleteSuggestionMapper autocompleteSuggestionMapper,
      SuggestionMapper recentSearchMapper,
      SavedSearchMapper savedSearchMapper,
      SavedSearchStorage savedSearchStorage,
      SearchCategoryMapper searchCategoryMapper,
      SearchExperienceContextRepository searchExperienceContextRepository,
      CategorizationRepository categorizationRepository,
      Context context) {
    this.autocompleteService = autocompleteService;
    this.autocompleteSuggestionMapper = autocompleteSuggestionMapper;
    this.recentSearchMapper = recentSearchMapper;
    this.savedSearchMapper = savedSearchMapper;
    this.searchCategoryMapper = searchCategoryMapper;
    this.savedSearchStorage = savedSearchStorage;
    this.searchExperienceContextRepository = searchExperienceContextRepository;
    this.subcategories = categorizationRepository.getSubcategoriesForSearch();
    this.context = context;
  }

  /**
   * Returns suggestions for the specified search term: local ones for an empty term, remote
   * autocomplete suggestions otherwise.
   *
   * @param searchTerm text to search
   * @param version    suggestions version sent to the backend
   * @return text suggestions
   */
  @Override
  public Observable<Pair<LocationQuery, List<Suggestion>>> getSuggestions(String searchTerm,
      String version) {
    Observable<Pair<LocationQuery, List<Suggestion>>> rtn;
    // A term whose trimmed length is zero, such as "   ", counts as empty and never reaches the
    // network.
    if (StringUtils2.trimmedLength(searchTerm) < 1) {
      // Special case: empty search; offer recent searches followed by popular top categories
      rtn = recentSearchSuggestions(searchTerm);
    } else { // Not an empty search; so return normal autocomplete suggestions
      rtn = fetchAutocompleteSuggestions(searchTerm, version);
    }
    return rtn;
  }

  @Override
  public Observable<List<LocationSuggestion>> getLocationSuggestions(String term) {
    return autocompleteService.getAutocompleteLocations(term);
  }

  @Override
  public Observable<List<LocationSuggestion>> getLocationSuggestions(Double lat, Double lon) {
    return autocompleteService.getPathLocations(lat, lon);
  }

  @Override
  public Observable<List<LocationSuggestion>> getLocationSuggestions(Long place) {
    return autocompleteService.getPathLocations(place);
  }

  @Override
  public Observable<List<LocationSuggestion>> getPopularLocations(String term) {
    return autocompleteService.getPopularLocations(term);
  }

  @Override
  public Observable<List<LocationSuggestion>> getRecentSearchLocations(String term) {
    // Pairs one recent list with one popular list. The recent source emits a single list, so at
    // most one combined list comes out.
    return Observable.zip(autocompleteService.getRecentSearchLocations(),
                 autocompleteService.getPopularLocations(term),
                 new BiFunction<List<LocationSuggestion>, List<LocationSuggestion>, List<LocationSuggestion>>() {
                   @Override
                   public List<LocationSuggestion> apply(List<LocationSuggestion> recentSearchLocations,
                       List<LocationSuggestion> popularLocations)
                       throws Exception {
                     // The capacity is the sum of both sizes, skipping null lists. E.g. 2 recent
                     // and 5 popular give a 7-element list with the recent ones first.
                     int size = 0;
                     if (recentSearchLocations != null) {
                       for (LocationSuggestion recentSearchLocation : recentSearchLocations) {
                         // Marks the recent entries in place so they can be told apart from
                         // popular ones in the merged list.
                         recentSearchLocation.setLocationHolderType(LocationSuggestion.LocationHolderType.SAVED_LOCATION);
                       }
                       size += recentSearchLocations.size();
                     }
                     if (popularLocations != null) {
                       size += popularLocations.size();
                     }
                     List<LocationSuggestion> suggestions = new ArrayList<>(size);
                     if (recentSearchLocations != null) {
                       suggestions.addAll(recentSearchLocations);
                     }
                     if (popularLocations != null) {
                       suggestions.addAll(popularLocations);
                     }
                     return suggestions;
                   }
                 });
  }

  @Override
  public Observable<List<LocationSuggestion>> getRecentPostingLocations() {
    return autocompleteService.getRecentPostingLocations();
  }

  @Override
  public Observable<Void> delete(Suggestion suggestion) {
    // The delete runs immediately when the method is called, not on subscription; the returned
    // Observable only signals completion.
    savedSearchStorage.delete(savedSearchMapper.toSavedSearch(suggestion));
    return emptyResult();
  }

  @Override
  public Observable<Void> saveOrUpdate(SavedSearch search) {
    savedSearchStorage.save(search);
    return emptyResult();
  }

  @Override
  public Observable<Void> saveOrUpdate(Suggestion suggestion) {
    final SavedSearch where = savedSearchMapper.toSavedSearch(suggestion);
    // The empty result of the inner call is discarded; the save has already happened by then.
    saveOrUpdate(where);
    return emptyResult();
  }

  /**
   * Emits no items, only onComplete, and skips even that if the subscriber has already disposed.
   */
  private Observable<Void> emptyResult() {
    return Observable.create(new ObservableOnSubscribe<Void>() {
      @Override
      public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
        if (!emitter.isDisposed()) {
          emitter.onComplete();
        }
      }
    });
  }

  //region private helpers

  /**
   * Fetches remote autocomplete suggestions for the term and merges in the matching saved
   * searches.
   *
   * @param searchTerm the original search terms, from SearchInput
   * @param version    suggestions version sent to the backend
   * @return the autocomplete suggestions
   */
  private Observable<Pair<LocationQuery, List<Suggestion>>> fetchAutocompleteSuggestions(String searchTerm, String version) {
    // Each autocomplete response is turned into a pair of its location query and merged suggestion
    // list.
    return autocompleteService.getAutocompleteSuggestions(searchTerm, version).map((GetAutocompleteResponse autocompleteResponse) -> buildAutocompletePair(searchTerm, autocompleteResponse));
  }

  private Pair<LocationQuery, List<Suggestion>> buildAutocompletePair(String searchTerm, final GetAutocompleteResponse autocompleteResponse) throws Exception {
    Pair<LocationQuery, List<Suggestion>> autocompletePair;
    // Saved searches are matched against the raw term, while the suggestions carry the response's
    // userQuery.
    List<SavedSearch> savedSearches = savedSearchStorage.getSavedSearches(searchTerm);
    backendVersion = autocompleteResponse.getData().getVersion();
    final Set<Suggestion> suggestions = mapAutocompleteSuggestions(autocompleteResponse.getData().getSuggestions(),
                                                                   savedSearches,
                                                                   autocompleteResponse.getData().getUserQuery());
    // The suggestions are copied out of the LinkedHashSet, so they keep insertion order. Entries
    // equal under Suggestion's equality appear only once.
    autocompletePair = new Pair<>(autocompleteResponse.getData().getQuery(), new ArrayList<>(suggestions));
    return autocompletePair;
  }

  /**
   * Returns at most size entries, fewer if fewer top categories exist, and an empty list when
   * there are none. E.g. size 3 with 2 categories gives 2 suggestions.
   */
  private List<Suggestion> topCategorySuggestions(int size) {
    final TopCategories topCategories =
        searchExperienceContextRepository.getSearchExperienceHomeContext().getTopCategories();

    final List<Suggestion> categories = new ArrayList<>(size);
    if (topCategories != null) {
      int idx = 0;
      while (size > idx && idx < topCategories.getTopCategories().size()) {
        final TopCategory topCategory = topCategories.get(idx);
        // The category id fills both id slots of the suggestion, with no subtitle.
        categories.add(new Suggestion(topCategory.getName(), "", topCategory.getId(), topCategory.getId(), false, SuggestionType.TOP_CATEGORY, R.drawable.ic_history));
        ++idx;
      }
    }

    return categories;
  }

  /**
   * Maps the autocomplete suggestions, adding saved searches where the response holds a saved
   * search entry. The entry's count and a saved search offset select which saved searches go in.
   *
   * @param autocompleteSuggestions the raw suggestion data
   * @param recentSearches          the saved search items
   * @param userQuery               the query set on every suggestion
   * @return the suggestions in insertion order
   */
  private final Set<Suggestion> mapAutocompleteSuggestions(List<AutocompleteSuggestion> autocompleteSuggestions, List<SavedSearch> recentSearches, String userQuery) {
    // Insertion order is kept so the suggestions stay in the response's sequence with the saved
    // searches at their marked slots.
    final Set<Suggestion> suggestions = new LinkedHashSet<>();
    int savedSearchOffset = 0;

    for (AutocompleteSuggestion autocompleteSuggestion : autocompleteSuggestions) {
      autocompleteSuggestion.setUserQuery(userQuery);
      // The type string is upper-cased with Locale.ROOT so that device locales with special casing
      // rules can't change the letters. valueOf throws IllegalArgumentException for an unknown
      // type. Known types without a case here are dropped.
      final SuggestionType type = SuggestionType.valueOf(autocompleteSuggestion.getType().toUpperCase(java.util.Locale.ROOT));
      switch (type) {
        case AUTOCOMPLETE:
        case DIDYOUMEAN: {
          suggestions.add(autocompleteSuggestionMapper.toSuggestion(autocompleteSuggestion));
          break;
        }
        case SAVED_SEARCH: {
          List<Suggestion> search;
          int count = autocompleteSuggestion.getCount();
          // If count covers every entry left after the offset, the whole saved list is mapped and
          // the offset stays put. Otherwise count entries are taken from the offset, and the
          // offset then advances by count. The subList start is read before the compound
          // assignment runs. E.g. with 5 saved, count 2 takes entries 0 and 1 and leaves the
          // offset at 2; a later count 1 takes entry 2 and leaves it at 3.
          if (count >= recentSearches.size() - savedSearchOffset) {
            search = recentSearchMapper.map(recentSearches);
          } else {
            search = recentSearchMapper.map(recentSearches.subList(savedSearchOffset, (savedSearchOffset += count)));
          }

          suggestions.addAll(search);
          break;
        }
      }
    }
    return suggestions;
  }

  /**
   * Builds the suggestions for an empty search: recent searches followed by popular categories.
   *
   * @param searchTerm the original search terms, from SearchInput
   * @return the recent search + popular category suggestions
   */
  private Observable<Pair<LocationQuery, List<Suggestion>>> recentSearchSuggestions(final String searchTerm) {
    // Built on subscription through Observable.create; the emitter gets exactly one pair, with no
    // completion signal.
    return Observable.create((ObservableEmitter<Pair<LocationQuery, List<Suggestion>>> emitter) -> emitRecentAndPopular(searchTerm, emitter));
  }

  private void emitRecentAndPopular(String searchTerm, ObservableEmitter<Pair<LocationQuery, List<Suggestion>>> emitter) throws Exception {
    List<Suggestion> completions = new ArrayList<>();

    final List<SavedSearch> savedSearches = savedSearchStorage.getSavedSearches(searchTerm);

    // Keeps an empty recent section from showing a lone header.
    if (savedSearches.size() > 0) { // Put a separator before the saved Searches IFF there are any.
      completions.add(new Suggestion(context.getString(R.string.recent_searches), SuggestionType.SEPARATOR));
    }

    // With more than three saved searches, only the first three mapped (the latest) are shown.
    // E.g. 5 saved give the first, second and third.
    if (savedSearches.size() > 3) {
      List<Suggestion> search = recentSearchMapper.map(savedSearches);
      completions.addAll(search.subList(0, 3));
    } else {
      completions.addAll(recentSearchMapper.map(savedSearches));
    }
    // The popular-categories header is always added, even when no top categories are returned.
    // E.g. 5 saved and 4 top categories give header, 3 saved, header, 3 categories: 8 entries in
    // all.
    completions.add(new Suggestion(context.getString(R.string.popular_categories), SuggestionType.SEPARATOR));
    completions.addAll(topCategorySuggestions(3));

    // The query side is null because no autocomplete request was made.
    emitter.onNext(new Pair<>(null, completions));
  }

  //endregion

  //region general use methods

  @Override
  public void setUserInput(String userInput) {
    this.userInput = userInput;
  }

  @Override
  public void setVisibleSuggestions(List<Suggestion> visible) {
    this.visibleSuggestions = visible;
  }

  @Override
  public Observable<List<SearchCategory>> getSubcategories() {
    // Each subscription emits the subcategory list captured at construction, mapped to search
    // categories, with no completion signal.
    return Observable.create(new ObservableOnSubscribe<List<Category>>() {
      @Override
      public void subscribe(ObservableEmitter<List<Category>> emitter) throws Exception {
        if (!emitter.isDisposed()) {
          emitter.onNext(subcategories);
        }
      }
    }).map(new Function<List<Category>, List<SearchCategory>>() {
      @Override
      public List<SearchCategory> apply(List<Category> categories) throws Exception {
        return searchCategoryMapper.map(categories);
      }
    });
  }

  @Override
  public List<Suggestion> getVisibleSuggestions() {
    return visibleSuggestions;
  }

  @Override
  public String getUserInput() {
    return userInput;
  }

  @Override
  public String getBackendVersion() {
    // "0.0" is reported until an autocomplete response has supplied a non-empty version.
    return TextUtils.isEmpty(backendVersion) ? "0.0" : backendVersion;
  }

  @Override
  public String getFrontendVersion() {
    // A fixed value, unrelated to the backend version kept from responses.
    return "2.0";
  }

  @Override
  public String getVersion() {
    return "2.0";
  }
  //endregion
}
