/*
 * Dagger factory that creates a new ResendCodeUseCase on every get(). It takes one object from
 * each of the four providers and then runs the members injector on the new instance. The only
 * state is the five dependencies passed in at construction; create() is a static route to the same
 * constructor.
 */
package olx.com.delorean.domain.interactor.auth;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.UserLoginRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public final class ResendCodeUseCase_Factory implements Factory<ResendCodeUseCase> {

	/**
	 * Applied after construction, so any field or method injection declared on ResendCodeUseCase
	 * runs on a fully built object.
	 */
	private final MembersInjector<ResendCodeUseCase> resendCodeUseCaseMembersInjector;
	/**
	 * Providers are asked on each get() rather than once here, so the scope each provider is bound
	 * with decides whether instances are shared.
	 */
	private final Provider<ThreadExecutor> threadExecutorProvider;
	private final Provider<PostExecutionThread> postExecutionThreadProvider;
	private final Provider<InteractionsService> interactionsServiceProvider;
	private final Provider<UserLoginRepository> userLoginRepositoryProvider;

	public ResendCodeUseCase_Factory(
			MembersInjector<ResendCodeUseCase> resendCodeUseCaseMembersInjector,
			Provider<ThreadExecutor> threadExecutorProvider,
			Provider<PostExecutionThread> postExecutionThreadProvider,
			Provider<InteractionsService> interactionsServiceProvider,
			Provider<UserLoginRepository> userLoginRepositoryProvider) {
		this.resendCodeUseCaseMembersInjector = resendCodeUseCaseMembersInjector;
		this.threadExecutorProvider = threadExecutorProvider;
		this.postExecutionThreadProvider = postExecutionThreadProvider;
		this.interactionsServiceProvider = interactionsServiceProvider;
		this.userLoginRepositoryProvider = userLoginRepositoryProvider;
	}

	@Override
	public ResendCodeUseCase get() {
		// Java evaluates the constructor arguments left to right, so the providers are called in
		// the order thread executor, post-execution thread, interactions service, repository.
		// injectMembers injects into the instance and hands back that same instance.
		return MembersInjectors.injectMembers(
				resendCodeUseCaseMembersInjector,
				new ResendCodeUseCase(
						threadExecutorProvider.get(),
						postExecutionThreadProvider.get(),
						interactionsServiceProvider.get(),
						userLoginRepositoryProvider.get()
				)
		);
	}

	/**
	 * Static entry point equivalent to the public constructor; returns the object typed as the
	 * Factory interface.
	 */
	public static Factory<ResendCodeUseCase> create(
			MembersInjector<ResendCodeUseCase> resendCodeUseCaseMembersInjector,
			Provider<ThreadExecutor> threadExecutorProvider,
			Provider<PostExecutionThread> postExecutionThreadProvider,
			Provider<InteractionsService> interactionsServiceProvider,
			Provider<UserLoginRepository> userLoginRepositoryProvider) {
		return new ResendCodeUseCase_Factory(
				resendCodeUseCaseMembersInjector,
				threadExecutorProvider,
				postExecutionThreadProvider,
				interactionsServiceProvider,
				userLoginRepositoryProvider);
	}

}
