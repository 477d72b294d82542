/*
 * Dagger members injector that fills MutualFriendsFragment's presenter field from a Provider.
 * create is the factory, and injectMembers does the assignment on each call.
 */
package olx.com.delorean.view.follow;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.follow.presenter.MutualFriendsListPresenter;

public final class MutualFriendsFragment_MembersInjector implements MembersInjector<MutualFriendsFragment> {
    private final Provider<MutualFriendsListPresenter> presenterProvider;

    public MutualFriendsFragment_MembersInjector(Provider<MutualFriendsListPresenter> provider) {
        // Only checked when Java assertions are enabled; otherwise a null provider fails later in
        // injectMembers.
        assert provider != null;
        this.presenterProvider = provider;
    }

    public static MembersInjector<MutualFriendsFragment> create(Provider<MutualFriendsListPresenter> provider) {
        return new MutualFriendsFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(MutualFriendsFragment mutualFriendsFragment) {
        if (mutualFriendsFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Whether this is a fresh or a shared presenter depends on the provider's scope.
        mutualFriendsFragment.presenter = presenterProvider.get();
    }
}
