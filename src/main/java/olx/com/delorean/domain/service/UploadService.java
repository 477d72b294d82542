package olx.com.delorean.domain.service;

import io.reactivex.Observable;

import olx.com.delorean.domain.entity.photo.UploadPhotoResult;

public interface UploadService {
    /**
     * Takes an absolute file path plus the caller's maxSize.
     */
    Observable<UploadPhotoResult> upload(String filePath, int maxSize);
}
