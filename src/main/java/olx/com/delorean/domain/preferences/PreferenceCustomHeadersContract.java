/*
 * MVP contract for the custom headers preference screen. The view gets the loaded list, one
 * success callback for each kind of change and a generic error toast. The actions side saves or
 * deletes one header at a time and reports whether anything changed.
 */
package olx.com.delorean.domain.preferences;

import java.util.List;

import olx.com.delorean.domain.contract.BaseView;

public interface PreferenceCustomHeadersContract {

    interface View extends BaseView {

        void loadCustomHeaders(List<CustomHeader> customHeaders);

        void onHeaderSaveSuccess(CustomHeader customHeader);

        void onHeaderUpdateSuccess(CustomHeader customHeader);

        void onHeaderDeleteSuccess(CustomHeader customHeader);

        void showErrorToast();
    }

    interface Actions {

        void saveCustomHeader(CustomHeader customHeader);

        void deleteCustomHeader(CustomHeader customHeader);

        boolean headersChanged();
    }
}
