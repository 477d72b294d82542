/*
 * Declares the Retrofit endpoints for lead forms: fetch one form's definition with query
 * parameters, post filled-in form values as a JSON body, and fetch the list of form
 * configurations, each as an RxJava Observable that sends nothing until subscribed.
 */
package olx.com.delorean.data.dynamicForm.contract;

import io.reactivex.Observable;

import java.util.Map;

import olx.com.delorean.domain.dynamicForm.entity.DynamicFormConfigurationListEntity;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormDataEntity;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormPostDataResponseEntity;
import olx.com.delorean.domain.entity.ApiDataResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface DynamicFormClient {
    /**
     * Because of encoded = true, map values go into the URL as given, so a value such as the
     * filter must already be URL-encoded by the caller.
     */
    @GET("/v1/real-estate/business/leads/form/")
    Observable<ApiDataResponse<DynamicFormDataEntity>> getDynamicFormData(@QueryMap(encoded = true) Map<String, Object> params);

    @POST("/v1/real-estate/business/leads/")
    Observable<DynamicFormPostDataResponseEntity> postDynamicFormData(@Body Map<String, Object> params);

    @GET("/v1/real-estate/business/leads/configs")
    Observable<ApiDataResponse<DynamicFormConfigurationListEntity>> getDynamicFormConfiguration();

}
