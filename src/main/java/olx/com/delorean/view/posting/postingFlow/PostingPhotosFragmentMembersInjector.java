package olx.com.delorean.view.posting.postingFlow;

import javax.a.a_2;

import b.b_2;
import olx.com.delorean.domain.interactor.UploadPhotoUseCase;
import olx.com.delorean.domain.posting.presenter.PostingGalleryPresenter;
import olx.com.delorean.domain.repository.FeatureToggleService;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.view.posting.GalleryBaseFragmentMembersInjector;

/**
 * Fills PostingPhotosFragment's injected fields from five sources. get() is called once per field
 * on every injection.
 */
public final class PostingPhotosFragmentMembersInjector implements b_2<PostingPhotosFragment> {
  private final a_2<TrackingService> trackingServiceProvider;
  private final a_2<TrackingContextRepository> trackingContextRepositoryProvider;
  private final a_2<FeatureToggleService> featureToggleServiceProvider;
  private final a_2<UploadPhotoUseCase> uploadPhotoUseCaseProvider;
  private final a_2<PostingGalleryPresenter> postingGalleryPresenterProvider;

  public PostingPhotosFragmentMembersInjector(a_2<TrackingService> trackingServiceProvider,
      a_2<TrackingContextRepository> trackingContextRepositoryProvider,
      a_2<FeatureToggleService> featureToggleServiceProvider,
      a_2<UploadPhotoUseCase> uploadPhotoUseCaseProvider,
      a_2<PostingGalleryPresenter> postingGalleryPresenterProvider) {
    // Asserts only run with assertions enabled; otherwise a null argument is stored and fails
    // later at get().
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

  public static b_2<PostingPhotosFragment> create(
      a_2<TrackingService> trackingServiceProvider,
      a_2<TrackingContextRepository> trackingContextRepositoryProvider,
      a_2<FeatureToggleService> featureToggleServiceProvider,
      a_2<UploadPhotoUseCase> uploadPhotoUseCaseProvider,
      a_2<PostingGalleryPresenter> postingGalleryPresenterProvider) {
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
   * A null instance throws NullPointerException before any field is touched.
   */
  public void injectPostingPhotosFragment(PostingPhotosFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The two tracking fields belong to the gallery base class, so they go through its injector's
    // static helpers. Those helpers receive the source itself, not an already fetched value.
    GalleryBaseFragmentMembersInjector.injectTrackingService(instance, trackingServiceProvider);
    GalleryBaseFragmentMembersInjector.injectTrackingContextRepository(instance, trackingContextRepositoryProvider);
    // Fields are plain assignments, so they must stay non-private for this class to set them.
    instance.featureToggleService = featureToggleServiceProvider.get();
    instance.uploadPhotoUseCase = uploadPhotoUseCaseProvider.get();
    instance.postingGalleryPresenter = postingGalleryPresenterProvider.get();
  }
}
