/*
 * Fills the trackingService and trackingContextRepository fields of a GalleryBaseFragment with
 * values taken from Providers. injectMembers casts its Object argument and hands it to
 * injectFields, which reads the injector's own two Providers. The two static methods each set one
 * field from a Provider that the caller passes in.
 */
package olx.com.delorean.view.posting;

import dagger.MembersInjector;
import javax.inject.Provider;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;

public final class GalleryBaseFragmentMembersInjector
        implements MembersInjector {
    private Provider<TrackingService> trackingServiceProvider;
    private Provider<TrackingContextRepository> trackingContextRepositoryProvider;

    @Override
    public void injectMembers(Object object) {
        // The cast throws ClassCastException for any object that is not a GalleryBaseFragment.
        injectFields((GalleryBaseFragment)object);
    }

    public void injectFields(GalleryBaseFragment galleryBaseFragment) {
        // A null fragment fails with NullPointerException before either Provider's get() is
        // called.
        if (galleryBaseFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            galleryBaseFragment.trackingService = this.trackingServiceProvider.get();
            galleryBaseFragment.trackingContextRepository = this.trackingContextRepositoryProvider.get();
        }
    }

    /**
     * Needs no injector instance and calls the given Provider's get() once per call.
     */
    public static void injectTrackingService(GalleryBaseFragment instance, Provider<TrackingService> trackingService) {
        instance.trackingService = trackingService.get();
    }

    public static void injectTrackingContextRepository(GalleryBaseFragment instance, Provider<TrackingContextRepository> trackingContextRepository) {
        instance.trackingContextRepository = trackingContextRepository.get();
    }
}
