/*
 * Turns text the user has typed into place suggestions by passing it straight to
 * PlaceRepository.getSuggestions and returning the repository's list stream as the result.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import java.util.List;

import olx.com.delorean.domain.entity.location.PlaceDescription;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.PlaceRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class PlaceSuggestionsUseCase extends TrackedUseCase<List<PlaceDescription>, PlaceSuggestionsUseCase.Params> {

    private final PlaceRepository repo;

    PlaceSuggestionsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InteractionsService interactionsService, PlaceRepository repo) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.repo = repo;
    }

    @Override
    protected Observable<List<PlaceDescription>> buildUseCaseObservable(Params params) {
        // The input reaches the repository exactly as stored, with no trimming, length check or
        // null check here, so empty or null text goes through unchanged.
        return repo.getSuggestions(params.userInput);
    }

    public static class Params {
        private final String userInput;

        /**
         * forUserInput is an alias for this constructor; both produce the same immutable holder.
         */
        public Params(String userInput) {
            this.userInput = userInput;
        }

        public static Params forUserInput(String userInput) {
            return new Params(userInput);
        }
    }
}
