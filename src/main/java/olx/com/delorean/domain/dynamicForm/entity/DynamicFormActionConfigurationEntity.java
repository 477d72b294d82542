/*
 * Pairs a form name with the category ids of its download conditions. Both have no setters and are
 * null when absent.
 */
package olx.com.delorean.domain.dynamicForm.entity;

import java.util.List;

/**
 * Which form an action downloads, and for which categories.
 */
public class DynamicFormActionConfigurationEntity {

    private String formName;
    private FormDownloadConditions formDownloadConditions;

    public String getFormName() {
        return formName;
    }

    public FormDownloadConditions getFormDownloadConditions() {
        return formDownloadConditions;
    }

    public static class FormDownloadConditions {

        /**
         * No list is created here, so callers get null, not an empty list, when none was filled
         * in.
         */
        private List<Integer> categoryIds;

        public List<Integer> getCategoryIds() {
            return categoryIds;
        }
    }
}
