/*
 * A subcomponent for one message archive sync. Each instance made through
 * NetworkComponent.mamComponent holds a single MessageHistoryService, which HttpMamModule builds.
 */
package com.zenvovik.xmppchat.network.internal.di.components;

import com.zenvovik.xmppchat.network.internal.di.modules.HttpMamModule;
import com.zenvovik.xmppchat.network.internal.scope.HttpMamQueryScope;
import com.zenvovik.xmppchat.network.services.MessageHistoryService;

import dagger.Subcomponent;

@HttpMamQueryScope
@Subcomponent(modules = HttpMamModule.class)
public interface MamComponent {

    MessageHistoryService provideMessageHistoryService();
}
