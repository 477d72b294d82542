/*
 * Creates SendReplyPresenter instances for Dagger. Each get builds a new presenter with the
 * UserSessionRepository its provider supplies. It then runs the members injector over that
 * presenter, so injectable fields on the presenter or its base class are filled after
 * construction. create is the static entry point that wires both dependencies.
 */
package olx.com.delorean.view.sendReply;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.repository.UserSessionRepository;

public final class SendReplyPresenter_Factory implements Factory<SendReplyPresenter> {

    private final MembersInjector<SendReplyPresenter> presenterMembersInjector;
    private final Provider<UserSessionRepository> userSessionRepositoryProvider;

    public SendReplyPresenter_Factory(
            MembersInjector<SendReplyPresenter> presenterMembersInjector,
            Provider<UserSessionRepository> userSessionRepositoryProvider) {
        // Java asserts, checked only when assertions are enabled.
        assert presenterMembersInjector != null;
        this.presenterMembersInjector = presenterMembersInjector;
        assert userSessionRepositoryProvider != null;
        this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    }

    @Override
    public SendReplyPresenter get() {
        // The constructor runs first and member injection second, so injected fields are not yet
        // set inside the constructor.
        return MembersInjectors.injectMembers(
                presenterMembersInjector, new SendReplyPresenter(userSessionRepositoryProvider.get()));
    }

    public static Factory<SendReplyPresenter> create(
            MembersInjector<SendReplyPresenter> presenterMembersInjector,
            Provider<UserSessionRepository> userSessionRepositoryProvider) {
        return new SendReplyPresenter_Factory(presenterMembersInjector, userSessionRepositoryProvider);
    }
}
