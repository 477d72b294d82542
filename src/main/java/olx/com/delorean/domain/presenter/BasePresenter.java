package olx.com.delorean.domain.presenter;

import olx.com.delorean.domain.contract.BaseView;

/**
 * Base of the screen presenters: holds the attached view from setView until onDestroy. A stopped presenter keeps it,
 * as the screens resume a stopped presenter (a list reloaded in onResume after onPause stopped it).
 */
public abstract class BasePresenter<V extends BaseView> {

    protected V view;

    public void setView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public boolean isAttachedToView() {
        return view != null;
    }

    public abstract void start();

    public void stop() {
    }

    public void onDestroy() {
        view = null;
    }
}
