/*
 * Presenter that only attaches a PreferenceView; start does nothing.
 */
package olx.com.delorean.view.preferences.preference;

import olx.com.delorean.domain.contract.BaseView;
import olx.com.delorean.domain.presenter.BasePresenter;

public class PreferencePresenter extends BasePresenter {

    @Override
    public void setView(BaseView view) {
        attachView((PreferenceContract.PreferenceView) view);
    }

    public void attachView(PreferenceContract.PreferenceView view) {
        // Calls super, not setView, because setView delegates here and would recurse.
        super.setView(view);
    }

    @Override
    public void start() {

    }
}
