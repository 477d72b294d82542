/*
 * Groups action names with one configuration per form. Without setters, only reflection, as a JSON
 * parser uses, can fill either list, and each is null if never filled.
 */
package olx.com.delorean.domain.dynamicForm.entity;

import java.util.List;

/**
 * The dynamic form configuration of a group of actions.
 */
public class DynamicFormConfigurationEntity {

    private List<String> formActions;
    private List<DynamicFormActionConfigurationEntity> dynamicFormActionConfigList;

    public List<String> getFormActions() {
        return formActions;
    }

    public List<DynamicFormActionConfigurationEntity> getDynamicFormActionConfigList() {
        return dynamicFormActionConfigList;
    }
}
