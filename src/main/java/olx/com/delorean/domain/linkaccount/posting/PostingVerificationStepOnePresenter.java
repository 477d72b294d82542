/*
 * Drives the posting-flow profile and phone verification screen. On start it sets up the name,
 * picture and phone widgets from the logged user, the A/B flags and the posting draft. On submit
 * it saves the profile, then either finishes posting or hands off to the base phone verification
 * flow. A picked picture waits in EditProfileContext until submit, when it is uploaded first and
 * its photo id goes into the profile update. Deleting a picture updates the view at once and marks
 * the context when the delete use case reports back.
 */
package olx.com.delorean.domain.linkaccount.posting;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.authentication.phone.interactor.PinCreationUseCase;
import olx.com.delorean.domain.entity.photo.UploadPhotoResult;
import olx.com.delorean.domain.entity.photo.UploadedPhoto;
import olx.com.delorean.domain.entity.user.SocialVerification;
import olx.com.delorean.domain.interactor.DeleteProfileImageUseCase;
import olx.com.delorean.domain.interactor.EditProfileUseCase;
import olx.com.delorean.domain.interactor.UploadPhotoUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.linkaccount.LinkAccountContext;
import olx.com.delorean.domain.linkaccount.LinkAccountResourcesRepository;
import olx.com.delorean.domain.linkaccount.phone.stepone.BasePhoneVerificationStepOnePresenter;
import olx.com.delorean.domain.posting.repository.PostingDraftRepository;
import olx.com.delorean.domain.profile.edit.EditProfileContext;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.EditProfileResourcesRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.tracking.entity.TrackingParamValues;
import olx.com.delorean.domain.utils.TextUtils;

public class PostingVerificationStepOnePresenter
        extends BasePhoneVerificationStepOnePresenter<PostingVerificationStepOneContract.View>
        implements PostingVerificationStepOneContract.Actions {

    /**
     * Uploads the locally picked image before the profile update that references its id.
     */
    private final UploadPhotoUseCase uploadPhotoUseCase;
    private final DeleteProfileImageUseCase deleteProfileImageUseCase;
    private final ABTestService abTestService;
    private final EditProfileResourcesRepository editProfileResourcesRepository;
    /**
     * State shared between picking and submitting. imageSelected writes the path here,
     * updateUserInfo reads it, and the delete observer sets its deleted flag.
     */
    private final EditProfileContext editProfileContext;
    /**
     * Read only in start, to tell whether an existing ad is being edited.
     */
    private final PostingDraftRepository draftRepository;

    public PostingVerificationStepOnePresenter(LinkAccountContext linkAccountContext,
            PinCreationUseCase pinCreationUseCase, CountryRepository countryRepository,
            TrackingService trackingService,
            LinkAccountResourcesRepository linkAccountResourcesRepository,
            UserSessionRepository userSessionRepository,
            DeleteProfileImageUseCase deleteProfileImageUseCase,
            EditProfileUseCase editProfileUseCase,
            EditProfileResourcesRepository editProfileResourcesRepository,
            ABTestService abTestService, EditProfileContext editProfileContext,
            UploadPhotoUseCase uploadPhotoUseCase,
            PostingDraftRepository draftRepository) {
        // The first seven dependencies go to the base presenter. The view, linkAccountContext,
        // userSessionRepository, trackingService and countryRepository used below are inherited
        // from it.
        super(linkAccountContext, pinCreationUseCase, countryRepository,
                trackingService, linkAccountResourcesRepository, userSessionRepository,
                editProfileUseCase);
        this.abTestService = abTestService;
        this.editProfileResourcesRepository = editProfileResourcesRepository;
        this.editProfileContext = editProfileContext;
        this.uploadPhotoUseCase = uploadPhotoUseCase;
        this.deleteProfileImageUseCase = deleteProfileImageUseCase;
        this.draftRepository = draftRepository;
    }

    @Override
    public void start() {
        super.start();

        view.setActionBarTitle();
        view.setUserName(userSessionRepository.getLoggedUser().getName());

        // The upload button is hidden only when the flag is on and the logged user has no image
        // yet.
        if (abTestService.shouldHideUploadUserImageButton() && !hasUserImage()) {
            view.hideImageUploadButton();
        }

        if (abTestService.shouldShowListerVerificationFeature()) {
            view.setPhoneAuthenticationFieldListener();
        }

        final String phone = userSessionRepository.getLoggedUser().getPhone();
        // A verified phone is shown and its input hidden. When the phone is not verified, the
        // verify button and title appear only under the lister verification flag, and the button
        // is disabled when the user has no stored phone.
        if (isVerified()) {
            view.showVerifiedPhoneNumber(phone);
            view.hidePhoneNumberInput();
        } else {
            if (abTestService.shouldShowListerVerificationFeature()) {
                view.showVerifyAccountButton();
                view.viewShowVerifiedTitle();
                if (TextUtils.isEmpty(phone)) {
                    view.showDisableButton();
                }
            }
        }

        // An existing ad id means an ad is being edited
        if (!TextUtils.isEmpty(draftRepository.getPostingDraft().getAdId())) {
            view.setEditButton();
        }
    }

    @Override
    protected String getPhone() {
        // Lookup order is the link-account context's phone, then the logged user's phone. If both
        // are empty, the view is asked to check phone-read permissions and an empty string is
        // returned.
        if (!TextUtils.isEmpty(linkAccountContext.getPhone())) {
            return linkAccountContext.getPhone();
        } else if (!TextUtils.isEmpty(userSessionRepository.getLoggedUser().getPhone())) {
            return userSessionRepository.getLoggedUser().getPhone();
        } else {
            view.checkReadPhonePermissions();
            return "";
        }
    }

    @Override
    public void performAction() {
        // The profile save and name tracking run before the branch, so they happen on every
        // submit. With the flag off, or with the flag on and a verified phone, the screen posts
        // now. With the flag on and an unverified phone, it tracks the tap and continues the base
        // verification action.
        updateUserInfo();
        trackUserInfo();
        if (abTestService.shouldShowListerVerificationFeature()) {
            if (isVerified()) {
                performPostNow();
            } else {
                trackingService.tapVerifiedAccount();
                super.performAction();
            }
        } else {
            performPostNow();
        }
    }

    private void trackUserInfo() {
        // Compares ignoring case, so "ana" against the stored "Ana" is not tracked as an edit.
        if (!view.getProfileName().equalsIgnoreCase(userSessionRepository.getLoggedUser().getName())) {
            trackingService.editUsernameSuccess();
        }
    }

    private void updateUserInfo() {
        // With a picked image, the update waits for the upload so it can carry the photo id.
        // Without one, the update goes out at once with a null photo id.
        if (editProfileContext.getImagePath() != null) {
            // The name is captured now, so edits made while the upload runs are not saved.
            final String userName = view.getProfileName();
            uploadPhotoUseCase.execute(getUploadPhotoObserver(userName),
                    new UploadPhotoUseCase.Params(editProfileContext.getImagePath(),
                            Constants.MAX_IMAGE_SIZE));
        } else {
            updateUserInfo(linkAccountContext.getPhone(), view.getProfileName(), null);
        }
    }

    UseCaseObserver<UploadPhotoResult> getUploadPhotoObserver(final String name) {
        return new UseCaseObserver<UploadPhotoResult>() {
            @Override
            public void onNext(UploadPhotoResult value) {
                final UploadedPhoto uploadedPhoto = value.getUploadedPhoto();
                // A result without an uploaded photo skips the profile update and only clears
                // loading.
                if (uploadedPhoto != null) {
                    updateUserInfo(linkAccountContext.getPhone(), name, uploadedPhoto.getId());
                } else {
                    view.hideLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                // An upload failure likewise leaves the profile unsaved.
                view.hideLoading();
            }
        };
    }

    public void performPostNow() {
        view.finishEditProfile();
        trackingService.postingTapSubmitPost();
    }

    private boolean isVerified() {
        // Verification means the logged user carries the PHONE social verification; the
        // link-account context is not consulted.
        return userSessionRepository.getLoggedUser().isVerified(SocialVerification.Social.PHONE);
    }

    @Override
    public void changePictureButtonClicked() {
        view.askForGalleryPermission();
    }

    @Override
    public void galleryPermissionAccepted() {
        view.openPictureDialog();
    }

    @Override
    public void galleryPermissionDeniedClicked() {
        view.showError(editProfileResourcesRepository.getGalleryPermissionsErrorMessage());
    }

    @Override
    public void galleryPermissionNeverAskAgainClicked() {
        view.showError(editProfileResourcesRepository.getGalleryPermissionsErrorMessage());
    }

    @Override
    public void imageSelected(String realImagePath, String defaultImagePath) {
        // The path is stored even when null, which clears an earlier pick, but the view updates
        // only for a non-null path. The remote image is shown together with the default image
        // resource for the logged user id.
        editProfileContext.setImagePath(realImagePath);
        if (editProfileContext.getImagePath() != null) {
            view.setImageRotation(editProfileContext.getImagePath());
            view.showRemoteImage(defaultImagePath, editProfileResourcesRepository
                    .getDefaultUserImage(userSessionRepository.getUserIdLogged()));
        }
    }

    @Override
    public String getUserName() {
        return userSessionRepository.getUserName();
    }

    @Override
    public void deleteImageClicked() {
        // The default picture is shown before the delete result arrives.
        int defaultImageRes = editProfileResourcesRepository
                .getDefaultUserImage(userSessionRepository.getUserIdLogged());
        view.showDefaultImage(defaultImageRes);

        // Precondition: the logged user has at least one image, because the first image's external
        // id is sent for deletion. On an empty list, get(0) throws IndexOutOfBoundsException.
        String imageId = userSessionRepository.getLoggedUser().getImages().get(0).getExternalId();
        trackingService.tapDeleteProfileImage();
        deleteProfileImageUseCase.execute(getDeleteImageObserver(),
                new DeleteProfileImageUseCase.Params(imageId));
    }

    @Override
    public boolean hasUserImage() {
        // start uses this to decide whether to hide the upload button.
        return !userSessionRepository.getLoggedUser().getImages().isEmpty();
    }

    @Override
    public void verifyShowPin() {
        trackingService.verifyShowPin();
    }

    @Override
    public void tapProfilePicSuccess(TrackingParamValues.PhotoOrigin photoOrigin) {
        trackingService.tapProfilePicSuccess(photoOrigin);
    }

    @Override
    public void tapDeleteProfileImage() {
        trackingService.tapDeleteProfileImage();
    }

    @Override
    public void tapProfileTapTakePic() {
        trackingService.tapProfileTapTakePic();
    }

    @Override
    public void tapProfileTapFromGallery() {
        trackingService.tapProfileTapFromGallery();
    }

    @Override
    public void smsPermissionAccepted() {
        final String countryCode = countryRepository.getCountry().getCallingCode();
        // String.replace removes every occurrence of the calling code. With code "55", the SIM
        // value "5511987" becomes "11987".
        final String phone = view.getPhoneFromSim().replace(countryCode, "");
        view.setPhoneNumber(phone);
    }

    UseCaseObserver<Boolean> getDeleteImageObserver() {
        return new UseCaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean value) {
                // Any emitted value, true or false, is treated as success here.
                editProfileContext.setImageDeleted(true);
                trackingService.deleteProfileImageSuccess();
            }

            @Override
            public void onError(Throwable e) {
                // A failure is only tracked: the view keeps the default image already shown.
                trackingService
                        .profileError("profile_picture", "There was an error deleting your image");
            }
        };
    }

    public boolean canUploadUserImage() {
        // Unlike start, this ignores whether the user already has an image.
        return !abTestService.shouldHideUploadUserImageButton();
    }
}
