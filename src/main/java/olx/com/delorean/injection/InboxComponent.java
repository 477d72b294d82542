/*
 * Injection level for two inbox fragments, reached through ViewComponent.inboxComponentBuilder()
 * and built from a ChatInboxModule; other fragments of the same package are injected by
 * ViewComponent.
 */
package olx.com.delorean.injection;

import olx.com.delorean.chat.inbox.fragments.B2CSellerInboxFragment;
import olx.com.delorean.chat.inbox.fragments.InventoryFragment;
import olx.com.delorean.di.providers.ChatInboxModule;

public interface InboxComponent {

    void inject(B2CSellerInboxFragment b2CSellerInboxFragment);

    void inject(InventoryFragment inventoryFragment);

    interface Builder {
        Builder module(ChatInboxModule module);

        InboxComponent build();
    }
}
