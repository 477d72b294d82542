/*
 * Updates a user's profile data through the profile repository as a tracked use case. It sends the
 * id and the EditUserRequest from Params, and emits the User that the repository's Observable
 * returns.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.entity.user.EditUserRequest;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.ProfileRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class EditProfileUseCase extends TrackedUseCase<User, EditProfileUseCase.Params> {
  
  private final ProfileRepository repo;

  EditProfileUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, InteractionsService interactionsService,
      ProfileRepository repo) {
    super(threadExecutor, postExecutionThread, interactionsService);
    this.repo = repo;
  }

  @Override protected Observable<User> buildUseCaseObservable(Params params) {
    // Both values are read from Params's private fields, which is allowed because Params is nested
    // here. Neither value is checked for null.
    return repo.updateProfileData(params.id, params.editUserRequest);
  }

  /**
   * The fields are private with no getters, so only EditProfileUseCase can read them.
   */
  public static class Params {
    private final String id;
    private final EditUserRequest editUserRequest;

    public Params(final String id, final EditUserRequest editUserRequest) {
      this.id = id;
      this.editUserRequest = editUserRequest;
    }
  }
}
