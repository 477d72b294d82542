/*
 * Uploads a photo file and returns an Observable of UploadPhotoResult, choosing per call between
 * an UploadService delegate and a local path. The local path reads the EXIF rotation, decodes a
 * subsampled bitmap, scales its longer side to maxSize, rotates it and encodes it as WEBP. It then
 * posts the bytes as the multipart part "file" through PhotoClient, subscribing on a new thread
 * and observing on the main thread. Success and failure both report sizes and timings to
 * TrackingService. An API error becomes a result carrying error details, and any other error
 * reaches the subscriber.
 */
package olx.com.delorean.data.repository.datasource.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import olx.com.delorean.data.Constants;
import olx.com.delorean.data.net.PhotoClient;
import olx.com.delorean.domain.entity.ApiDataResponse;
import olx.com.delorean.domain.entity.exception.PanameraApiException;
import olx.com.delorean.domain.entity.photo.UploadPhotoResult;
import olx.com.delorean.domain.entity.photo.UploadedPhoto;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.PhotoRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.service.UploadService;

@Instrumented
public class PhotoNetwork implements PhotoRepository {

  private final PhotoClient photoClient;
  private final LogService logService;
  private final ABTestService abTestService;
  private final UploadService uploadService;
  private final TrackingService trackingService;

  public PhotoNetwork(PhotoClient photoClient, LogService logService, ABTestService abTestService,
      UploadService uploadService, TrackingService trackingService) {
    this.photoClient = photoClient;
    this.logService = logService;
    this.abTestService = abTestService;
    this.uploadService = uploadService;
    this.trackingService = trackingService;
  }

  @Override public Observable<UploadPhotoResult> uploadPhoto(final String filePath,
      final int maxSize) {
    // The flag is read on every call, so a change applies from the next upload.
    if (abTestService.shouldUseApolloSDK()) {
      return uploadPhotoWithApollo(filePath, maxSize);
    } else {
      return uploadPhotoWithMaxSize(filePath, maxSize);
    }
  }

  private Observable<UploadPhotoResult> uploadPhotoWithMaxSize(final String filePath,
      final int maxSize) {
    final File file = new File(filePath);
    // Compression runs synchronously on the calling thread here; timing it between startTime and
    // compressEndTime separates compression time from the total.
    final double startTime = System.currentTimeMillis();
    final RequestBody requestBody = getCompressedImageRequestBody(filePath, maxSize);
    final double compressEndTime = System.currentTimeMillis();
    logService.log(filePath);

    // When the image cannot be decoded or compressed, no request is made and a single result built
    // from an empty string is emitted, without a call to onComplete.
    if (requestBody == null) {
      return Observable.create(new ObservableOnSubscribe<UploadPhotoResult>() {
        @Override public void subscribe(ObservableEmitter<UploadPhotoResult> emitter) throws Exception {
          emitter.onNext(new UploadPhotoResult(""));
        }
      });
    }

    // Stays -1 if the length cannot be read, and that value is then passed to tracking.
    long size = -1;

    try {
      size = requestBody.contentLength();
    } catch (IOException | NullPointerException ignored) {

    }

    final MultipartBody.Part fileToUpload =
        MultipartBody.Part.createFormData("file", file.getName(), requestBody);

    final long finalSize = size;
    return photoClient.uploadPhoto(fileToUpload)
                      .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                      .observeOn(AndroidSchedulers.mainThread())
                      .map(new Function<ApiDataResponse<UploadedPhoto>, UploadPhotoResult>() {
                        @Override
                        public UploadPhotoResult apply(ApiDataResponse<UploadedPhoto> uploadedPhoto)
                            throws Exception {
                          // Reports compression time and total time since before compression, so
                          // the network time is the difference between the two.
                          trackingService.uploadPhoto(false, finalSize, compressEndTime - startTime,
                              System.currentTimeMillis() - startTime);
                          return new UploadPhotoResult(uploadedPhoto.getData());
                        }
                      })
                      .onErrorReturn(new Function<Throwable, UploadPhotoResult>() {
                        @Override public UploadPhotoResult apply(Throwable throwable)
                            throws Exception {
                          trackingService.uploadError(false, finalSize,
                              System.currentTimeMillis() - startTime);
                          // Only API errors become a result; any other throwable is rethrown and
                          // arrives at the subscriber's onError.
                          if (throwable instanceof PanameraApiException) {
                            PanameraApiException exception = (PanameraApiException) throwable;

                            UploadPhotoResult result =
                                new UploadPhotoResult(exception.getDetail());
                            result.getErrorDetails().setErrorCode(exception.getStatus());
                            result.getErrorDetails().setFilePath(filePath);
                            result.getErrorDetails().setSize(requestBody.contentLength());
                            // The target width and height are worked out again from the original
                            // file at filePath.
                            setImageInfoOnError(result.getErrorDetails(), maxSize);
                            return result;
                          } else {
                            throw (Exception) throwable;
                          }
                        }
                      });
  }

  private Observable<UploadPhotoResult> uploadPhotoWithApollo(final String filePath,
      final int maxSize) {
    return uploadService.upload(filePath, maxSize);
  }

  /**
   * Returns null for an empty path, for zero decoded bounds or when the sampled decode fails;
   * returns a null body when compression throws.
   */
  private RequestBody getCompressedImageRequestBody(String realPath, int maxSize) {
    int rotate = getRotation(realPath);
    File file = new File(realPath);
    // The content type of the file's extension is looked up here, but the compressed body is
    // always labelled "image/webp".
    String mimeType = MimeTypeMap.getSingleton()
                                 .getMimeTypeFromExtension(
                                     MimeTypeMap.getFileExtensionFromUrl(
                                         Uri.fromFile(file).toString()).toLowerCase());
    if (!TextUtils.isEmpty(realPath)) {

      Bitmap scaledBitmap;
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      // The bounds-only pass fills outWidth and outHeight without allocating pixels.
      BitmapFactoryInstrumentation.decodeFile(realPath, options);
      int actualHeight = options.outHeight;
      int actualWidth = options.outWidth;

      if (actualHeight == 0 || actualWidth == 0) {
        return null;
      }

      BitmapFactory.Options optionsSampled = new BitmapFactory.Options();
      optionsSampled.inJustDecodeBounds = false;
      optionsSampled.inSampleSize = calculateInSampleSize(actualWidth, actualHeight, maxSize);
      optionsSampled.inPreferredConfig = Bitmap.Config.ARGB_8888;

      Bitmap bmp = BitmapFactoryInstrumentation.decodeFile(realPath, optionsSampled);

      if (bmp != null) {
        // Scale so that the longer side equals maxSize, keeping the aspect ratio.
        if (actualWidth > actualHeight) {

          // Uses the original bounds, not the sampled bitmap: 4000x3000 with maxSize 1000 gives
          // 1000x750, with integer division truncating. A smaller image is scaled up, so 500x400
          // becomes 1000x800.
          actualHeight = (maxSize * actualHeight) / actualWidth;

          actualWidth = maxSize;
        } else {
          actualWidth = (maxSize * actualWidth) / actualHeight;

          actualHeight = maxSize;
        }

        scaledBitmap = Bitmap.createScaledBitmap(bmp, actualWidth, actualHeight, true);

        // Rotation comes after scaling, so for 90 or 270 degrees the output's width and height are
        // swapped from the values computed above.
        scaledBitmap = rotatePicture(rotate, scaledBitmap);
        ByteArrayOutputStream out = null;
        RequestBody body = null;
        try {
          out = new ByteArrayOutputStream();
          // The whole encoded image is held in memory as a byte array for the request body.
          scaledBitmap.compress(Bitmap.CompressFormat.WEBP, Constants.IMAGE_COMPRESSION_PERCENTAGE, out);
          byte[] compressedData = out.toByteArray();
          out.close();
          body = RequestBody.create(MediaType.parse(
              "image/webp"), compressedData);
        } catch (Throwable t) {
          /* no-op */
        } finally {
          // Recycles the bitmap that was compressed, which is the rotated copy when a rotation was
          // applied.
          scaledBitmap.recycle();
        }
        return body;
      }
    }
    return null;
  }

  /**
   * Doubles the factor while both halved sides divided by it stay at or above maxSize. For
   * 4000x3000 and 1000, the halves 2000 and 1500 pass at 1, but 1000 and 750 fail at 2, so the
   * result is 2. For 1200x500 the half height 250 is already below 1000, so the result is 1.
   */
  private int calculateInSampleSize(int width, int height, int maxSize) {
    int inSampleSize = 1;

    if (height > maxSize || width > maxSize) {

      final int halfHeight = height / 2;
      final int halfWidth = width / 2;

      while (halfHeight / inSampleSize >= maxSize
          && halfWidth / inSampleSize >= maxSize) {
        inSampleSize *= 2;
      }
    }

    return inSampleSize;
  }

  private int getRotation(String filePath) {
    try {
      File file = new File(filePath);
      ExifInterface exif = new ExifInterface(file.getPath());
      // A missing tag reads as 1; flipped and transposed orientations are not in the switch and
      // give 0.
      int rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
      int rotate = 0;

      switch (rotation) {
        case ExifInterface.ORIENTATION_ROTATE_270: {
          rotate = 270;
          break;
        }
        case ExifInterface.ORIENTATION_ROTATE_180: {
          rotate = 180;
          break;
        }
        case ExifInterface.ORIENTATION_ROTATE_90: {
          rotate = 90;
          break;
        }
      }

      return rotate;
    } catch (IOException ignored) {
      return 0;
    }
  }

  private Bitmap rotatePicture(int rotate, Bitmap bitmap) {
    if (rotate != 0) {
      Matrix matrix = new Matrix();
      matrix.postRotate(rotate);
      // Builds a new rotated bitmap; when rotate is 0 the same instance is returned unchanged.
      return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    return bitmap;
  }

  /**
   * Records the size the image would have when fitted inside a maxSize square. For 4000x3000 and
   * 1000, width ratio 0.25 gives 1000x750, which fits. A 3000x4000 portrait first gives a height
   * of about 1333, so the height ratio 0.25 is used instead, giving 750x1000.
   */
  private void setImageInfoOnError(UploadPhotoResult.ErrorImageUpload errorDetails, int maxSize) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactoryInstrumentation.decodeFile(errorDetails.getFilePath(), options);
    // Width and height are left unset when maxSize is not positive or the file's bounds cannot be
    // read.
    if (maxSize > 0 && options.outWidth > 0 && options.outHeight > 0) {
      int width = options.outWidth;
      int height = options.outHeight;
      float maxDimension = maxSize;
      float widthRatio = maxDimension / width;
      float heightRatio = maxDimension / height;

      // Try fitting by width first, fall back to fitting by height.
      int calcWidth = (int) Math.floor(width * widthRatio);
      int calcHeight = (int) Math.floor(widthRatio * height);

      if (calcWidth > maxSize || calcHeight > maxSize) {
        calcWidth = (int) Math.floor(width * heightRatio);
        calcHeight = (int) Math.floor(height * heightRatio);
      }

      errorDetails.setWidth(calcWidth);
      errorDetails.setHeight(calcHeight);
    }
  }
}
