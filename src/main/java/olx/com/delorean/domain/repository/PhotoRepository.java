package olx.com.delorean.domain.repository;

import io.reactivex.Observable;

import olx.com.delorean.domain.entity.photo.UploadPhotoResult;

public interface PhotoRepository {

    /**
     * Each call uploads one file path, together with a caller-supplied int maxSize.
     */
    Observable<UploadPhotoResult> uploadPhoto(String filepath, int maxSize);

}
