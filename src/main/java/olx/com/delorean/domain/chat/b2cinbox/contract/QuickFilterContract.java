package olx.com.delorean.domain.chat.b2cinbox.contract;

import java.util.List;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.contract.BaseView;

/**
 * Contract between the quick filter bar of the seller inbox and its presenter.
 */
public interface QuickFilterContract {

    interface View extends BaseView {
        void showQuickFilters();
    }

    interface Actions {
        List<Constants.Chat.Inbox.QuickFilter> getQuickFilter();
    }
}
