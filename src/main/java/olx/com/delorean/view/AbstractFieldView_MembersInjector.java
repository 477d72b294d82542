/*
 * Sets the eventBus field of an AbstractFieldView from the provider it was built with, calling the
 * provider once for each injection.
 */
package olx.com.delorean.view;

import dagger.MembersInjector;
import javax.inject.Provider;
import olx.com.delorean.domain.utils.EventBus;

public final class AbstractFieldView_MembersInjector implements MembersInjector<AbstractFieldView> {
  private final Provider<EventBus> eventBusProvider;

  public AbstractFieldView_MembersInjector(Provider<EventBus> eventBusProvider) {
    // The assert runs only when JVM assertions are enabled.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<AbstractFieldView> create(Provider<EventBus> eventBusProvider) {
    return new AbstractFieldView_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(AbstractFieldView instance) {
    if (instance == null) {
      // A null target fails before the provider is called.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
  }
}
