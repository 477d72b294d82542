/*
 * Fills the image loader and presenter fields of an OtherProfileFragment from two providers held
 * since construction. Each injection asks each provider once and assigns the results directly, so
 * the fragment's fields must be reachable from this package.
 */
package olx.com.delorean.view.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.image.loader.ImageLoaderImpl;

public final class OtherProfileFragmentMembersInjector implements MembersInjector<OtherProfileFragment> {
    private final Provider<ImageLoaderImpl> imageLoaderProvider;
    /**
     * The presenter is the OtherProfilePresenter in this same package, not a domain-layer class.
     */
    private final Provider<OtherProfilePresenter> presenterProvider;

    public OtherProfileFragmentMembersInjector(Provider<ImageLoaderImpl> imageLoaderProvider, Provider<OtherProfilePresenter> presenterProvider) {
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(OtherProfileFragment instance) {
        injectFields(instance);
    }

    /**
     * Static entry point that only wraps the given providers in a new injector.
     */
    public static MembersInjector<OtherProfileFragment> create(Provider<ImageLoaderImpl> imageLoaderProvider, Provider<OtherProfilePresenter> presenterProvider) {
        return new OtherProfileFragmentMembersInjector(imageLoaderProvider, presenterProvider);
    }

    /**
     * Null is rejected first so neither provider is asked for a value when there is no fragment to
     * receive it.
     */
    public void injectFields(OtherProfileFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.imageLoader = imageLoaderProvider.get();
        instance.presenter = presenterProvider.get();
    }
}
