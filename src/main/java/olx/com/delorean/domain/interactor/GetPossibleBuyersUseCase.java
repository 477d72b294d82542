/*
 * Use case that asks the ads repository for the users linked to an ad. It takes the ad id from an
 * immutable Params object and reports through TrackedUseCase via the interactions service.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import java.util.List;

import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.AdsRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Tracked use case that lists users for the adId given in Params.
 */
public class GetPossibleBuyersUseCase extends TrackedUseCase<List<User>, GetPossibleBuyersUseCase.Params> {

    private final AdsRepository adsRepository;

    /**
     * Package-private, so construction goes through same-package code such as its factory.
     */
    GetPossibleBuyersUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
            InteractionsService interactions, AdsRepository adsRepository) {
        super(threadExecutor, postExecutionThread, interactions);
        this.adsRepository = adsRepository;
    }

    /**
     * adId goes to the repository unchecked. A null params throws NullPointerException.
     */
    @Override
    protected Observable<List<User>> buildUseCaseObservable(Params params) {
        return this.adsRepository.getPossibleBuyers(params.adId);
    }

    /**
     * Final class with one final field, so a Params value cannot change after it is built and can
     * be reused across executions.
     */
    public static final class Params {

        private final String adId;

        public Params(String adId) {
            this.adId = adId;
        }

    }
}
