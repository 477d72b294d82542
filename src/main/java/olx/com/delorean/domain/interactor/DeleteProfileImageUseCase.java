/*
 * Deletes a profile image as a tracked use case. It passes the image id from Params to the profile
 * repository and returns that repository's Boolean Observable.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.ProfileRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class DeleteProfileImageUseCase extends TrackedUseCase<Boolean, DeleteProfileImageUseCase.Params> {
  private final ProfileRepository profileRepository;

  DeleteProfileImageUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, InteractionsService interactionsService,
      ProfileRepository profileRepository) {
    super(threadExecutor, postExecutionThread, interactionsService);
    this.profileRepository = profileRepository;
  }

  @Override protected Observable<Boolean> buildUseCaseObservable(Params params) {
    // params must not be null. The id itself is passed on without any check.
    return profileRepository.deleteImage(params.imageId);
  }

  public static final class Params {

    /**
     * This field has no getter, so only the enclosing use case reads the id.
     */
    private final String imageId;

    public Params(String imageId) {
      this.imageId = imageId;
    }
  }
}
