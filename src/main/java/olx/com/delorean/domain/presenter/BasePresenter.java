package olx.com.delorean.domain.presenter;

import olx.com.delorean.domain.contract.BaseView;

/**
 * Base of the screen presenters: holds the attached view between setView and onDestroy. A screen stops its presenter
 * when it pauses and starts it again when it resumes (the splash on its return from country selection), so stop keeps
 * the view.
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
