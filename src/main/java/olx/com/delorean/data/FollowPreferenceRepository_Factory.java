/*
 * Dagger factory for FollowPreferenceRepository, which needs no dependencies.
 */
package olx.com.delorean.data;

import dagger.internal.Factory;

public final class FollowPreferenceRepository_Factory implements Factory<FollowPreferenceRepository> {
    /**
     * One shared factory is enough because it holds no state; get() still returns a new repository
     * each time.
     */
    private static final FollowPreferenceRepository_Factory INSTANCE = new FollowPreferenceRepository_Factory();

    @Override
    public FollowPreferenceRepository get() {
        return new FollowPreferenceRepository();
    }

    public static Factory<FollowPreferenceRepository> create() {
        return INSTANCE;
    }
}
