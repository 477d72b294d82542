/*
 * Fetches the user packages for one listing-package request through MonetizationRepository. The
 * executor, post-execution thread and interactions service go unchanged to TrackedUseCase. The
 * only work done here is buildUseCaseObservable, which forwards the request held in Params. Params
 * can be made with its constructor or with the with() shorthand, and both do the same.
 */
package olx.com.delorean.domain.interactor.monetizaton;

import io.reactivex.Observable;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.interactor.TrackedUseCase;
import olx.com.delorean.domain.monetization.listings.entity.GetListingPackageRequest;
import olx.com.delorean.domain.monetization.listings.entity.UserPackages;
import olx.com.delorean.domain.repository.MonetizationRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Loads the packages on sale for an ad's place and category.
 */
public class GetListingPackageUseCase extends TrackedUseCase<UserPackages, GetListingPackageUseCase.Params> {

    private final MonetizationRepository monetizationRepository;

    /**
     * Protected, so outside subclasses only code in this package, such as its factory, can create
     * instances.
     */
    protected GetListingPackageUseCase(ThreadExecutor threadExecutor,
                                       PostExecutionThread postExecutionThread,
                                       InteractionsService interactionsService,
                                       MonetizationRepository monetizationRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.monetizationRepository = monetizationRepository;
    }

    @Override
    protected Observable<UserPackages> buildUseCaseObservable(Params params) {
        // The request is passed on unchanged and may be null; a null Params throws
        // NullPointerException here.
        return monetizationRepository.getListingPackages(params.request);
    }

    public static final class Params {

        private final GetListingPackageRequest request;

        public Params(GetListingPackageRequest request) {
            this.request = request;
        }

        public static Params with(GetListingPackageRequest request) {
            return new Params(request);
        }
    }
}
