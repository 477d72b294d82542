/*
 * Fetches the counters of one profile from the profile repository, keyed by the id in Params. The
 * executor, post-execution thread and interactions service go to TrackedUseCase as received.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.entity.Counters;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.ProfileRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * {@link UseCase} implementation for getting the counters for a given profile id.
 */
public class GetCountersUseCase extends TrackedUseCase<Counters, GetCountersUseCase.Params> {

  private final ProfileRepository repo;

  GetCountersUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                 InteractionsService service, ProfileRepository repo) {
    super(threadExecutor, postExecutionThread, service);
    this.repo = repo;
  }

  @Override protected Observable<Counters> buildUseCaseObservable(Params params) {
    // Passes the id straight through; a null or empty id is not rejected here.
    return repo.getCounters(params.id);
  }

  /**
   * Holds only the profile id and has no getters, so the id is read only within the enclosing use
   * case.
   */
  public static class Params {
    private final String id;

    public Params(String id) {
      this.id = id;
    }
  }
}
