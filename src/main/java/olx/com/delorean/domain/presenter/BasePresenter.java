package olx.com.delorean.domain.presenter;

import olx.com.delorean.domain.contract.BaseView;

/**
 * Base of the screen presenters: holds the attached view from setView until onDestroy. The screens set it once
 * when their view is made and call start and stop as they resume and pause, so stop keeps it.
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
