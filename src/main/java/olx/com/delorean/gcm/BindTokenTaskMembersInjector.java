/*
 * Dagger members injector that fills the use-case field of a BindTokenTask from a provider, asking
 * the provider on every injection, so whether instances are shared is up to the provider.
 */
package olx.com.delorean.gcm;

import javax.inject.Provider;

import dagger.MembersInjector;
import olx.com.delorean.data.interactors.BindFCMTokenUseCase;

public final class BindTokenTaskMembersInjector implements MembersInjector<BindTokenTask> {
    private final Provider<BindFCMTokenUseCase> bindTokenUseCaseProvider;

    public BindTokenTaskMembersInjector(Provider<BindFCMTokenUseCase> bindTokenUseCaseProvider) {
        assert bindTokenUseCaseProvider != null;
        this.bindTokenUseCaseProvider = bindTokenUseCaseProvider;
    }

    public static MembersInjector<BindTokenTask> create(Provider<BindFCMTokenUseCase> bindTokenUseCaseProvider) {
        return new BindTokenTaskMembersInjector(bindTokenUseCaseProvider);
    }

    @Override
    public void injectMembers(BindTokenTask instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The field is written directly, which is why it must not be private in BindTokenTask.
        instance.bindTokenUseCase = bindTokenUseCaseProvider.get();
    }
}
