/*
 * Uploads one photo: Params holds a file path and a maximum image size, and buildUseCaseObservable
 * passes both unchanged to PhotoRepository.uploadPhoto, whose observable is this use case's
 * result.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.entity.photo.UploadPhotoResult;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.PhotoRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class UploadPhotoUseCase
    extends TrackedUseCase<UploadPhotoResult, UploadPhotoUseCase.Params> {

  private final PhotoRepository photoRepository;

  /**
   * Package-private, so code outside this package gets instances through
   * UploadPhotoUseCase_Factory.
   */
  UploadPhotoUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, InteractionsService interactionsService,
      PhotoRepository photoRepository) {
    super(threadExecutor, postExecutionThread, interactionsService);
    this.photoRepository = photoRepository;
  }

  @Override protected Observable<UploadPhotoResult> buildUseCaseObservable(Params params) {
    // No checks here; a null path or an out-of-range size goes straight to the repository.
    return photoRepository.uploadPhoto(params.filePath, params.maxImageSize);
  }

  /**
   * Immutable holder; forUploadingPhoto gives the same result as the constructor.
   */
  public static final class Params {

    private final String filePath;

    /**
     * Passed as-is to the repository, which decides what the limit means.
     */
    private final int maxImageSize;

    public Params(String filePath, int maxImageSize) {
      this.filePath = filePath;
      this.maxImageSize = maxImageSize;
    }

    public static Params forUploadingPhoto(String filePath, int maxImageSize) {
      return new Params(filePath, maxImageSize);
    }
  }
}
