/*
 * Supplies a ChatDefaultDataProvider that the module builds from an Android Context. Each get()
 * first resolves the Context provider and then passes the result to the module. The Context used
 * is therefore whatever that provider yields at the moment of the call.
 */
package olx.com.delorean.di.providers;

import android.content.Context;

import olx.com.delorean.domain.chat.entity.ChatDefaultDataProvider;

public final class ChatDefaultDataProviderFactory implements dagger.internal.Factory<ChatDefaultDataProvider> {
    private final AppModule2 module;

    private final javax.inject.Provider<Context> context;

    public ChatDefaultDataProviderFactory(AppModule2 module, javax.inject.Provider<Context> context) {
        assert module != null;
        this.module = module;
        assert context != null;
        this.context = context;
    }

    @Override
    public ChatDefaultDataProvider get() {
        return provideChatDefaultDataProvider();
    }

    public ChatDefaultDataProvider provideChatDefaultDataProvider() {
        // A null result from the module fails here with a NullPointerException rather than
        // reaching the caller.
        return dagger.internal.Preconditions.checkNotNull(module.provideChatDefaultDataProvider(context.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<ChatDefaultDataProvider> create(AppModule2 module, javax.inject.Provider<Context> context) {
        return new ChatDefaultDataProviderFactory(module, context);
    }
}
