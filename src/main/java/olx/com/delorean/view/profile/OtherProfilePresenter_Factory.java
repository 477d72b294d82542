/*
 * Builds OtherProfilePresenter instances for Dagger. The factory keeps one provider per
 * constructor argument plus a members injector; each get asks every provider for a value, passes
 * them to the presenter's constructor in declaration order, then runs the members injector on the
 * new object and returns it. No instance is cached, so sharing or scoping depends entirely on the
 * providers passed in.
 */
package olx.com.delorean.view.profile;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.action.ToggleFavourites;
import olx.com.delorean.domain.follow.repository.FollowRepository;
import olx.com.delorean.domain.interactor.GetCountersUseCase;
import olx.com.delorean.domain.interactor.GetMutualFriendsUseCase;
import olx.com.delorean.domain.interactor.GetProfileUseCase;
import olx.com.delorean.domain.interactor.GetPublishedAdsUseCase;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;

public final class OtherProfilePresenter_Factory implements Factory<OtherProfilePresenter> {
    /**
     * Applied after construction to fill any injectable fields or methods the presenter or its
     * base classes declare.
     */
    private final MembersInjector<OtherProfilePresenter> membersInjector;
    private final Provider<UserSessionRepository> userSessionRepositoryProvider;
    private final Provider<TrackingService> trackingServiceProvider;
    private final Provider<GetProfileUseCase> getProfileUseCaseProvider;
    private final Provider<GetCountersUseCase> getCountersUseCaseProvider;
    private final Provider<GetMutualFriendsUseCase> getMutualFriendsUseCaseProvider;
    private final Provider<FollowRepository> followRepositoryProvider;
    private final Provider<TrackingContextRepository> trackingContextRepositoryProvider;
    private final Provider<GetPublishedAdsUseCase> getPublishedAdsUseCaseProvider;
    private final Provider<ToggleFavourites> toggleFavouritesProvider;

    /**
     * Each assert checks its argument only when Java assertions are enabled at run time.
     */
    public OtherProfilePresenter_Factory(MembersInjector<OtherProfilePresenter> membersInjector, Provider<UserSessionRepository> userSessionRepositoryProvider, Provider<TrackingService> trackingServiceProvider, Provider<GetProfileUseCase> getProfileUseCaseProvider, Provider<GetCountersUseCase> getCountersUseCaseProvider, Provider<GetMutualFriendsUseCase> getMutualFriendsUseCaseProvider, Provider<FollowRepository> followRepositoryProvider, Provider<TrackingContextRepository> trackingContextRepositoryProvider, Provider<GetPublishedAdsUseCase> getPublishedAdsUseCaseProvider, Provider<ToggleFavourites> toggleFavouritesProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert userSessionRepositoryProvider != null;
        this.userSessionRepositoryProvider = userSessionRepositoryProvider;
        assert trackingServiceProvider != null;
        this.trackingServiceProvider = trackingServiceProvider;
        assert getProfileUseCaseProvider != null;
        this.getProfileUseCaseProvider = getProfileUseCaseProvider;
        assert getCountersUseCaseProvider != null;
        this.getCountersUseCaseProvider = getCountersUseCaseProvider;
        assert getMutualFriendsUseCaseProvider != null;
        this.getMutualFriendsUseCaseProvider = getMutualFriendsUseCaseProvider;
        assert followRepositoryProvider != null;
        this.followRepositoryProvider = followRepositoryProvider;
        assert trackingContextRepositoryProvider != null;
        this.trackingContextRepositoryProvider = trackingContextRepositoryProvider;
        assert getPublishedAdsUseCaseProvider != null;
        this.getPublishedAdsUseCaseProvider = getPublishedAdsUseCaseProvider;
        assert toggleFavouritesProvider != null;
        this.toggleFavouritesProvider = toggleFavouritesProvider;
    }

    /**
     * Every call builds a new presenter, so two calls return two distinct objects.
     */
    @Override
    public OtherProfilePresenter get() {
        return newInstance();
    }

    public OtherProfilePresenter newInstance() {
        // Constructor injection happens first and member injection second, so injected members are
        // set on a fully built presenter. The argument order must match the presenter constructor;
        // since every parameter type differs, a swapped pair would not compile.
        return MembersInjectors.injectMembers(
                membersInjector,
                new OtherProfilePresenter(
                        userSessionRepositoryProvider.get(),
                        trackingServiceProvider.get(),
                        getProfileUseCaseProvider.get(),
                        getCountersUseCaseProvider.get(),
                        getMutualFriendsUseCaseProvider.get(),
                        followRepositoryProvider.get(),
                        trackingContextRepositoryProvider.get(),
                        getPublishedAdsUseCaseProvider.get(),
                        toggleFavouritesProvider.get()
                ));
    }

    /**
     * Static entry point that passes all ten arguments unchanged to the constructor.
     */
    public static Factory<OtherProfilePresenter> create(MembersInjector<OtherProfilePresenter> membersInjector, Provider<UserSessionRepository> userSessionRepositoryProvider, Provider<TrackingService> trackingServiceProvider, Provider<GetProfileUseCase> getProfileUseCaseProvider, Provider<GetCountersUseCase> getCountersUseCaseProvider, Provider<GetMutualFriendsUseCase> getMutualFriendsUseCaseProvider, Provider<FollowRepository> followRepositoryProvider, Provider<TrackingContextRepository> trackingContextRepositoryProvider, Provider<GetPublishedAdsUseCase> getPublishedAdsUseCaseProvider, Provider<ToggleFavourites> toggleFavouritesProvider) {
        return new OtherProfilePresenter_Factory(membersInjector, userSessionRepositoryProvider, trackingServiceProvider, getProfileUseCaseProvider, getCountersUseCaseProvider, getMutualFriendsUseCaseProvider, followRepositoryProvider, trackingContextRepositoryProvider, getPublishedAdsUseCaseProvider, toggleFavouritesProvider);
    }
}
