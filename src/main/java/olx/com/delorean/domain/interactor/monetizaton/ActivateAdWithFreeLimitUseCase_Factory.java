/*
 * Dagger factory that returns a new ActivateAdWithFreeLimitUseCase on each get(). It pulls the
 * thread executor, post-execution thread, interactions service and monetization repository from
 * their providers, then passes the result through the members injector. It holds no state beyond
 * the five dependencies it was given. Because the use case constructor is package-private, this
 * factory must stay in the same package.
 */
package olx.com.delorean.domain.interactor.monetizaton;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.MonetizationRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public final class ActivateAdWithFreeLimitUseCase_Factory implements Factory<ActivateAdWithFreeLimitUseCase> {

	/**
	 * Runs after the constructor so that injected members are set on the finished object.
	 */
	private final MembersInjector<ActivateAdWithFreeLimitUseCase> activateAdWithFreeLimitUseCaseMembersInjector;
	/**
	 * Each provider is read once per get() call, in the order the fields are declared.
	 */
	private final Provider<ThreadExecutor> threadExecutorProvider;
	private final Provider<PostExecutionThread> postExecutionThreadProvider;
	private final Provider<InteractionsService> interactionsServiceProvider;
	private final Provider<MonetizationRepository> monetizationRepositoryProvider;

	public ActivateAdWithFreeLimitUseCase_Factory(
			MembersInjector<ActivateAdWithFreeLimitUseCase> activateAdWithFreeLimitUseCaseMembersInjector,
			Provider<ThreadExecutor> threadExecutorProvider,
			Provider<PostExecutionThread> postExecutionThreadProvider,
			Provider<InteractionsService> interactionsServiceProvider,
			Provider<MonetizationRepository> monetizationRepositoryProvider) {
		this.activateAdWithFreeLimitUseCaseMembersInjector = activateAdWithFreeLimitUseCaseMembersInjector;
		this.threadExecutorProvider = threadExecutorProvider;
		this.postExecutionThreadProvider = postExecutionThreadProvider;
		this.interactionsServiceProvider = interactionsServiceProvider;
		this.monetizationRepositoryProvider = monetizationRepositoryProvider;
	}

	@Override
	public ActivateAdWithFreeLimitUseCase get() {
		// Arguments are evaluated left to right, so the providers are called in constructor order.
		// injectMembers returns the same instance it injected into, so callers get the object
		// built here.
		return MembersInjectors.injectMembers(
				activateAdWithFreeLimitUseCaseMembersInjector,
				new ActivateAdWithFreeLimitUseCase(
						threadExecutorProvider.get(),
						postExecutionThreadProvider.get(),
						interactionsServiceProvider.get(),
						monetizationRepositoryProvider.get()
				)
		);
	}

	/**
	 * Static shortcut that wraps the same five dependencies in a new factory, typed as Factory.
	 */
	public static Factory<ActivateAdWithFreeLimitUseCase> create(
			MembersInjector<ActivateAdWithFreeLimitUseCase> activateAdWithFreeLimitUseCaseMembersInjector,
			Provider<ThreadExecutor> threadExecutorProvider,
			Provider<PostExecutionThread> postExecutionThreadProvider,
			Provider<InteractionsService> interactionsServiceProvider,
			Provider<MonetizationRepository> monetizationRepositoryProvider) {
		return new ActivateAdWithFreeLimitUseCase_Factory(
				activateAdWithFreeLimitUseCaseMembersInjector,
				threadExecutorProvider,
				postExecutionThreadProvider,
				interactionsServiceProvider,
				monetizationRepositoryProvider);
	}

}
