/*
 * Dagger factory that builds a fresh CreatePurchaseOrderUseCase for every get() call. Each call
 * reads one instance from every provider, passes them to the package-private constructor, and then
 * runs the members injector on the new object before returning it. The factory keeps only the five
 * dependencies passed in, and create() builds it the same way the constructor does.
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

public final class CreatePurchaseOrderUseCase_Factory implements Factory<CreatePurchaseOrderUseCase> {

	/**
	 * Used after construction, so any injected fields or methods of the use case are set on the
	 * complete object.
	 */
	private final MembersInjector<CreatePurchaseOrderUseCase> createPurchaseOrderUseCaseMembersInjector;
	/**
	 * Kept as providers, so a new value is requested on each get() and shared instances depend on
	 * how each provider is scoped.
	 */
	private final Provider<ThreadExecutor> threadExecutorProvider;
	private final Provider<PostExecutionThread> postExecutionThreadProvider;
	private final Provider<InteractionsService> interactionsServiceProvider;
	private final Provider<MonetizationRepository> monetizationRepositoryProvider;

	public CreatePurchaseOrderUseCase_Factory(
			MembersInjector<CreatePurchaseOrderUseCase> createPurchaseOrderUseCaseMembersInjector,
			Provider<ThreadExecutor> threadExecutorProvider,
			Provider<PostExecutionThread> postExecutionThreadProvider,
			Provider<InteractionsService> interactionsServiceProvider,
			Provider<MonetizationRepository> monetizationRepositoryProvider) {
		this.createPurchaseOrderUseCaseMembersInjector = createPurchaseOrderUseCaseMembersInjector;
		this.threadExecutorProvider = threadExecutorProvider;
		this.postExecutionThreadProvider = postExecutionThreadProvider;
		this.interactionsServiceProvider = interactionsServiceProvider;
		this.monetizationRepositoryProvider = monetizationRepositoryProvider;
	}

	@Override
	public CreatePurchaseOrderUseCase get() {
		// The providers are called left to right in constructor order: executor, post-execution
		// thread, interactions service, repository. injectMembers returns the instance it just
		// injected.
		return MembersInjectors.injectMembers(
				createPurchaseOrderUseCaseMembersInjector,
				new CreatePurchaseOrderUseCase(
						threadExecutorProvider.get(),
						postExecutionThreadProvider.get(),
						interactionsServiceProvider.get(),
						monetizationRepositoryProvider.get()
				)
		);
	}

	/**
	 * Static equivalent of the constructor, returning the factory typed as Factory.
	 */
	public static Factory<CreatePurchaseOrderUseCase> create(
			MembersInjector<CreatePurchaseOrderUseCase> createPurchaseOrderUseCaseMembersInjector,
			Provider<ThreadExecutor> threadExecutorProvider,
			Provider<PostExecutionThread> postExecutionThreadProvider,
			Provider<InteractionsService> interactionsServiceProvider,
			Provider<MonetizationRepository> monetizationRepositoryProvider) {
		return new CreatePurchaseOrderUseCase_Factory(
				createPurchaseOrderUseCaseMembersInjector,
				threadExecutorProvider,
				postExecutionThreadProvider,
				interactionsServiceProvider,
				monetizationRepositoryProvider);
	}

}
