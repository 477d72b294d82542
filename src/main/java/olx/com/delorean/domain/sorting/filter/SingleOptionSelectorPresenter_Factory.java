/*
 * Supplies SingleOptionSelectorPresenter instances to Dagger. Each get call builds a presenter
 * with the no-argument constructor and runs it through the held MembersInjector, so injected
 * fields are filled before the caller receives it. create is the static way to build the factory
 * around an injector.
 */
package olx.com.delorean.domain.sorting.filter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SingleOptionSelectorPresenter_Factory implements Factory<SingleOptionSelectorPresenter> {
  private final MembersInjector<SingleOptionSelectorPresenter>
      singleOptionSelectorPresenterMembersInjector;

  public SingleOptionSelectorPresenter_Factory(
      MembersInjector<SingleOptionSelectorPresenter> singleOptionSelectorPresenterMembersInjector) {
    this.singleOptionSelectorPresenterMembersInjector =
        singleOptionSelectorPresenterMembersInjector;
  }

  @Override
  public SingleOptionSelectorPresenter get() {
    // Nothing is cached: every call yields a new, freshly injected presenter.
    return MembersInjectors.injectMembers(
        singleOptionSelectorPresenterMembersInjector, new SingleOptionSelectorPresenter());
  }

  public static Factory<SingleOptionSelectorPresenter> create(
      MembersInjector<SingleOptionSelectorPresenter> singleOptionSelectorPresenterMembersInjector) {
    return new SingleOptionSelectorPresenter_Factory(singleOptionSelectorPresenterMembersInjector);
  }
}
