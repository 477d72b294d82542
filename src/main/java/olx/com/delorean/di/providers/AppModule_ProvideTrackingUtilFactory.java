/*
 * Turns ChatTrackingUtilImpl into the TrackingUtil interface: each get() takes an implementation
 * from chatEventProvider, passes it through AppModule2.bindTrackingUtil unchanged and null-checks
 * it.
 */
package olx.com.delorean.di.providers;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import olx.com.delorean.chat.presenter.ChatTrackingUtilImpl;
import olx.com.delorean.domain.chat.utils.TrackingUtil;

public final class AppModule_ProvideTrackingUtilFactory implements Factory<TrackingUtil>  {
    private final AppModule2 module;
    private final Provider<ChatTrackingUtilImpl> chatEventProvider;


    public AppModule_ProvideTrackingUtilFactory(
            AppModule2 module,
            Provider<ChatTrackingUtilImpl> chatEventProvider) {
        assert module != null;
        this.module = module;
        assert chatEventProvider != null;
        this.chatEventProvider = chatEventProvider;
    }

    @Override
    public TrackingUtil get() {  
        return provideTrackingUtil();
    }

    /**
     * Nothing is cached between calls, so each get() reflects whatever instance the provider
     * returns at that moment, and a null from it ends in a NullPointerException here.
     */
    public TrackingUtil provideTrackingUtil() {
        return Preconditions.checkNotNull(
                module.bindTrackingUtil(chatEventProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TrackingUtil> create(AppModule2 module, Provider<ChatTrackingUtilImpl> chatEventProvider) {
        return new AppModule_ProvideTrackingUtilFactory(module, chatEventProvider);
    }
}
