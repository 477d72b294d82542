/*
 * Supplies the chat DAO as ChatDatabase2: each get() calls AppModule2.provideXmppChatManager,
 * which reads it from ChatHelper.getInstance(), and checkNotNull turns a null DAO into a
 * NullPointerException with the message below.
 */
package olx.com.delorean.di.providers;

import com.zenvovik.xmppchat.repository2.ChatDatabase2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideXmppChatServiceFactory implements Factory<ChatDatabase2> {
    private final AppModule2 module;
    
    /**
     * Only the module is needed, since the DAO comes from ChatHelper rather than from an injected
     * provider.
     */
    public AppModule_ProvideXmppChatServiceFactory(AppModule2 module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ChatDatabase2 get() {  
      return provideXmppChatService();  
    }

    public ChatDatabase2 provideXmppChatService() {
        return Preconditions.checkNotNull(
                module.provideXmppChatManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChatDatabase2> create(AppModule2 module) {  
        return new AppModule_ProvideXmppChatServiceFactory(module);  
    }
}
