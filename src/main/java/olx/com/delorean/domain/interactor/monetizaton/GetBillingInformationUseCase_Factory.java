/*
 * Dagger factory that gives out a new GetBillingInformationUseCase on every get(). Each call pulls
 * the thread executor, post-execution thread, interactions service and billing repository from
 * their providers and passes them to the protected constructor. It then runs the members injector
 * on the new instance before returning it. The factory holds only those five dependencies, and
 * create() is a static equivalent of its constructor.
 */
package olx.com.delorean.domain.interactor.monetizaton;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.BillingRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public final class GetBillingInformationUseCase_Factory implements Factory<GetBillingInformationUseCase> {

	/**
	 * Applied to the finished object, so any injected members of the use case are set after its
	 * constructor has run.
	 */
	private final MembersInjector<GetBillingInformationUseCase> getBillingInformationUseCaseMembersInjector;
	/**
	 * Each provider is queried once per get(), so whether instances are shared depends on how it
	 * is scoped.
	 */
	private final Provider<ThreadExecutor> threadExecutorProvider;
	private final Provider<PostExecutionThread> postExecutionThreadProvider;
	private final Provider<InteractionsService> interactionsServiceProvider;
	private final Provider<BillingRepository> billingRepositoryProvider;

	public GetBillingInformationUseCase_Factory(
			MembersInjector<GetBillingInformationUseCase> getBillingInformationUseCaseMembersInjector,
			Provider<ThreadExecutor> threadExecutorProvider,
			Provider<PostExecutionThread> postExecutionThreadProvider,
			Provider<InteractionsService> interactionsServiceProvider,
			Provider<BillingRepository> billingRepositoryProvider) {
		this.getBillingInformationUseCaseMembersInjector = getBillingInformationUseCaseMembersInjector;
		this.threadExecutorProvider = threadExecutorProvider;
		this.postExecutionThreadProvider = postExecutionThreadProvider;
		this.interactionsServiceProvider = interactionsServiceProvider;
		this.billingRepositoryProvider = billingRepositoryProvider;
	}

	@Override
	public GetBillingInformationUseCase get() {
		// Arguments are evaluated left to right, so the providers are called in constructor order.
		// injectMembers hands back the same instance it injected into.
		return MembersInjectors.injectMembers(
				getBillingInformationUseCaseMembersInjector,
				new GetBillingInformationUseCase(
						threadExecutorProvider.get(),
						postExecutionThreadProvider.get(),
						interactionsServiceProvider.get(),
						billingRepositoryProvider.get()
				)
		);
	}

	/**
	 * Builds the same factory as the public constructor and returns it typed as Factory.
	 */
	public static Factory<GetBillingInformationUseCase> create(
			MembersInjector<GetBillingInformationUseCase> getBillingInformationUseCaseMembersInjector,
			Provider<ThreadExecutor> threadExecutorProvider,
			Provider<PostExecutionThread> postExecutionThreadProvider,
			Provider<InteractionsService> interactionsServiceProvider,
			Provider<BillingRepository> billingRepositoryProvider) {
		return new GetBillingInformationUseCase_Factory(
				getBillingInformationUseCaseMembersInjector,
				threadExecutorProvider,
				postExecutionThreadProvider,
				interactionsServiceProvider,
				billingRepositoryProvider);
	}

}
