/*
 * Presents a dynamic lead form: it loads the form definition, submits filled values, requests a
 * phone authentication pin and tracks button clicks. Network work is handed to
 * DynamicFormRequestsHelper, and the results come back over the event bus. The presenter
 * subscribes to the bus through two event listener use cases, each registered just before its
 * request. The loaded form entity is cached, so later loadData calls re-render it without a new
 * request. postFormData depends on that cache and on post params set through setPostDataParams,
 * and onDestroy disposes all use cases and listeners.
 */
package olx.com.delorean.domain.dynamicForm.presenter;

import java.io.IOException;
import java.util.Map;

import olx.com.delorean.domain.authentication.entity.AuthenticationUserData;
import olx.com.delorean.domain.authentication.phone.interactor.PinCreationUseCase;
import olx.com.delorean.domain.dynamicForm.contract.DynamicFormContract;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormDataEntity;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormGetUpdateEntity;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormPostDataResponseEntity;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormPostUpdateEntity;
import olx.com.delorean.domain.dynamicForm.helper.DynamicFormRequestsHelper;
import olx.com.delorean.domain.dynamicForm.interactor.DynamicFormGetDataUseCase;
import olx.com.delorean.domain.dynamicForm.interactor.DynamicFormPostDataUseCase;
import olx.com.delorean.domain.entity.exception.PanameraApiException;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.utils.EventBus;

public class DynamicFormPresenter extends BasePresenter<DynamicFormContract.View> implements DynamicFormContract.Actions {

    private final UserSessionRepository userSessionRepository;

    // Request Helper
    private DynamicFormRequestsHelper dynamicFormRequestsHelper;

    // Use Cases
    private DynamicFormGetDataUseCase getFormDataUseCase;
    private DynamicFormPostDataUseCase postFormDataUseCase;
    private PinCreationUseCase pinCreationUseCase;
    private TrackingService trackingService;

    // Event Bus Use Cases
    protected EventListenerUseCase<DynamicFormGetUpdateEntity> dynamicFormGETDataEventListenerUseCase;
    protected EventListenerUseCase<DynamicFormPostUpdateEntity> dynamicFormPOSTDataEventListenerUseCase;
    protected EventBus eventBus;

    // Data
    private DynamicFormDataEntity formDataEntity;
    private DynamicFormPostDataResponseEntity postDataResponseEntity;
    /**
     * Values to submit, supplied by setPostDataParams. They are passed to the helper, which adds
     * its own keys to this same map, and every tracking call reports them.
     */
    private Map<String, Object> postDataParams;

    public DynamicFormPresenter(UserSessionRepository userSessionRepository, DynamicFormGetDataUseCase getFormDataUseCase,
                                DynamicFormPostDataUseCase postFormDataUseCase, PinCreationUseCase pinCreationUseCase,
                                TrackingService trackingService, DynamicFormRequestsHelper dynamicFormRequestsHelper,
                                EventListenerUseCase<DynamicFormGetUpdateEntity> dynamicFormGETDataEventListenerUseCase,
                                EventListenerUseCase<DynamicFormPostUpdateEntity> dynamicFormPOSTDataEventListenerUseCase) {

        this.userSessionRepository = userSessionRepository;
        this.getFormDataUseCase = getFormDataUseCase;
        this.postFormDataUseCase = postFormDataUseCase;
        this.pinCreationUseCase = pinCreationUseCase;
        this.trackingService = trackingService;
        this.dynamicFormRequestsHelper = dynamicFormRequestsHelper;
        this.dynamicFormGETDataEventListenerUseCase = dynamicFormGETDataEventListenerUseCase;
        this.dynamicFormPOSTDataEventListenerUseCase = dynamicFormPOSTDataEventListenerUseCase;
    }

    @Override
    public void onDestroy(){
        getFormDataUseCase.dispose();
        postFormDataUseCase.dispose();
        pinCreationUseCase.dispose();
        // Each listener is disposed only if still live, since each observer below also disposes
        // its listener after handling an event.
        if(!dynamicFormGETDataEventListenerUseCase.isDisposed()) dynamicFormGETDataEventListenerUseCase.dispose();
        if(!dynamicFormPOSTDataEventListenerUseCase.isDisposed()) dynamicFormPOSTDataEventListenerUseCase.dispose();
        super.onDestroy();
    }

    @Override
    public void setView(DynamicFormContract.View view) {
        super.setView(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void loadData(String uniqueKey, String screenName, Integer itemId, String channel,
                         Map<String, String> createLeadFormParams, boolean showProgress) {

        // A cached form skips the request: the success event is re-posted with the cached entity
        // for other listeners, the view is rendered at once, and showProgress is ignored.
        if (getFormDataEntity() == null) {
            // Progress is shown only for a real request, and only if a view is attached.
            if(showProgress){
                DynamicFormContract.View view = getView();
                if (view != null) {
                    view.showProgressBar();
                }
            }
            executeDynamicFormGetDataRequest(uniqueKey, screenName, itemId, channel, createLeadFormParams);
        } else {
            eventBus.postEvent(new DynamicFormGetUpdateEntity(true, getFormDataEntity(), uniqueKey));
            setDynamicFormGetDataInView();
        }
    }

    /**
     * Requires a loaded form entity, because its show flag becomes the formVisible value sent with
     * the post.
     */
    @Override
    public void postFormData(String uniqueKey) {
        DynamicFormContract.View view = getView();
        if (view != null) {
            view.showProgressBar();
        }
        // Subscribes to post update events before firing the request, so the event the helper
        // posts has a listener.
        dynamicFormPOSTDataEventListenerUseCase.execute(dynamicFormPOSTDataEventObserver(), DynamicFormPostUpdateEntity.class);
        dynamicFormRequestsHelper.executeDynamicFormPostRequest(uniqueKey, getPostDataParams(), getFormDataEntity().isShowForm());
    }

    private void executeDynamicFormGetDataRequest(String uniqueKey, String screenName, Integer itemId,
                                                  String channel, Map<String, String> createLeadFormParams) {
        // screenName goes only to the helper call, not into these params.
        DynamicFormGetDataUseCase.Params getFormDataParams = new DynamicFormGetDataUseCase.Params(uniqueKey, itemId, channel, createLeadFormParams);
        // Listener first, request second, for the same reason as in postFormData.
        dynamicFormGETDataEventListenerUseCase.execute(dynamicFormGETDataEventObserver(), DynamicFormGetUpdateEntity.class);
        dynamicFormRequestsHelper.executeDynamicFormGetRequest(uniqueKey, screenName, getFormDataParams);
    }

    @Override
    public void generateAuthenticationPin(String username) {
        DynamicFormContract.View view = getView();
        if (view != null) {
            view.showProgressBar();
        }
        // Pin creation is requested with the "phone" type and the given username; the result
        // arrives in generateAuthenticationPinObserver.
        PinCreationUseCase.Params params = new PinCreationUseCase.Params("phone", username);
        pinCreationUseCase.execute(generateAuthenticationPinObserver(), params);
    }

    @Override
    public boolean isUserLoggedIn() {
        // Returns exactly what the session repository reports.
        if(!userSessionRepository.isUserLogged()) {
            return false;
        }else{
            return true;
        }
    }

    @Override
    public void trackDynamicFormSubmitButtonClick() {
        // Each tracking call sends the current post params map, which stays null until
        // setPostDataParams has been called.
        trackingService.dynamicFormSubmitButtonClick(getPostDataParams());
    }

    @Override
    public void trackDynamicFormEditAcceptButtonClick() {
        trackingService.dynamicFormEditAcceptButtonClick(getPostDataParams());
    }

    @Override
    public void trackDynamicFormEditDeclineButtonClick() {
        trackingService.dynamicFormEditDeclineButtonClick(getPostDataParams());
    }

    @Override
    public void trackDynamicFormSuccessPageLoad() {
        trackingService.dynamicFormSuccessPageLoad(getPostDataParams());
    }

    @Override
    public String getLoggedInUserId() {
        return this.userSessionRepository.getUserIdLogged();
    }

    /**
     * Handles GET update events from the bus: the carried entity replaces the cache and is
     * rendered, then the listener disposes itself, so one event is handled per request. A helper
     * failure also arrives here as an event. If that event carries no form entity, the cache
     * becomes null and the view is left as it was.
     */
    UseCaseObserver<DynamicFormGetUpdateEntity> dynamicFormGETDataEventObserver() {

        return new UseCaseObserver<DynamicFormGetUpdateEntity>() {
            @Override
            public void onNext(DynamicFormGetUpdateEntity dynamicFormGetUpdateEntity) {
                setFormDataEntity(dynamicFormGetUpdateEntity.getDynamicFormGetDataEntity());
                setDynamicFormGetDataInView();
                dynamicFormGETDataEventListenerUseCase.dispose();
            }

            // Reached only by errors of the event stream itself; request failures come through
            // onNext as events.
            @Override
            public void onError(Throwable e) {
                DynamicFormContract.View view = getView();
                if(view != null){
                    view.hideProgressBar();
                    view.handleFormGetErrorResponse(e);
                }
            }
        };
    }

    /**
     * Renders only when both a view and a cached entity exist, and passes the form's show flag to
     * the view.
     */
    private void setDynamicFormGetDataInView() {
        DynamicFormContract.View view = getView();
        if(view != null && getFormDataEntity() != null) {
            view.hideProgressBar();
            view.showFormDataInView(getFormDataEntity().isShowForm());
        }
    }

    UseCaseObserver<DynamicFormPostUpdateEntity> dynamicFormPOSTDataEventObserver() {

        return new UseCaseObserver<DynamicFormPostUpdateEntity>() {
            @Override
            public void onNext(DynamicFormPostUpdateEntity dynamicFormPostUpdateEntity) {
                // Storing the response and disposing the listener also happen only while a view is
                // attached.
                DynamicFormContract.View view = getView();
                if(view != null){
                    view.hideProgressBar();
                    setPostDataResponseEntity(dynamicFormPostUpdateEntity.getDynamicFormPostDataResponseEntity());
                    dynamicFormPOSTDataEventListenerUseCase.dispose();
                    // Any failed post, whatever its exception type, is shown as a NETWORK error.
                    // Otherwise a response with data opens the success page, one with an error
                    // shows the field errors, and one with neither only hides progress.
                    if(dynamicFormPostUpdateEntity.getExceptionData() != null){
                        view.showGlobalError(ErrorTypes.NETWORK.name(), null);
                        view.hideProgressBar();
                    }else if(dynamicFormPostUpdateEntity.getDynamicFormPostDataResponseEntity() != null){

                        if(dynamicFormPostUpdateEntity.getDynamicFormPostDataResponseEntity().getData() != null){
                            view.showFormSuccessPage();

                        }else if(dynamicFormPostUpdateEntity.getDynamicFormPostDataResponseEntity().getError() != null){
                            view.showFormErrors();
                        }
                    }
                }
            }

            // Errors of the event stream itself are mapped by type: PANAMERA with the API detail,
            // or NETWORK, or UNKNOWN.
            @Override
            public void onPanameraApiException(PanameraApiException exception) {
                view.showGlobalError(ErrorTypes.PANAMERA.name(), exception.getDetail());
                view.hideProgressBar();
            }

            @Override
            public void onNetworkException(IOException exception) {
                view.showGlobalError(ErrorTypes.NETWORK.name(), null);
                view.hideProgressBar();
            }

            @Override
            public void onUnknownException(Throwable e) {
                view.showGlobalError(ErrorTypes.UNKNOWN.name(), null);
                view.hideProgressBar();
            }
        };
    }

    /**
     * On success the descriptor becomes the login user name and the full authentication data is
     * stored in the session before the OTP page opens. As in the post observer, nothing happens if
     * no view is attached.
     */
    UseCaseObserver<AuthenticationUserData> generateAuthenticationPinObserver() {

        return new UseCaseObserver<AuthenticationUserData>() {
            @Override
            public void onNext(AuthenticationUserData authenticationUserData) {
                DynamicFormContract.View view = getView();
                if(view != null){
                    view.hideProgressBar();
                    userSessionRepository.setLoginUserName(authenticationUserData.getDescriptor());
                    userSessionRepository.setAuthenticationData(authenticationUserData);
                    view.openPhoneOtpPage();
                }
            }

            @Override
            public void onPanameraApiException(PanameraApiException exception) {
                // Errors are shown by ErrorTypes name, with the API detail only for PANAMERA.
                view.showGlobalError(ErrorTypes.PANAMERA.name(), exception.getDetail());
                view.hideProgressBar();
            }

            @Override
            public void onNetworkException(IOException exception) {
                view.showGlobalError(ErrorTypes.NETWORK.name(), null);
                view.hideProgressBar();
            }

            @Override
            public void onUnknownException(Throwable throwable) {
                view.showGlobalError(ErrorTypes.UNKNOWN.name(), null);
                view.hideProgressBar();
            }
        };
    }

    /**
     * The name() of each constant is the error type string sent to showGlobalError.
     */
    enum ErrorTypes {
        NETWORK, UNKNOWN, PANAMERA
    }

    public DynamicFormPostDataResponseEntity getPostDataResponseEntity() {
        return postDataResponseEntity;
    }

    public void setPostDataResponseEntity(DynamicFormPostDataResponseEntity postDataResponseEntity) {
        this.postDataResponseEntity = postDataResponseEntity;
    }

    public Map<String, Object> getPostDataParams() {
        return postDataParams;
    }

    public DynamicFormDataEntity getFormDataEntity() {
        return formDataEntity;
    }

    public void setFormDataEntity(DynamicFormDataEntity formDataEntity) {
        this.formDataEntity = formDataEntity;
    }

    public void setPostDataParams(Map<String, Object> postDataParams) {
        this.postDataParams = postDataParams;
    }
}
