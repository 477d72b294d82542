package olx.com.delorean.fragments.details;

import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import olx.com.delorean.domain.action.ToggleFavourites;
import olx.com.delorean.domain.entity.exception.UserNotLoggedInException;
import olx.com.delorean.domain.presenter.BasePresenter;

/**
 * Drives the favourite toggle for the item details screen. All subscriptions go into one shared
 * composite.
 */
public class ItemDetailsPresenter extends BasePresenter<ItemDetailsContract.View> {

    private final ToggleFavourites toggleFavourites;

    private CompositeDisposable dispoasables;

    public ItemDetailsPresenter(ToggleFavourites toggleFavourites) {
        this.toggleFavourites = toggleFavourites;
        dispoasables = new CompositeDisposable();
    }

    @Override
    public void start() {

    }

    /**
     * Shows the returned flag in the view. The confirmation appears only when the ad is now a
     * favourite. A user who is not logged in is sent to login, and any other error is logged.
     */
    public void toggleAsFavourite(String id) {
        dispoasables.add(toggleFavourites.invoke(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(favourite -> {
                    getView().updateFavorite(favourite);
                    if (favourite) getView().showFavoritesOK();
                }, error -> {
                    if (error instanceof UserNotLoggedInException) {
                        view.showLogin();
                    } else {
                        Log.e("ItemDetailsPresenter", "Toggling favourite failed", error);
                    }
                }));
    }

    @Override
    public void stop() {
        // Acts on the whole composite, so every subscription started by toggleAsFavourite is
        // handled together.
        dispoasables.clear();
    }

}
