/*
 * Drives a single-choice picker. start reads the options model from the view and hands its options
 * list back for display. chooseItem passes the picked option and the model's group key to the
 * view, then closes it.
 */
package olx.com.delorean.domain.sorting.filter;

import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.viewmodel.OptionModel;
import olx.com.delorean.domain.viewmodel.OptionsModel;

public class SingleOptionSelectorPresenter extends BasePresenter<SingleOptionSelectorContract.View> implements SingleOptionSelectorContract.Actions {

    private OptionsModel optionModel;

    @Override
    public void start() {
        // chooseItem reads the group key from this stored model, so start must run before any item
        // is chosen.
        this.setOptionModel(view.getOptionModel());
        view.setUp(optionModel.getOptions());
    }

    public OptionsModel getOptionModel() {
        return optionModel;
    }

    public void setOptionModel(OptionsModel optionModel) {
        this.optionModel = optionModel;
    }

    @Override
    public void chooseItem(OptionModel option) {
        view.setSelectionData(option, optionModel.getGroupKey());
        view.close();
    }
}
