/*
 * Wraps the uploader's callback-based loadImage in an RxJava Observable and reports the outcome to
 * TrackingService. Each subscription starts a new loadImage call. reportError emits a result
 * holding the photo id and URL, onFailure records an error code and time, and onFailureDetail
 * emits an error result with its details.
 */
package olx.com.delorean.services.upload;

import com.syletia.apollo.Apollo;
import com.syletia.api.ErrorReporter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.concurrent.atomic.AtomicLong;

import olx.com.delorean.domain.entity.photo.UploadPhotoResult;
import olx.com.delorean.domain.entity.photo.UploadedPhoto;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.service.UploadService;

public class PhotoUploadService implements UploadService {

  private final Apollo uploader;
  private final TrackingService trackingService;

  public PhotoUploadService(Apollo uploader, TrackingService trackingService) {
    this.uploader = uploader;
    this.trackingService = trackingService;
  }

  @Override public Observable<UploadPhotoResult> upload(final String filePath, final int maxSize) {
    // The start time is taken when upload() is called, not at subscription, so the reported
    // durations include any delay before subscribing.
    final double startTime = System.currentTimeMillis();
    // -1 marks "no failure recorded"; AtomicLong lets the anonymous callbacks update these
    // captured locals.
    final AtomicLong errorCode = new AtomicLong(-1L);
    final AtomicLong errorTime = new AtomicLong(-1L);
    return Observable.create(new ObservableOnSubscribe<UploadPhotoResult>() {
      @Override public void subscribe(final ObservableEmitter<UploadPhotoResult> emitter) {
        uploader.loadImage(filePath, maxSize, new ErrorReporter() {
          @Override public void reportError(String photoId, String photoUrl) {
            UploadedPhoto uploadedPhoto = new UploadedPhoto();
            uploadedPhoto.setId(photoId);
            uploadedPhoto.setUrl(photoUrl);
            emitter.onNext(new UploadPhotoResult(uploadedPhoto));
            // Example: a start at 1000, onFailure at 1300 and reportError at 2000 report the
            // stored code, 300 and 1000. With no earlier onFailure, the code is -1 and the second
            // value is -1 minus startTime.
            trackingService.uploadPhoto(true, errorCode.get(), errorTime.get() - startTime,
                System.currentTimeMillis() - startTime);
          }

          // Only records the code and time and emits nothing; a later call overwrites both.
          @Override public void onFailure(int start) {
            errorCode.set(start);
            errorTime.set(System.currentTimeMillis());
          }

          // The error result carries the code, the file path and the size, and its duration is
          // also measured from startTime.
          @Override public void onFailureDetail(int errorCode, int size, String errorResponse) {
            UploadPhotoResult uploadPhotoResult = new UploadPhotoResult(errorResponse);
            uploadPhotoResult.getErrorDetails().setErrorCode(errorCode);
            uploadPhotoResult.getErrorDetails().setFilePath(filePath);
            uploadPhotoResult.getErrorDetails().setSize(size);
            emitter.onNext(uploadPhotoResult);
            trackingService.uploadError(true, size, System.currentTimeMillis() - startTime);
          }
        });
      }
    });
  }
}
