/*
 * Dagger factory whose create() returns one shared factory instance, while each get() call builds
 * a new DefaultABTestService, which takes no dependencies.
 */
package olx.com.delorean.services.abtest;

import dagger.internal.Factory;

/**
 * Factory class for {@link DefaultABTestService}
 */
public final class DefaultABTestServiceFactory implements Factory<DefaultABTestService> {
    @Override
    public DefaultABTestService get() {
        return new DefaultABTestService();
    }

    private static final DefaultABTestServiceFactory INSTANCE = new DefaultABTestServiceFactory();

    public static Factory<DefaultABTestService> create() {
        return INSTANCE;
    }

}
