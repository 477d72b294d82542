/*
 * Supplies a LoadingItemDetailsFragment with its ad-fetch use case and its image loader. create or
 * the constructor keeps the two providers. Each injectMembers call asks both providers once and
 * writes the results into the fragment's fields, but first throws NullPointerException if the
 * fragment is null.
 */
package olx.com.delorean.fragments.details;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.interactor.GetAdUseCase;
import olx.com.delorean.services.ImageLoader;

public final class LoadingItemDetailsFragment_MembersInjector
        implements MembersInjector<LoadingItemDetailsFragment> {

    private final Provider<GetAdUseCase> getAdUseCaseProvider;
    private final Provider<ImageLoader> trackedImageLoaderProvider;

    public LoadingItemDetailsFragment_MembersInjector(
            Provider<GetAdUseCase> getAdUseCaseProvider, Provider<ImageLoader> trackedImageLoaderProvider) {
        this.getAdUseCaseProvider = getAdUseCaseProvider;
        this.trackedImageLoaderProvider = trackedImageLoaderProvider;
    }

    public static MembersInjector<LoadingItemDetailsFragment> create(
            Provider<GetAdUseCase> getAdUseCaseProvider, Provider<ImageLoader> trackedImageLoaderProvider) {
        return new LoadingItemDetailsFragment_MembersInjector(getAdUseCaseProvider, trackedImageLoaderProvider);
    }

    @Override
    public void injectMembers(LoadingItemDetailsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The use case has to be in place before onResume, which calls execute on it, and before
        // onPause, which disposes it.
        instance.getAdUseCase = getAdUseCaseProvider.get();
        instance.trackedImageLoader = trackedImageLoaderProvider.get();
    }
}
