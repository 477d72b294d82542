/*
 * Declares what a single-choice option picker needs. The View supplies the options model, shows
 * the options and records and closes on a choice, while Actions takes the user's pick.
 */
package olx.com.delorean.domain.sorting.filter;

import java.util.List;

import olx.com.delorean.domain.contract.BaseView;
import olx.com.delorean.domain.viewmodel.OptionModel;
import olx.com.delorean.domain.viewmodel.OptionsModel;

public interface SingleOptionSelectorContract {
    interface View extends BaseView {

        OptionsModel getOptionModel();

        void setUp(List<OptionModel> optionList);

        void close();

        void setSelectionData(OptionModel optionModel, String uiAlias);
    }

    interface Actions {
        void chooseItem(OptionModel option);

    }
}
