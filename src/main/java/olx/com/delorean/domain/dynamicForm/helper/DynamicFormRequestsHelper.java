/*
 * Runs the dynamic form GET and POST use cases and rebroadcasts each outcome on the event bus as
 * an update entity tagged with the caller's event id, so listeners can react without holding the
 * observer. The GET response is cached in a field. That cache drives showDynamicForm,
 * autoPostDynamicFormData, the leadFormId added to posts and the map of prefilled field values.
 * Only after a GET has succeeded does a POST carry the lead form id. onDestroy disposes both use
 * cases.
 */
package olx.com.delorean.domain.dynamicForm.helper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import olx.com.delorean.domain.dynamicForm.entity.DynamicFormDataEntity;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormFieldsEntity;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormGetUpdateEntity;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormPostDataResponseEntity;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormPostUpdateEntity;
import olx.com.delorean.domain.dynamicForm.interactor.DynamicFormGetDataUseCase;
import olx.com.delorean.domain.dynamicForm.interactor.DynamicFormPostDataUseCase;
import olx.com.delorean.domain.entity.exception.PanameraApiException;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.utils.EventBus;
import olx.com.delorean.domain.utils.TextUtils;

public class DynamicFormRequestsHelper {

    // Use Cases
    protected DynamicFormGetDataUseCase dynamicFormGetDataUseCase;
    protected DynamicFormPostDataUseCase dynamicFormPostDataUseCase;
    protected EventBus eventBus;

    // Response
    private DynamicFormDataEntity dynamicFormGetResponse;
    /**
     * Set by the POST observer on success and read only through getDynamicFormPostDataResponse.
     */
    private DynamicFormPostDataResponseEntity dynamicFormPostDataResponse;


    public DynamicFormRequestsHelper(DynamicFormGetDataUseCase dynamicFormGetDataUseCase,
                                     DynamicFormPostDataUseCase dynamicFormPostDataUseCase,
                                     EventBus eventBus){

        this.dynamicFormGetDataUseCase = dynamicFormGetDataUseCase;
        this.dynamicFormPostDataUseCase = dynamicFormPostDataUseCase;
        this.eventBus = eventBus;
    }


    public void executeDynamicFormGetRequest(String eventId, String screenName,
                                             DynamicFormGetDataUseCase.Params getFormDataParams){
        dynamicFormGetDataUseCase.execute(getDynamicFormDataObserver(eventId, screenName), getFormDataParams);
    }

    public void executeDynamicFormPostRequest(String eventId, Map<String, Object> fieldMap,
                                              boolean isFormVisible){
        // Adds leadFormId and formVisible to the caller's own map in place. The returned map is
        // ignored because fieldMap itself is what gets wrapped into the params.
        getPostParamsMap(fieldMap, isFormVisible);
        DynamicFormPostDataUseCase.Params postFormDataParams =
                new DynamicFormPostDataUseCase.Params(fieldMap);
        dynamicFormPostDataUseCase.execute(postDynamicFormDataObserver(eventId), postFormDataParams);
    }


    /**
     * Example: after a GET whose form id is 42, with isFormVisible true, the map gains leadFormId
     * "42" as a string and formVisible true. With no cached GET response only formVisible is
     * added. Existing keys with these names are overwritten.
     */
    private Map<String, Object> getPostParamsMap(Map<String, Object> fieldMap,
                                                   boolean isFormVisible) {
        if (getDynamicFormGetResponse() != null){
            fieldMap.put("leadFormId", String.valueOf(getDynamicFormGetResponse().getId()));
        }
        fieldMap.put("formVisible", isFormVisible);
        return fieldMap;
    }


    private UseCaseObserver<DynamicFormDataEntity> getDynamicFormDataObserver(String eventId,
                                                                              String screenName) {

        return new UseCaseObserver<DynamicFormDataEntity>() {
            @Override
            public void onNext(DynamicFormDataEntity dynamicFormGetResponse) {
                // The response is cached before the event is posted, so any listener reacting to
                // the event already sees the new showDynamicForm, autoPost and field values.
                setDynamicFormGetResponse(dynamicFormGetResponse);
                eventBus.postEvent(getDynamicFormGetUpdateEntity(eventId, dynamicFormGetResponse));
                // Disposing after the first value ends this request's subscription.
                dynamicFormGetDataUseCase.dispose();
            }

            @Override
            public void onError(Throwable e) {
                // Failures are not thrown onward; they become an update entity with a false
                // success flag and the throwable, tagged with the same event id.
                eventBus.postEvent(getDynamicFormGetUpdateEntity(eventId, e));
            }
        };
    }


    private UseCaseObserver<DynamicFormPostDataResponseEntity> postDynamicFormDataObserver(String eventId
    ){
        return new UseCaseObserver<DynamicFormPostDataResponseEntity>() {
            @Override
            public void onNext(DynamicFormPostDataResponseEntity dynamicFormPostDataResponse) {
                setDynamicFormPostDataResponse(dynamicFormPostDataResponse);
                eventBus.postEvent(getDynamicFormPostUpdateEntity(eventId, dynamicFormPostDataResponse));
                dynamicFormPostDataUseCase.dispose();
            }

            @Override
            public void onPanameraApiException(PanameraApiException exception) {
                eventBus.postEvent(getDynamicFormPostUpdateEntity(eventId, exception));

            }

            @Override
            public void onNetworkException(IOException exception) {
                eventBus.postEvent(getDynamicFormPostUpdateEntity(eventId, exception));
            }

            @Override
            public void onUnknownException(Throwable exception) {
                eventBus.postEvent(getDynamicFormPostUpdateEntity(eventId, exception));
            }
        };
    }

    public DynamicFormDataEntity getDynamicFormGetResponse() {
        return dynamicFormGetResponse;
    }

    public void setDynamicFormGetResponse(DynamicFormDataEntity dynamicFormGetResponse) {
        this.dynamicFormGetResponse = dynamicFormGetResponse;
    }

    public DynamicFormPostDataResponseEntity getDynamicFormPostDataResponse() {
        return dynamicFormPostDataResponse;
    }

    public void setDynamicFormPostDataResponse(
            DynamicFormPostDataResponseEntity dynamicFormPostDataResponse) {
        this.dynamicFormPostDataResponse = dynamicFormPostDataResponse;
    }

    /**
     * False until a GET has succeeded, then mirrors the form's show flag; autoPostDynamicFormData
     * follows the same rule for the auto-submit flag.
     */
    public boolean showDynamicForm() {
        return (dynamicFormGetResponse != null && dynamicFormGetResponse.isShowForm());
    }

    public boolean autoPostDynamicFormData() {
        return  (dynamicFormGetResponse != null && dynamicFormGetResponse.isAutoSubmit());
    }


    /**
     * Builds a fresh map of prefilled values from the cached GET fields, keyed by each field's
     * post key. Fields with an empty post key or a null value are skipped, and a later field with
     * the same key replaces an earlier one. With no GET response or no fields the map is empty.
     */
    public Map<String, Object> getDynamicFormPostDataParamsMap() {
        Map<String, Object> fieldsMap = new HashMap<>();
        if (getDynamicFormGetResponse() != null && getDynamicFormGetResponse().getFields() != null) {
            for (DynamicFormFieldsEntity field : getDynamicFormGetResponse().getFields()) {
                if (!TextUtils.isEmpty(field.getPostKey()) && field.getValue() != null) {
                    fieldsMap.put(field.getPostKey(), field.getValue());
                }
            }
        }
        return fieldsMap;
    }

    public void onDestroy() {
        dynamicFormGetDataUseCase.dispose();
        dynamicFormPostDataUseCase.dispose();
    }


    /**
     * The first constructor argument marks success. The paired overloads differ only in whether
     * they wrap a response or a throwable.
     */
    private DynamicFormGetUpdateEntity getDynamicFormGetUpdateEntity(String eventId,
                                                                     DynamicFormDataEntity dynamicFormDataEntity) {
        return new DynamicFormGetUpdateEntity(true, dynamicFormDataEntity, eventId);
    }

    private DynamicFormGetUpdateEntity getDynamicFormGetUpdateEntity(String eventId,
                                                                     Throwable exception) {
        return new DynamicFormGetUpdateEntity(false, exception, eventId);
    }


    private DynamicFormPostUpdateEntity getDynamicFormPostUpdateEntity(String eventId,
                                                                       DynamicFormPostDataResponseEntity
                                                                               dynamicFormPostDataResponseEntity) {
        return new DynamicFormPostUpdateEntity(true, dynamicFormPostDataResponseEntity,
                eventId);
    }

    private DynamicFormPostUpdateEntity getDynamicFormPostUpdateEntity(String eventId,
                                                                       Throwable exception) {
        return new DynamicFormPostUpdateEntity(false, exception,
                eventId);
    }
}
