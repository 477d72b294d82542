/*
 * Holds one of two outcomes, chosen by the constructor: a stored photo, or an error text with a
 * blank ErrorImageUpload that the caller fills with code, path, size and dimensions. isError
 * checks only whether the photo is null. So passing null to the success constructor yields an
 * error whose description and details are both null.
 */
package olx.com.delorean.domain.entity.photo;

/**
 * The outcome of uploading one photo: the stored photo, or the error with what is known of the file.
 */
public class UploadPhotoResult {

    private final UploadedPhoto uploadedPhoto;
    private final String errorDescription;
    private final ErrorImageUpload errorDetails;

    public UploadPhotoResult(UploadedPhoto uploadedPhoto) {
        this.uploadedPhoto = uploadedPhoto;
        this.errorDescription = null;
        this.errorDetails = null;
    }

    public UploadPhotoResult(String errorDescription) {
        this.uploadedPhoto = null;
        this.errorDescription = errorDescription;
        // The details start with zero numbers and a null path, and callers fill them through the
        // setters.
        this.errorDetails = new ErrorImageUpload();
    }

    public boolean isError() {
        return uploadedPhoto == null;
    }

    public UploadedPhoto getUploadedPhoto() {
        return uploadedPhoto;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public ErrorImageUpload getErrorDetails() {
        return errorDetails;
    }

    /**
     * Mutable, unlike the enclosing result, so its fields can be set once the failure is known;
     * size is a long while width and height are ints.
     */
    public static class ErrorImageUpload {

        private int errorCode;
        private String filePath;
        private int width;
        private int height;
        private long size;

        public int getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public long getSize() {
            return size;
        }

        public void setSize(long size) {
            this.size = size;
        }
    }
}
