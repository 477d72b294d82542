/*
 * Publishes an ad from a serialized PostingDraft while running as a foreground IntentService. The
 * draft is marked POSTING and saved, pending photos are uploaded one at a time, and then the ad is
 * created or edited depending on whether the draft has an ad id. The draft is saved after each
 * status change and each photo upload so progress persists. Outcomes reach listeners as
 * PostingStatusUpdate events on the event bus. postingDraft and hasAdId are per-intent state, set
 * at the start of onHandleIntent.
 */
package olx.com.delorean.services;

import android.app.IntentService;
import android.app.Notification;
import android.content.Intent;
import android.text.TextUtils;

import java.util.List;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.entity.ad.Action;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.ad.Status;
import olx.com.delorean.domain.entity.photo.UploadPhotoResult;
import olx.com.delorean.domain.posting.entity.AdValidationResults;
import olx.com.delorean.domain.posting.entity.PostingDraft;
import olx.com.delorean.domain.posting.entity.PostingDraftPhoto;
import olx.com.delorean.domain.posting.entity.PostingStatusUpdate;
import olx.com.delorean.domain.posting.entity.exception.PostingException;
import olx.com.delorean.domain.posting.repository.PostingDraftRepository;
import olx.com.delorean.domain.posting.repository.PostingRepository;
import olx.com.delorean.domain.repository.PhotoRepository;
import olx.com.delorean.domain.utils.EventBus;
import olx.com.delorean.util.CrashReporter;
import olx.com.delorean.notification.ServiceNotifications;

public class PostingIntentService extends IntentService {

    protected PostingDraftRepository postingDraftRepository;
    protected PostingRepository postingRepository;
    protected PhotoRepository photoRepository;
    protected EventBus eventBus;

    private PostingDraft postingDraft;
    private boolean hasAdId;

    public PostingIntentService() {
        super("PostingService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DeloreanApplication.getInstance().getSessionComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The hash of the service name serves as both the notification id and the foreground id.
        Notification notification = ServiceNotifications.create(getApplicationContext(), "PostingService".hashCode(),
                "PostingService", "running");
        startForeground("PostingService".hashCode(), notification);

        this.postingDraft = (PostingDraft) intent.getSerializableExtra("posting_draft");
        this.postingDraft.setStatus(Status.POSTING);
        savePostingDraft();
        // Captured before publishing, because a successful publish sets the ad id. The success
        // event uses it to tell an edit apart from a new post.
        this.hasAdId = !TextUtils.isEmpty(postingDraft.getAdId());

        try {
            uploadPhotos();
            AdItem adItem = publishAd();

            postingDraft.setStatus(Status.OK);
            postingDraft.setAdId(adItem.getId());
            savePostedAd(adItem);
            savePostingDraft();

            eventBus.postEvent(new PostingStatusUpdate(PostingStatusUpdate.Type.POSTED_SUCCESSFULLY, adItem, hasAdId, postingDraft));
        } catch (PostingException e) {
            // Only validation failures not flagged as network errors keep their validation
            // results. Every other PostingException is recorded as NETWORK_ERROR.
            if (e.isValidationError() && !Status.NETWORK_ERROR.equals(e.getStatus())) {
                postingDraft.setStatus(Status.VALIDATION_ERROR);
                postingDraft.setAdValidationResults(e.getAdValidationResults());
            } else {
                postingDraft.setStatus(Status.NETWORK_ERROR);
            }
            savePostingDraft();

            eventBus.postEvent(new PostingStatusUpdate(PostingStatusUpdate.Type.POSTING_EXCEPTION, e, postingDraft));
        }
        // Reached after both the success path and the PostingException path.
        stopForeground(true);
    }

    private void savePostingDraft() {
        // An edit without an ad index id is stored as pending instead of as the draft.
        if (postingDraft.isEdit() && TextUtils.isEmpty(postingDraft.getAdIndexId())) {
            this.postingDraftRepository.setPostingPending(postingDraft);
        } else {
            this.postingDraftRepository.setPostingDraft(postingDraft);
        }
    }

    private void savePostedAd(AdItem adItem) {
        this.postingDraftRepository.setPostedAd(adItem);
    }

    private void uploadPhotos() throws PostingException {
        List<PostingDraftPhoto> photos = postingDraft.getPhotos();

        if (photos == null || photos.size() == 0) {
            return;
        }

        CrashReporter.logMessage("PostingIntentService - photos qty: " + photos.size());

        for (int i = 0; i < photos.size(); i++) {
            PostingDraftPhoto photo = photos.get(i);
            // Photos already marked OK are skipped, so a retried draft resumes where the previous
            // upload stopped.
            if (Status.OK == photo.getStatus()) {
                continue;
            }

            // Only photos that exist and are marked ADD are uploaded; the rest are left untouched.
            if (photo.existsPhoto() && Action.ADD == photo.getAction()) {
                try {
                    // Blocks the worker thread until the upload emits its first result.
                    UploadPhotoResult uploadPhotoResult = photoRepository.uploadPhoto(photo.getPath(), Constants.MAX_IMAGE_SIZE).blockingFirst();
                    if (uploadPhotoResult == null) {
                        photo.setStatus(Status.NETWORK_ERROR);
                        throw new PostingException(Status.NETWORK_ERROR.toString());
                    }
                    if (uploadPhotoResult.isError()) {
                        photo.setError(uploadPhotoResult.getErrorDescription());
                        photo.setStatus(Status.VALIDATION_ERROR);
                        AdValidationResults adValidationResults = new AdValidationResults();
                        // The error is stored under a fixed field id so it surfaces as a
                        // validation error for the photo field.
                        adValidationResults.addValidationError("imagePostingErrorFieldId", photo.getError());
                        DeloreanApplication.getInstance().getTrackingManager().logErrorOnUploadImage(uploadPhotoResult.getErrorDetails());
                        throw new PostingException(adValidationResults, photo.getError());
                    } else {
                        photo.setApolloKey(uploadPhotoResult.getUploadedPhoto().getId());
                        photo.setStatus(Status.OK);
                        // Saving after each photo keeps its new key even if a later photo or the
                        // publish step fails.
                        savePostingDraft();
                        // Progress counts every photo, skipped ones included. Uploading the second
                        // of three photos reports 2 of 3.
                        eventBus.postEvent(new PostingStatusUpdate(PostingStatusUpdate.Type.PHOTO_UPLOADED, i + 1, photos.size()));
                    }
                } catch (PostingException e) {
                    // Rethrown unchanged so validation errors keep their results. Any other
                    // exception is wrapped as a NETWORK_ERROR.
                    throw e;
                } catch (Exception e) {
                    throw new PostingException(Status.NETWORK_ERROR, e.getMessage());
                }
            }
        }
    }

    private AdItem publishAd() throws PostingException{
        // An empty ad id means a new ad is posted; otherwise the existing ad is edited.
        if (TextUtils.isEmpty(postingDraft.getAdId())) {
            return postingRepository.postAd(postingDraft);
        } else {
            return postingRepository.editAd(postingDraft);
        }
    }
}
