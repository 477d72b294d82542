/*
 * Keeps the list of form configurations as one JSON string in private shared preferences, and
 * answers which form name to download for an action or a list of actions. Saving serializes the
 * whole list with Gson. Each lookup reads and parses the stored string again, walks the
 * configurations in stored order, and takes the first one whose form actions match. It then picks
 * a form name from that configuration's action configs, filtered by category id when they carry
 * download conditions. A lookup made before anything is saved, or one that finds no match, yields
 * null.
 */
package olx.com.delorean.data.dynamicForm.repository;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.List;

import olx.com.delorean.data.repository.datasource.PreferenceDataSource;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormActionConfigurationEntity;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormConfigurationEntity;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormConfigurationListEntity;
import olx.com.delorean.domain.dynamicForm.repository.DynamicFormConfigurationCache;

@Instrumented
public class DynamicFormConfigurationCacheImpl extends PreferenceDataSource
        implements DynamicFormConfigurationCache {

    private static final String PANAMERA_PREFERENCES = "panamera_preferences";
    /**
     * The same instance is handed to the superclass; here it converts the whole configuration list
     * to and from JSON.
     */
    private final Gson gson;

    protected DynamicFormConfigurationCacheImpl(Context context, Gson gson) {
        super(context.getSharedPreferences(PANAMERA_PREFERENCES, Context.MODE_PRIVATE), gson);
        this.gson = gson;
    }

    @Override
    public DynamicFormConfigurationListEntity getDynamicFormConfiguration() {
        Type dynamicFormConfiguration = new TypeToken<DynamicFormConfigurationListEntity>() {
        }.getType();
        // Passes null as the default when nothing is stored; Gson returns null for a null JSON
        // string, so callers get null before the first save.
        return (DynamicFormConfigurationListEntity) GsonInstrumentation.fromJson(gson, getStringPreference(Keys.DYNAMIC_FORM_CONFIG, null), dynamicFormConfiguration);
    }

    @Override
    public void saveDynamicFormConfiguration(DynamicFormConfigurationListEntity dynamicFormConfigurationListEntity) {
        // Overwrites any earlier configuration under the same key; there is a single stored copy
        // of the whole list.
        setStringPreference(Keys.DYNAMIC_FORM_CONFIG, GsonInstrumentation.toJson(gson, dynamicFormConfigurationListEntity));
    }

    @Override
    public String getDynamicFormDownloadConfigBasedOnAction(String action) {
        // Passes a null category id, so if the matched configuration carries download conditions,
        // its category lists are searched for null.
        return getDynamicFormDownloadConfigBasedOnAction(action, null);
    }

    @Override
    public String getDynamicFormDownloadConfigBasedOnActions(List<String> actionList, Integer ecgDynamicICPId) {
        // The first configuration that shares any action with actionList wins, even if a later one
        // matches more. Example: for actions ["call", "chat"] with configurations A {chat} then B
        // {call, chat}, A is chosen.
        DynamicFormConfigurationListEntity dynamicFormConfigList = getDynamicFormConfiguration();
        if (isDynamicFormConfigAvailable(dynamicFormConfigList)) {
            for (DynamicFormConfigurationEntity dynamicFormConfigurationEntity : dynamicFormConfigList.getDynamicFormConfigurationList()) {
                if (dynamicFormConfigCheckForActions(dynamicFormConfigurationEntity, actionList)) {
                    // Returns at once, so a null result from the condition check is not followed
                    // by a look at later configurations.
                    return dynamicFormConfigCheckForConditions(dynamicFormConfigurationEntity, ecgDynamicICPId);
                }
            }
        }
        return null;
    }

    private String getDynamicFormDownloadConfigBasedOnAction(String action, Integer ecgDynamicICPId) {
        DynamicFormConfigurationListEntity dynamicFormConfigList = getDynamicFormConfiguration();
        if (isDynamicFormConfigAvailable(dynamicFormConfigList)) {
            for (DynamicFormConfigurationEntity dynamicFormConfigurationEntity : dynamicFormConfigList.getDynamicFormConfigurationList()) {
                if (dynamicFormConfigCheckForAction(dynamicFormConfigurationEntity, action)) {
                    return dynamicFormConfigCheckForConditions(dynamicFormConfigurationEntity, ecgDynamicICPId);
                }
            }
        }
        return null;
    }

    private boolean isDynamicFormConfigAvailable(DynamicFormConfigurationListEntity dynamicFormConfigList) {
        // True only for a non-null entity with a non-null, non-empty configuration list; this
        // guards both lookup loops against null.
        return dynamicFormConfigList != null && (dynamicFormConfigList.getDynamicFormConfigurationList() != null && !dynamicFormConfigList.getDynamicFormConfigurationList().isEmpty());
    }

    private boolean dynamicFormConfigCheckForActions(DynamicFormConfigurationEntity dynamicFormConfigurationEntity, List<String> actionList) {
        // An empty actionList never matches, so the caller falls through to null.
        for (String action : actionList) {
            if (dynamicFormConfigurationEntity.getFormActions().contains(action)) {
                return true;
            }
        }
        return false;
    }

    private boolean dynamicFormConfigCheckForAction(DynamicFormConfigurationEntity dynamicFormConfigurationEntity, String action) {
        // Exact match on the single action via the configuration's own contains.
        if (dynamicFormConfigurationEntity.getFormActions().contains(action)) {
            return true;
        }
        return false;
    }

    private String dynamicFormConfigCheckForConditions(DynamicFormConfigurationEntity dynamicFormConfigurationEntity, Integer ecgDynamicICPId) {
        // Only the first action config decides the branch. If it has download conditions, the
        // category search covers the whole action config list; if not, its form name is returned.
        // An empty action config list yields null.
        for (DynamicFormActionConfigurationEntity dynamicFormActionConfig : dynamicFormConfigurationEntity.getDynamicFormActionConfigList()) {
            if (dynamicFormActionConfig.getFormDownloadConditions() != null) {
                return getDynamicFormNameBasedOnActionConfig(dynamicFormConfigurationEntity, ecgDynamicICPId);
            } else {
                return dynamicFormActionConfig.getFormName();
            }
        }
        return null;
    }

    private String getDynamicFormNameBasedOnActionConfig(DynamicFormConfigurationEntity dynamicFormConfigurationEntity, Integer ecgDynamicICPId) {
        DynamicFormActionConfigurationEntity dynamicFormActionConfigBasedOnConditions = getDynamicFormActionConfigBasedOnConditions(dynamicFormConfigurationEntity.getDynamicFormActionConfigList(), ecgDynamicICPId);
        if (dynamicFormActionConfigBasedOnConditions != null) {
            return dynamicFormActionConfigBasedOnConditions.getFormName();
        }
        return null;
    }

    private DynamicFormActionConfigurationEntity getDynamicFormActionConfigBasedOnConditions(List<DynamicFormActionConfigurationEntity> dynamicFormActionConfigurationList, Integer ecgDynamicICPId) {
        for (DynamicFormActionConfigurationEntity dynamicFormActionConfig : dynamicFormActionConfigurationList) {
            // Each action config visited must have non-null conditions with a non-null category
            // list, or this throws. The first whose categories contain the id wins. Example:
            // configs with categories [1, 2] and [3], given id 3, return the second config.
            if (dynamicFormActionConfig.getFormDownloadConditions().getCategoryIds().contains(ecgDynamicICPId)) {
                return dynamicFormActionConfig;
            }
        }
        return null;
    }

    /**
     * Holds the preference key under which the serialized configuration list is stored.
     */
    private class Keys {
        private static final String DYNAMIC_FORM_CONFIG = "dynamic_form_config";
    }
}
