/*
 * Declares the data source behind the dynamic form use cases: one read of form data, one post of
 * field values and one read of form configuration. Each of them is returned as an RxJava
 * Observable.
 */
package olx.com.delorean.domain.dynamicForm.repository;

import java.util.Map;

import io.reactivex.Observable;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormConfigurationListEntity;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormDataEntity;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormPostDataResponseEntity;

/**
 * Loads, sends and configures dynamic forms.
 */
public interface DynamicFormRepository {

    Observable<DynamicFormDataEntity> getDynamicFormData(String from, Integer categoryId, String userId, Map<String, String> filter);

    Observable<DynamicFormPostDataResponseEntity> postDynamicFormData(Map<String, Object> fullParams);

    Observable<DynamicFormConfigurationListEntity> getDynamicFormConfiguration();
}
