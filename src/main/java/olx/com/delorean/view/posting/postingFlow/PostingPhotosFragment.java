/*
 * Photo step of the posting flow. Gallery and camera buttons go through PostingPhotosPermissions,
 * which calls back the package-private grant, rationale and denial methods here. Selected image
 * paths are appended to the draft's photo list as ADD actions, the draft is saved, and the
 * thumbnail strip is rebuilt. Each rebuild and each Next tap asks the presenter to validate the
 * photo count against MIN_PHOTOS. The presenter answers through onStepValid, onStepInvalid and
 * enableNextButton.
 */
package olx.com.delorean.view.posting.postingFlow;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;
import com.google.android.material.snackbar.Snackbar;

import com.letgo.ar.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.domain.entity.ad.Action;
import olx.com.delorean.domain.interactor.UploadPhotoUseCase;
import olx.com.delorean.domain.posting.contract.PostingGalleryContract;
import olx.com.delorean.domain.posting.entity.PostingDraft;
import olx.com.delorean.domain.posting.entity.PostingDraftPhoto;
import olx.com.delorean.domain.posting.entity.PostingFlow.PostingFlowStep;
import olx.com.delorean.domain.posting.presenter.PostingBasePresenter;
import olx.com.delorean.domain.posting.presenter.PostingGalleryPresenter;
import olx.com.delorean.domain.repository.FeatureToggleService;
import olx.com.delorean.image.loader.ImageLoaderImpl;
import olx.com.delorean.util.SnackbarUtils;
import olx.com.delorean.view.posting.GalleryBaseFragment;

/**
 * Photo step. Picked images are added to the draft as photos to upload; the posting service
 * uploads them. Next is enabled once the draft holds the category's minimum.
 */
public class PostingPhotosFragment extends GalleryBaseFragment implements PostingGalleryContract.View {

    /**
     * Used as the minimum in both stepValidation calls: the one after every thumbnail rebuild and
     * the one on Next.
     */
    private static final int MIN_PHOTOS = 1;

    FeatureToggleService featureToggleService;
    UploadPhotoUseCase uploadPhotoUseCase;
    /**
     * Injected in onCreate, given this fragment as its view in initializeViews, and returned by
     * getPresenter to the base flow.
     */
    PostingGalleryPresenter postingGalleryPresenter;

    @BindView(R.id.photos_container)
    LinearLayout photosContainer;
    @BindView(R.id.next_button)
    Button nextButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before initializeViews and loadData dereference the
        // presenter.
        getNetComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_posting_photos;
    }

    @Override
    protected int getActionBarTitleRes() {
        return R.string.posting_photos_title;
    }

    @Override
    protected void initializeViews() {
        // The view is set before start so that any callback start triggers has a view to reach.
        postingGalleryPresenter.setView(this);
        postingGalleryPresenter.start();
    }

    @Override
    protected void loadData() {
        showPhotos();
    }

    /**
     * Left empty because onImagesSelected already writes the photos into the draft and saves it at
     * selection time.
     */
    @Override
    protected void updateDraft() {
    }

    @Override
    public PostingBasePresenter getPresenter() {
        return postingGalleryPresenter;
    }

    @OnClick(R.id.gallery_button)
    void onGalleryClicked() {
        trackingService.postingPictureSelect();
        PostingPhotosPermissions.requestStoragePermission(this);
    }

    @OnClick(R.id.camera_button)
    void onCameraClicked() {
        trackingService.postingPictureSelect();
        PostingPhotosPermissions.requestCameraPermission(this);
    }

    @OnClick(R.id.next_button)
    void onNextClicked() {
        // Tracking and navigation run only when stepValidation returns true. PHOTOS is passed as
        // the step being left.
        if (postingGalleryPresenter.stepValidation(getPhotos().size(), MIN_PHOTOS)) {
            trackingService.postingPictureComplete();
            goToNextStep(PostingFlowStep.PHOTOS);
        }
    }

    @Override
    protected void onImagesSelected(List<String> imagePaths) {
        // getPhotos returns the draft's own list, so the adds below change the draft directly
        // before savePostingDraft stores it. For example, a draft with 2 photos and 3 selected
        // paths ends up with 5 entries, and the 3 new ones are marked Action.ADD.
        List<PostingDraftPhoto> photos = getPhotos();
        for (String path : imagePaths) {
            photos.add(new PostingDraftPhoto.Builder().path(path).action(Action.ADD).build());
        }
        savePostingDraft();
        showPhotos();
    }

    /**
     * Creates and stores an empty list when the draft has none. Callers never get a null list, and
     * later adds land in the draft itself.
     */
    private List<PostingDraftPhoto> getPhotos() {
        PostingDraft draft = getPostingDraft();
        if (draft.getPhotos() == null) {
            draft.setPhotos(new ArrayList<>());
        }
        return draft.getPhotos();
    }

    private void showPhotos() {
        // Clearing first lets showPhotos run any number of times without duplicating thumbnails.
        photosContainer.removeAllViews();
        // Every thumbnail is a square of this many pixels on each side.
        int size = getResources().getDimensionPixelSize(R.dimen.posting_photo_size);
        for (PostingDraftPhoto photo : getPhotos()) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A photo with no local path still takes an empty square slot, but no image is loaded
            // into it.
            if (photo.getPath() != null) {
                ImageLoaderImpl.getInstance().displayImage(Uri.fromFile(new File(photo.getPath())).toString(), imageView);
            }
            photosContainer.addView(imageView, new ViewGroup.LayoutParams(size, size));
        }
        // Re-validating after each redraw keeps the Next button state in step with the current
        // photo count, including right after loadData.
        postingGalleryPresenter.stepValidation(getPhotos().size(), MIN_PHOTOS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper reads the request code and grant results and calls one of the grant, denied
        // or never-ask-again methods below.
        PostingPhotosPermissions.onPermissionsResult(this, requestCode, grantResults);
    }

    void onStoragePermissionGranted() {
        openGallery();
    }

    void onCameraPermissionGranted() {
        openCamera();
    }

    void showStoragePermissionRationale(permissions.dispatcher.PermissionRequest request) {
        showRationale(R.string.permissions_gallery_rationale, request);
    }

    void showCameraPermissionRationale(permissions.dispatcher.PermissionRequest request) {
        showRationale(R.string.permissions_camera_rationale, request);
    }

    /**
     * OK lets the pending permission request proceed and Cancel abandons it. Dismissing the dialog
     * by other means calls neither.
     */
    private void showRationale(int message, permissions.dispatcher.PermissionRequest request) {
        new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> request.proceed())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> request.cancel())
                .show();
    }

    void onStoragePermissionDenied() {
        SnackbarUtils.showSnackbar(getView(), getString(R.string.permissions_gallery_denied), Snackbar.LENGTH_LONG);
    }

    /**
     * Never-ask-again shows the same denied snackbar as an ordinary denial.
     */
    void onStoragePermissionNeverAskAgain() {
        onStoragePermissionDenied();
    }

    void onCameraPermissionDenied() {
        SnackbarUtils.showSnackbar(getView(), getString(R.string.permissions_camera_denied), Snackbar.LENGTH_LONG);
    }

    void onCameraPermissionNeverAskAgain() {
        onCameraPermissionDenied();
    }

    /**
     * onStepValid and onStepInvalid only change the alpha, so the button can look dimmed at 0.5
     * and still accept taps. Whether taps are accepted is controlled separately by
     * enableNextButton.
     */
    @Override
    public void onStepValid() {
        nextButton.setAlpha(1f);
    }

    @Override
    public void onStepInvalid() {
        nextButton.setAlpha(0.5f);
    }

    @Override
    public void enableNextButton(boolean enable) {
        nextButton.setEnabled(enable);
    }
}
