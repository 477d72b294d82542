/*
 * Builds ItemDetailsPresenter objects. get asks the ToggleFavourites provider for a value, passes
 * it to a new presenter, then runs the members injector over that presenter and returns it. Each
 * get call therefore yields a distinct presenter.
 */
package olx.com.delorean.fragments.details;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.action.ToggleFavourites;

public final class ItemDetailsPresenter_Factory implements Factory<ItemDetailsPresenter> {

    private final MembersInjector<ItemDetailsPresenter> itemDetailsPresenterMembersInjector;
    private final Provider<ToggleFavourites> toggleFavouritesProvider;

    public ItemDetailsPresenter_Factory(
            MembersInjector<ItemDetailsPresenter> itemDetailsPresenterMembersInjector,
            Provider<ToggleFavourites> toggleFavouritesProvider) {
        this.itemDetailsPresenterMembersInjector = itemDetailsPresenterMembersInjector;
        this.toggleFavouritesProvider = toggleFavouritesProvider;
    }

    @Override
    public ItemDetailsPresenter get() {
        // Construction comes before member injection. The constructor sees only the
        // ToggleFavourites value, and any injected fields are set after it has run.
        return MembersInjectors.injectMembers(
                itemDetailsPresenterMembersInjector, new ItemDetailsPresenter(toggleFavouritesProvider.get()));
    }

    public static Factory<ItemDetailsPresenter> create(
            MembersInjector<ItemDetailsPresenter> itemDetailsPresenterMembersInjector,
            Provider<ToggleFavourites> toggleFavouritesProvider) {
        return new ItemDetailsPresenter_Factory(itemDetailsPresenterMembersInjector, toggleFavouritesProvider);
    }
}
