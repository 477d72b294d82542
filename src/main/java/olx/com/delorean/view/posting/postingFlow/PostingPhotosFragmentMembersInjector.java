/*
 * Fills the dependency fields of a PostingPhotosFragment from five Providers supplied at
 * construction. create and the constructor only store the providers, and nothing is fetched until
 * injectMembers or injectPostingPhotosFragment runs. That call invokes get() on each provider once
 * and assigns the result. The tracking service and tracking context repository go through
 * GalleryBaseFragmentMembersInjector's static helpers. The feature toggle service, upload use case
 * and gallery presenter are written straight into the fragment's fields.
 */
package olx.com.delorean.view.posting.postingFlow;

import javax.inject.Provider;

import dagger.MembersInjector;
import olx.com.delorean.domain.interactor.UploadPhotoUseCase;
import olx.com.delorean.domain.posting.presenter.PostingGalleryPresenter;
import olx.com.delorean.domain.repository.FeatureToggleService;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.view.posting.GalleryBaseFragmentMembersInjector;

public final class PostingPhotosFragmentMembersInjector implements MembersInjector<PostingPhotosFragment> {
  private final Provider<TrackingService> trackingServiceProvider;
  private final Provider<TrackingContextRepository> trackingContextRepositoryProvider;
  private final Provider<FeatureToggleService> featureToggleServiceProvider;
  private final Provider<UploadPhotoUseCase> uploadPhotoUseCaseProvider;
  private final Provider<PostingGalleryPresenter> postingGalleryPresenterProvider;

  public PostingPhotosFragmentMembersInjector(Provider<TrackingService> trackingServiceProvider,
      Provider<TrackingContextRepository> trackingContextRepositoryProvider,
      Provider<FeatureToggleService> featureToggleServiceProvider,
      Provider<UploadPhotoUseCase> uploadPhotoUseCaseProvider,
      Provider<PostingGalleryPresenter> postingGalleryPresenterProvider) {
    // These asserts only check when assertions are enabled; otherwise a null provider is stored
    // and fails with a NullPointerException on the first injection.
    assert trackingServiceProvider != null;
    this.trackingServiceProvider = trackingServiceProvider;
    assert trackingContextRepositoryProvider != null;
    this.trackingContextRepositoryProvider = trackingContextRepositoryProvider;
    assert featureToggleServiceProvider != null;
    this.featureToggleServiceProvider = featureToggleServiceProvider;
    assert uploadPhotoUseCaseProvider != null;
    this.uploadPhotoUseCaseProvider = uploadPhotoUseCaseProvider;
    assert postingGalleryPresenterProvider != null;
    this.postingGalleryPresenterProvider = postingGalleryPresenterProvider;
  }

  /**
   * Static entry point that forwards all five providers, in the same order, to the constructor and
   * returns the MembersInjector interface type.
   */
  public static MembersInjector<PostingPhotosFragment> create(
      Provider<TrackingService> trackingServiceProvider,
      Provider<TrackingContextRepository> trackingContextRepositoryProvider,
      Provider<FeatureToggleService> featureToggleServiceProvider,
      Provider<UploadPhotoUseCase> uploadPhotoUseCaseProvider,
      Provider<PostingGalleryPresenter> postingGalleryPresenterProvider) {
    return new PostingPhotosFragmentMembersInjector(
        trackingServiceProvider,
        trackingContextRepositoryProvider,
        featureToggleServiceProvider,
        uploadPhotoUseCaseProvider,
        postingGalleryPresenterProvider);
  }

  @Override
  public void injectMembers(PostingPhotosFragment instance) {
    injectPostingPhotosFragment(instance);
  }

  /**
   * A null fragment throws NullPointerException before any provider is asked for an instance.
   */
  public void injectPostingPhotosFragment(PostingPhotosFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields the gallery base fragment declares are filled first, through that class's own
    // injector helpers, and then the three fields of this fragment; each provider's get() runs
    // once per call.
    GalleryBaseFragmentMembersInjector.injectTrackingService(instance, trackingServiceProvider);
    GalleryBaseFragmentMembersInjector.injectTrackingContextRepository(instance, trackingContextRepositoryProvider);
    instance.featureToggleService = featureToggleServiceProvider.get();
    instance.uploadPhotoUseCase = uploadPhotoUseCaseProvider.get();
    instance.postingGalleryPresenter = postingGalleryPresenterProvider.get();
  }
}
