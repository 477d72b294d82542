package olx.com.delorean.domain.chat.b2cinbox.presenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.b2cinbox.contract.QuickFilterContract;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.LogService;

/**
 * Offers the quick filters of the seller inbox, in their declared order.
 */
public class QuickFilterPresenter extends BasePresenter<QuickFilterContract.View> implements QuickFilterContract.Actions {

    private final PostExecutionThread postExecutionThread;
    private final LogService logService;

    public QuickFilterPresenter(PostExecutionThread postExecutionThread, LogService logService) {
        this.postExecutionThread = postExecutionThread;
        this.logService = logService;
    }

    @Override
    public void start() {
        view.showQuickFilters();
    }

    @Override
    public List<Constants.Chat.Inbox.QuickFilter> getQuickFilter() {
        return new ArrayList<>(Arrays.asList(Constants.Chat.Inbox.QuickFilter.values()));
    }
}
