package olx.com.delorean.i.loader;

import b.a.c_2;
import com.syletia.apollo.Apollo;

import javax.a.a_2;

import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Builds ImageLoaderImpl from four providers. Each get() pulls the current values and returns a
 * new instance, so any scoping is left to the providers.
 */
public final class ImageLoaderImplFactory implements c_2<ImageLoaderImpl> {
    private final a_2<InteractionsService> interactionsServiceProvider;

    private final a_2<Apollo> apolloLoaderProvider;

    private final a_2<ABTestService> abTestServiceProvider;

    private final a_2<LogService> logServiceProvider;

    public ImageLoaderImplFactory(
            a_2<InteractionsService> interactionsServiceProvider,
            a_2<Apollo> apolloLoaderProvider,
            a_2<ABTestService> abTestServiceProvider,
            a_2<LogService> logServiceProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider is stored
        // and fails on the first get().
        assert interactionsServiceProvider != null;
        this.interactionsServiceProvider = interactionsServiceProvider;
        assert apolloLoaderProvider != null;
        this.apolloLoaderProvider = apolloLoaderProvider;
        assert abTestServiceProvider != null;
        this.abTestServiceProvider = abTestServiceProvider;
        assert logServiceProvider != null;
        this.logServiceProvider = logServiceProvider;
    }

    @Override
    public ImageLoaderImpl get() {
        return new ImageLoaderImpl(
                interactionsServiceProvider.get(),
                apolloLoaderProvider.get(),
                abTestServiceProvider.get(),
                logServiceProvider.get());
    }

    /**
     * Static entry point with the same effect as the constructor.
     */
    public static c_2<ImageLoaderImpl> create(
            a_2<InteractionsService> interactionsServiceProvider,
            a_2<Apollo> apolloLoaderProvider,
            a_2<ABTestService> abTestServiceProvider,
            a_2<LogService> logServiceProvider) {
        return new olx.com.delorean.i.loader.ImageLoaderImplFactory(interactionsServiceProvider,
                apolloLoaderProvider, abTestServiceProvider, logServiceProvider);
    }

    /**
     * Same construction as get(), under a named method.
     */
    public ImageLoaderImpl createImageLoaderImpl() {
        return new ImageLoaderImpl(interactionsServiceProvider.get(),
                apolloLoaderProvider.get(), abTestServiceProvider.get(), logServiceProvider.get());
    }

}
