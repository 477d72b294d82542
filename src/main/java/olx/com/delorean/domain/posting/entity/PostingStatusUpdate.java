/*
 * Event describing one stage of posting or editing an ad. Each constructor fills the fields for
 * one kind of payload: the finished AdItem with its draft, photo upload progress counts, or a
 * PostingException with its draft. Fields a constructor skips keep the Java defaults of null, 0 or
 * false.
 */
package olx.com.delorean.domain.posting.entity;

import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.posting.entity.exception.PostingException;
import olx.com.delorean.domain.utils.TextUtils;

public class PostingStatusUpdate {

    public enum Type {
        POSTING_STARTED,
        PHOTO_UPLOADED,
        POSTED_SUCCESSFULLY,
        POSTING_EXCEPTION,
        POSTING_CANCELED,
        POSTING_PENDING,
    }

    protected Type type;
    protected AdItem adItem;
    protected PostingDraft postingDraft;
    protected int totalPhotos;
    protected int uploadedPhotos;
    protected PostingException postingException;
    protected boolean isEdit;

    public PostingStatusUpdate(Type type, AdItem adItem, boolean isEdit, PostingDraft postingDraft) {
        this.type = type;
        this.adItem = adItem;
        this.isEdit = isEdit;
        this.postingDraft = postingDraft;
    }

    /**
     * Progress form: for 2 of 5 photos uploaded, pass 2 and then 5. adItem, the draft and the
     * exception stay null, and isEdit stays false.
     */
    public PostingStatusUpdate(Type type, int uploadedPhotos, int totalPhotos) {
        this.type = type;
        this.uploadedPhotos = uploadedPhotos;
        this.totalPhotos = totalPhotos;
    }

    public PostingStatusUpdate(Type type, PostingException postingException, PostingDraft postingDraft) {
        this.type = type;
        this.postingException = postingException;
        this.postingDraft = postingDraft;
        // Edit mode comes from the draft: a draft whose ad id is non-empty, such as 123, gives
        // true, and a null draft gives false.
        this.isEdit = (postingDraft != null && !TextUtils.isEmpty(postingDraft.getAdId()));
    }

    public AdItem getAdItem() {
        return adItem;
    }

    public PostingDraft getPostingDraft() {
        return postingDraft;
    }

    public Type getType() {
        return type;
    }

    public PostingException getPostingException() {
        return postingException;
    }

    public int getTotalPhotos() {
        return totalPhotos;
    }

    public int getUploadedPhotos() {
        return uploadedPhotos;
    }

    public void setPostingDraft(PostingDraft postingDraft) {
        this.postingDraft = postingDraft;
    }

    public boolean isEdit() {
        return isEdit;
    }
}
