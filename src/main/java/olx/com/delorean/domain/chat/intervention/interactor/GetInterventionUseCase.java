/*
 * Narrows the repository's stream of interventions for all conversations to a stream for one
 * conversation id. Each emission looks up that id and yields the intervention only when the helper
 * judges it valid and the repository reports it unexpired; otherwise it yields an empty Optional.
 * The stream keeps emitting for as long as the repository does.
 */
package olx.com.delorean.domain.chat.intervention.interactor;

import io.reactivex.Flowable;
import olx.com.delorean.domain.chat.UseCase;
import olx.com.delorean.domain.chat.entity.Intervention;
import olx.com.delorean.domain.chat.repository.InterventionRepository;
import olx.com.delorean.domain.chat.utils.InterventionHelper;
import olx.com.delorean.domain.entity.Optional;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;

/**
 * Streams the live intervention of a conversation, when it has one that can be shown.
 */
public class GetInterventionUseCase extends UseCase<Optional<Intervention>, String> {

    private final InterventionRepository interventionRepository;
    /**
     * Decides whether a looked-up intervention may be shown, before the expiry check.
     */
    private final InterventionHelper interventionHelper;

    public GetInterventionUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InterventionRepository interventionRepository, InterventionHelper interventionHelper) {
        super(threadExecutor, postExecutionThread);
        this.interventionRepository = interventionRepository;
        this.interventionHelper = interventionHelper;
    }

    @Override
    protected Flowable<Optional<Intervention>> buildUseCaseObservable(String params) {
        // Every emission from the repository is mapped again, so the result follows changes to any
        // conversation's interventions, not only this one.
        return interventionRepository.getInterventionsWithMetadataObservableForConversations()
                .map(interventions -> {
                    // The use case parameter is the conversation id used as the lookup key.
                    Intervention intervention = interventions.get(params);
                    // Because of the short-circuit and, the expiry check runs only on
                    // interventions the helper accepts. Emitting empty rather than skipping lets
                    // subscribers hide an intervention that has become invalid or expired.
                    return interventionHelper.isValidIntervention(intervention)
                            && !interventionRepository.checkIfInterventionExpired(intervention)
                            ? Optional.of(intervention) : Optional.<Intervention>empty();
                });
    }
}
