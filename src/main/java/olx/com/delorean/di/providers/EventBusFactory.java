/*
 * Supplies the EventBus from module.provideEventBus(), null-checked, on every get(). Nothing is
 * stored here, so whether one bus is shared depends on the module.
 */
package olx.com.delorean.di.providers;

import olx.com.delorean.domain.utils.EventBus;

public final class EventBusFactory implements dagger.internal.Factory<EventBus> {
    private final AppModule2 module;

    public EventBusFactory(AppModule2 module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public EventBus get() {
        return provideEventBus();
    }

    public EventBus provideEventBus() {
        return dagger.internal.Preconditions.checkNotNull(module.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as calling new EventBusFactory(module).
     */
    public static dagger.internal.Factory<EventBus> create(AppModule2 module) {
        return new EventBusFactory(module);
    }
}
