/*
 * Drives the custom headers preference screen by running three use cases and sending their results
 * to the view. start loads the list, and the save and delete actions each run their use case with
 * a new observer. Each observer maps success to the matching view callback and any error to
 * showErrorToast. The save and delete observers also set a shared flag that headersChanged
 * reports. stop disposes all three use cases before the base class stop, so the use cases must not
 * be run again after stop.
 */
package olx.com.delorean.domain.preferences;

import java.util.List;

import olx.com.delorean.domain.interactor.DeleteCustomHeaderUseCase;
import olx.com.delorean.domain.interactor.GetCustomHeadersUseCase;
import olx.com.delorean.domain.interactor.SaveCustomHeaderUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.presenter.BasePresenter;

public class PreferenceCustomHeadersPresenter extends BasePresenter<PreferenceCustomHeadersContract.View>
        implements PreferenceCustomHeadersContract.Actions {

    private GetCustomHeadersUseCase getCustomHeadersUseCase;

    private SaveCustomHeaderUseCase saveCustomHeaderUseCase;

    private DeleteCustomHeaderUseCase deleteCustomHeaderUseCase;

    /**
     * Set only to true, and only in the save and delete success paths, so once any change succeeds
     * it stays true for the life of this presenter.
     */
    private boolean headersHaveChanged;

    public PreferenceCustomHeadersPresenter(GetCustomHeadersUseCase getCustomHeadersUseCase, SaveCustomHeaderUseCase saveCustomHeaderUseCase,
                                            DeleteCustomHeaderUseCase deleteCustomHeaderUseCase) {

        this.getCustomHeadersUseCase = getCustomHeadersUseCase;
        this.saveCustomHeaderUseCase = saveCustomHeaderUseCase;
        this.deleteCustomHeaderUseCase = deleteCustomHeaderUseCase;
    }

    @Override
    public void start() {
        // The load takes no parameters, so null is passed. The result arrives through onNext as
        // the full header list.
        getCustomHeadersUseCase.execute(getCustomHeadersObserver(), null);
    }

    @Override
    public void stop() {

        // All three use cases are disposed, including any that were never run, and only then does
        // the base stop run.
        getCustomHeadersUseCase.dispose();
        saveCustomHeaderUseCase.dispose();
        deleteCustomHeaderUseCase.dispose();

        super.stop();
    }

    @Override
    public void saveCustomHeader(CustomHeader customHeader) {
        // Each call builds a new observer, so every save gets its own callback. The use case
        // decides whether the header counts as new or updated.
        saveCustomHeaderUseCase.execute(saveCustomHeaderObserver(), SaveCustomHeaderUseCase.Params.with(customHeader));
    }

    @Override
    public void deleteCustomHeader(CustomHeader customHeader) {
        deleteCustomHeaderUseCase.execute(deleteCustomHeaderObserver(), DeleteCustomHeaderUseCase.Params.with(customHeader));
    }

    @Override
    public boolean headersChanged() {
        return headersHaveChanged;
    }

    private UseCaseObserver<List<CustomHeader>> getCustomHeadersObserver() {
        return new UseCaseObserver<List<CustomHeader>>() {
            @Override
            public void onNext(List<CustomHeader> customHeaders) {
                view.loadCustomHeaders(customHeaders);
            }

            @Override
            public void onError(Throwable e) {
                view.showErrorToast();
            }
        };
    }

    private UseCaseObserver<CustomHeaderUpdateResponse> saveCustomHeaderObserver() {
        return new UseCaseObserver<CustomHeaderUpdateResponse>() {
            @Override
            public void onNext(CustomHeaderUpdateResponse customHeaderResponse) {

                // The flag is set before the branch below, so an updated header and a newly added
                // header both count as a change.
                headersHaveChanged = true;

                // Picks the view callback from the response flag. For example, isUpdated() true
                // calls onHeaderUpdateSuccess, and false calls onHeaderSaveSuccess, both with the
                // header carried in the response.
                if (customHeaderResponse.isUpdated()) {
                    view.onHeaderUpdateSuccess(customHeaderResponse.getCustomHeader());
                } else {
                    view.onHeaderSaveSuccess(customHeaderResponse.getCustomHeader());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showErrorToast();
            }
        };
    }

    private UseCaseObserver<CustomHeader> deleteCustomHeaderObserver() {
        return new UseCaseObserver<CustomHeader>() {
            @Override
            public void onNext(CustomHeader customHeader) {

                headersHaveChanged = true;

                // The deleted header passed to the view is the one the use case emits, not the
                // argument that was given to deleteCustomHeader.
                view.onHeaderDeleteSuccess(customHeader);
            }

            @Override
            public void onError(Throwable e) {
                view.showErrorToast();
            }
        };
    }
}
