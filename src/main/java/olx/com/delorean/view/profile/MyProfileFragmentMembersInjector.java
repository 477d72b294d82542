/*
 * Fills the image loader and presenter fields of a MyProfileFragment from two providers held since
 * construction. Each injection asks each provider once and writes the results straight into the
 * fragment's fields, so the fragment must already exist and those fields must be reachable from
 * this package.
 */
package olx.com.delorean.view.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.profile.myprofile.MyProfilePresenter;
import olx.com.delorean.image.loader.ImageLoaderImpl;

public final class MyProfileFragmentMembersInjector implements MembersInjector<MyProfileFragment> {
    private final Provider<ImageLoaderImpl> imageLoaderProvider;
    private final Provider<MyProfilePresenter> presenterProvider;

    public MyProfileFragmentMembersInjector(Provider<ImageLoaderImpl> imageLoaderProvider, Provider<MyProfilePresenter> presenterProvider) {
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MyProfileFragment instance) {
        injectFields(instance);
    }

    /**
     * Static entry point that wraps the two providers in a new injector, with no other setup.
     */
    public static MembersInjector<MyProfileFragment> create(Provider<ImageLoaderImpl> imageLoaderProvider, Provider<MyProfilePresenter> presenterProvider) {
        return new MyProfileFragmentMembersInjector(imageLoaderProvider, presenterProvider);
    }

    /**
     * A null target fails before any provider is asked, so no objects are created for nothing;
     * otherwise the loader is set before the presenter.
     */
    public void injectFields(MyProfileFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.imageLoader = imageLoaderProvider.get();
        instance.presenter = presenterProvider.get();
    }
}
