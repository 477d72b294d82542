package olx.com.delorean.domain.dynamicForm.repository;

import java.util.List;

import olx.com.delorean.domain.dynamicForm.entity.DynamicFormConfigurationListEntity;

/**
 * Stored dynamic form configuration, and the download config chosen from it by action.
 */
public interface DynamicFormConfigurationCache {

    DynamicFormConfigurationListEntity getDynamicFormConfiguration();

    void saveDynamicFormConfiguration(DynamicFormConfigurationListEntity dynamicFormConfigurationListEntity);

    String getDynamicFormDownloadConfigBasedOnAction(String action);

    String getDynamicFormDownloadConfigBasedOnActions(List<String> actionList, Integer ecgDynamicICPId);
}
