/*
 * Pairs the view that a dynamic form screen implements with the actions its presenter offers. The
 * view only shows progress, the form, its errors, the success page or the phone code page. The
 * actions load and send form data, request an authentication pin and report button and page
 * events.
 */
package olx.com.delorean.domain.dynamicForm.contract;

import java.util.Map;

import olx.com.delorean.domain.contract.BaseView;

/**
 * Contract between the dynamic form screen and its presenter.
 */
public interface DynamicFormContract {

    interface View extends BaseView {
        void showProgressBar();

        void hideProgressBar();

        void handleFormGetErrorResponse(Throwable throwable);

        void showFormDataInView(boolean showForm);

        void showGlobalError(String errorType, String message);

        void showFormSuccessPage();

        void showFormErrors();

        void openPhoneOtpPage();
    }

    interface Actions {
        /**
         * showProgress lets a caller load without the view's progress bar; the same uniqueKey is
         * what postFormData later takes.
         */
        void loadData(String uniqueKey, String screenName, Integer itemId, String channel,
                      Map<String, String> createLeadFormParams, boolean showProgress);

        void postFormData(String uniqueKey);

        void generateAuthenticationPin(String username);

        boolean isUserLoggedIn();

        String getLoggedInUserId();

        void trackDynamicFormSubmitButtonClick();

        void trackDynamicFormEditAcceptButtonClick();

        void trackDynamicFormEditDeclineButtonClick();

        void trackDynamicFormSuccessPageLoad();
    }
}
