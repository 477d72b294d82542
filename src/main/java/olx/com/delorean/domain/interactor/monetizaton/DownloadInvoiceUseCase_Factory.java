/*
 * Dagger factory that builds a new DownloadInvoiceUseCase on every get(). It draws one object from
 * each of the four providers and calls the protected constructor, which this class can reach
 * because it shares the package. It then runs the members injector on the result. The only state
 * is the five dependencies it receives, and create() wraps them the same way.
 */
package olx.com.delorean.domain.interactor.monetizaton;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.InvoicesRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public final class DownloadInvoiceUseCase_Factory implements Factory<DownloadInvoiceUseCase> {

	/**
	 * Runs after construction, so member injection sees a fully built use case.
	 */
	private final MembersInjector<DownloadInvoiceUseCase> downloadInvoiceUseCaseMembersInjector;
	/**
	 * Each provider is asked once per get(), so sharing of instances depends on how the provider
	 * is scoped.
	 */
	private final Provider<ThreadExecutor> threadExecutorProvider;
	private final Provider<PostExecutionThread> postExecutionThreadProvider;
	private final Provider<InteractionsService> interactionsServiceProvider;
	private final Provider<InvoicesRepository> invoicesRepositoryProvider;

	public DownloadInvoiceUseCase_Factory(
			MembersInjector<DownloadInvoiceUseCase> downloadInvoiceUseCaseMembersInjector,
			Provider<ThreadExecutor> threadExecutorProvider,
			Provider<PostExecutionThread> postExecutionThreadProvider,
			Provider<InteractionsService> interactionsServiceProvider,
			Provider<InvoicesRepository> invoicesRepositoryProvider) {
		this.downloadInvoiceUseCaseMembersInjector = downloadInvoiceUseCaseMembersInjector;
		this.threadExecutorProvider = threadExecutorProvider;
		this.postExecutionThreadProvider = postExecutionThreadProvider;
		this.interactionsServiceProvider = interactionsServiceProvider;
		this.invoicesRepositoryProvider = invoicesRepositoryProvider;
	}

	@Override
	public DownloadInvoiceUseCase get() {
		// Java evaluates the arguments left to right, so the providers are read in constructor
		// order: executor, post-execution thread, interactions service, repository. injectMembers
		// returns the instance it injected into.
		return MembersInjectors.injectMembers(
				downloadInvoiceUseCaseMembersInjector,
				new DownloadInvoiceUseCase(
						threadExecutorProvider.get(),
						postExecutionThreadProvider.get(),
						interactionsServiceProvider.get(),
						invoicesRepositoryProvider.get()
				)
		);
	}

	/**
	 * Static shortcut for the constructor, returned as the Factory interface.
	 */
	public static Factory<DownloadInvoiceUseCase> create(
			MembersInjector<DownloadInvoiceUseCase> downloadInvoiceUseCaseMembersInjector,
			Provider<ThreadExecutor> threadExecutorProvider,
			Provider<PostExecutionThread> postExecutionThreadProvider,
			Provider<InteractionsService> interactionsServiceProvider,
			Provider<InvoicesRepository> invoicesRepositoryProvider) {
		return new DownloadInvoiceUseCase_Factory(
				downloadInvoiceUseCaseMembersInjector,
				threadExecutorProvider,
				postExecutionThreadProvider,
				interactionsServiceProvider,
				invoicesRepositoryProvider);
	}

}
