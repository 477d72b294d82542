/*
 * Dagger factory for SocialApplicationRepository. It needs no dependencies, so a single static
 * factory is shared, and get() builds a new repository on each call.
 */
package olx.com.delorean.data;

import dagger.internal.Factory;

public final class SocialApplicationRepository_Factory implements Factory<SocialApplicationRepository> {
    private static final SocialApplicationRepository_Factory INSTANCE = new SocialApplicationRepository_Factory();

    @Override
    public SocialApplicationRepository get() {
        return new SocialApplicationRepository();
    }

    public static Factory<SocialApplicationRepository> create() {
        return INSTANCE;
    }
}
