/*
 * Dagger-style factory that builds ImageLoaderImpl objects from four providers, calling each
 * provider anew whenever an instance is made. The constructor checks the providers with assert
 * statements, which only run when the JVM has assertions enabled. get and createImageLoaderImpl
 * build the same object, and create is the static entry point that wraps a set of providers in a
 * new factory.
 */
package olx.com.delorean.image.loader;

import dagger.internal.Factory;
import com.syletia.apollo.Apollo;

import javax.inject.Provider;

import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.tracking.InteractionsService;

public final class ImageLoaderImplFactory implements Factory<ImageLoaderImpl> {
    private final Provider<InteractionsService> interactionsServiceProvider;

    private final Provider<Apollo> apolloLoaderProvider;

    private final Provider<ABTestService> abTestServiceProvider;

    private final Provider<LogService> logServiceProvider;

    public ImageLoaderImplFactory(
            Provider<InteractionsService> interactionsServiceProvider,
            Provider<Apollo> apolloLoaderProvider,
            Provider<ABTestService> abTestServiceProvider,
            Provider<LogService> logServiceProvider) {
        assert interactionsServiceProvider != null;
        this.interactionsServiceProvider = interactionsServiceProvider;
        assert apolloLoaderProvider != null;
        this.apolloLoaderProvider = apolloLoaderProvider;
        assert abTestServiceProvider != null;
        this.abTestServiceProvider = abTestServiceProvider;
        assert logServiceProvider != null;
        this.logServiceProvider = logServiceProvider;
    }

    /**
     * Builds a new ImageLoaderImpl on each call; nothing is cached here, so any sharing of
     * instances has to happen wherever this factory is used.
     */
    @Override
    public ImageLoaderImpl get() {
        return new ImageLoaderImpl(
                interactionsServiceProvider.get(),
                apolloLoaderProvider.get(),
                abTestServiceProvider.get(),
                logServiceProvider.get());
    }

    public static Factory<ImageLoaderImpl> create(
            Provider<InteractionsService> interactionsServiceProvider,
            Provider<Apollo> apolloLoaderProvider,
            Provider<ABTestService> abTestServiceProvider,
            Provider<LogService> logServiceProvider) {
        return new olx.com.delorean.image.loader.ImageLoaderImplFactory(interactionsServiceProvider,
                apolloLoaderProvider, abTestServiceProvider, logServiceProvider);
    }

    /**
     * Same construction as get, reachable without going through the Factory interface.
     */
    public ImageLoaderImpl createImageLoaderImpl() {
        return new ImageLoaderImpl(interactionsServiceProvider.get(),
                apolloLoaderProvider.get(), abTestServiceProvider.get(), logServiceProvider.get());
    }

}
