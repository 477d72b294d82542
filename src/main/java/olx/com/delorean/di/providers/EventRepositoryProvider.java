/*
 * Supplies an EventRepository by passing the XmppEventRepository, taken from its provider, to the
 * module's bindEventRepository. Consumers receive only the EventRepository type, and each get()
 * gets the XmppEventRepository again before binding it.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import olx.com.delorean.data.chat.repository.XmppEventRepository;
import olx.com.delorean.domain.chat.repository.EventRepository;

public final class EventRepositoryProvider implements Factory<EventRepository> {
  private final AppModule2 module;

  private final Provider<XmppEventRepository> xmppEventRepositoryProvider;

  public EventRepositoryProvider(AppModule2 module,
      Provider<XmppEventRepository> xmppEventRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert xmppEventRepositoryProvider != null;
    this.xmppEventRepositoryProvider = xmppEventRepositoryProvider;
  }

  /**
   * checkNotNull turns a null from the module into a NullPointerException with the message below.
   */
  @Override public EventRepository get() {
    return Preconditions.checkNotNull(
        module.bindEventRepository(xmppEventRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventRepository> create(AppModule2 module,
      Provider<XmppEventRepository> xmppEventRepositoryProvider) {
    return new EventRepositoryProvider(module, xmppEventRepositoryProvider);
  }
}
