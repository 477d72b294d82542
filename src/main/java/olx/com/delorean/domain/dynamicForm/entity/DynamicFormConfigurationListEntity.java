package olx.com.delorean.domain.dynamicForm.entity;

import java.util.List;

/**
 * Which dynamic forms the country uses, one configuration per group of actions.
 */
public class DynamicFormConfigurationListEntity {

    private List<DynamicFormConfigurationEntity> dynamicFormConfigurationList;

    public List<DynamicFormConfigurationEntity> getDynamicFormConfigurationList() {
        return dynamicFormConfigurationList;
    }
}
