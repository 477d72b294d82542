/*
 * Supplies an InventoryFragment's presenter from a Dagger provider stored at construction.
 * injectMembers rejects a null fragment and otherwise assigns one presenter from the provider on
 * each call.
 */
package olx.com.delorean.chat.inbox.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.chat.b2cinbox.presenter.InventoryPresenter;

public final class InventoryFragment_MembersInjector implements MembersInjector<InventoryFragment> {
  private final Provider<InventoryPresenter> inventoryPresenterProvider;

  public InventoryFragment_MembersInjector(Provider<InventoryPresenter> inventoryPresenterProvider) {
    assert inventoryPresenterProvider != null;
    this.inventoryPresenterProvider = inventoryPresenterProvider;
  }

  public static MembersInjector<InventoryFragment> create(
      Provider<InventoryPresenter> inventoryPresenterProvider) {
    return new InventoryFragment_MembersInjector(inventoryPresenterProvider);
  }

  @Override
  public void injectMembers(InventoryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // onCreate relies on this presenter being set before onStart and initializeViews call it.
    instance.presenter = inventoryPresenterProvider.get();
  }
}
