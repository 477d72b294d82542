/*
 * Represents one photo of a posting draft, tracking its local file path and its uploaded form
 * (small and full URLs, numeric backend id, external key), together with a Status, an Action and
 * an error. Instances come from the Builder, which may leave any field null, or from an existing
 * PhotoSet, which yields an already uploaded photo with status OK and action NONE. Equality and
 * hashing use imageId alone.
 */
package olx.com.delorean.domain.posting.entity;

import java.io.File;
import java.io.Serializable;

import olx.com.delorean.domain.entity.ad.Action;
import olx.com.delorean.domain.entity.ad.PhotoSet;
import olx.com.delorean.domain.entity.ad.PhotoSize;
import olx.com.delorean.domain.entity.ad.Status;
import olx.com.delorean.domain.utils.TextUtils;

public class PostingDraftPhoto implements Serializable {
    /**
     * Identity used by equals and hashCode; it stays null for built photos that never set it.
     */
    private Long imageId;
    private String smallPhotoUrl;
    private String fullPhotoUrl;
    private Long photoBackendId;

    private String apolloKey;
    private Status status;
    private Action action;

    private String path;
    private String error;
    private String adId;

    /**
     * Copies every builder field as is and checks none, so any field left unset stays null.
     */
    private PostingDraftPhoto(Builder builder) {
        imageId = builder.imageId;
        path = builder.path;
        smallPhotoUrl = builder.smallPhotoUrl;
        fullPhotoUrl = builder.fullPhotoUrl;
        photoBackendId = builder.photoBackendId;
        action = builder.action;
        apolloKey = builder.apolloKey;
        status = builder.status;
        error = builder.error;
        adId = builder.adId;
    }

    /**
     * Maps a PhotoSet onto a photo that is already on the server. Both URLs come from the set;
     * path, error and adId stay null.
     */
    public PostingDraftPhoto(PhotoSet value) {
        fullPhotoUrl = value.getImageURL(PhotoSize.FULL);
        smallPhotoUrl = value.getImageURL(PhotoSize.SMALL);
        // A null id leaves both ids null. A non-numeric id makes Long.parseLong throw
        // NumberFormatException, and id 42 sets both fields to 42.
        if (value.getId() != null) {
            imageId = Long.parseLong(value.getId());
            photoBackendId = Long.parseLong(value.getId());
        }
        apolloKey = value.getExternalId();
        status = Status.OK;
        action = Action.NONE;
    }

    public Long getImageId() {
        return imageId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSmallPhotoUrl() {
        return smallPhotoUrl;
    }

    public String getFullPhotoUrl() {
        return fullPhotoUrl;
    }

    public Long getPhotoBackendId() {
        return photoBackendId;
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public String getApolloKey() {
        return apolloKey;
    }

    public void setApolloKey(String apolloKey) {
        this.apolloKey = apolloKey;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    private boolean existsFile(String path) {
        final File file = new File(path);
        return file.exists();
    }

    /**
     * A photo without a local path counts as present, since it needs no file; only a non-empty
     * path is checked on disk. A null path gives true, and a path to a deleted file gives false.
     */
    public boolean existsPhoto() {
        return (this.path == null || this.path.isEmpty()) || existsFile(this.path);
    }

    /**
     * Uploaded means TextUtils reports fullPhotoUrl as non-empty; status and photoBackendId are
     * not consulted.
     */
    public boolean isAlreadyUploaded() {
        return !TextUtils.isEmpty(this.fullPhotoUrl);
    }

    @Override
    public boolean equals(Object o) {
        // Paths, URLs and status do not affect equality, and two photos that both lack an imageId
        // are equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PostingDraftPhoto photo = (PostingDraftPhoto) o;
        if (imageId == null) return (photo.imageId == null);
        return imageId.equals(photo.imageId);
    }

    @Override
    public int hashCode() {
        // A null imageId hashes to 0, which stays consistent with equals treating all null-id
        // photos as equal.
        return (imageId == null) ? 0 : imageId.hashCode();
    }

    /**
     * Each setter returns this for chaining, and build creates a new photo from the current
     * values, so one builder can produce several photos.
     */
    public static class Builder {

        private Long imageId;
        private String path;
        private String smallPhotoUrl;
        private String fullPhotoUrl;
        private Long photoBackendId;
        private Action action;
        private String apolloKey;
        private Status status;
        private String error;
        private String adId;

        public Builder imageId(Long imageId) {
            this.imageId = imageId;
            return this;
        }

        public Builder path(String path) {
            this.path = path;
            return this;
        }

        public Builder smallPhotoUrl(String smallPhotoUrl) {
            this.smallPhotoUrl = smallPhotoUrl;
            return this;
        }

        public Builder fullPhotoUrl(String fullPhotoUrl) {
            this.fullPhotoUrl = fullPhotoUrl;
            return this;
        }

        public Builder photoBackendId(Long photoBackendId) {
            this.photoBackendId = photoBackendId;
            return this;
        }

        public Builder action(Action action) {
            this.action = action;
            return this;
        }

        public Builder apolloKey(String apolloKey) {
            this.apolloKey = apolloKey;
            return this;
        }

        public Builder status(Status status) {
            this.status = status;
            return this;
        }

        public Builder error(String error) {
            this.error = error;
            return this;
        }

        public Builder adId(String adId) {
            this.adId = adId;
            return this;
        }

        public PostingDraftPhoto build() {
            return new PostingDraftPhoto(this);
        }
    }
}
