package com.solrarel.plush.notification2;

import com.solrarel.plush.log.PlushLogger;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Class to keep a reference of the added {@link RemoteViews} layouts
 * using a non-resource layout name and their layout resource ID
 */
public class CustomLayoutRegistry {
    protected Map<String, PushTemplate> layoutsById;

    /**
     * Default constructor
     */
    public CustomLayoutRegistry() {
        // Insertion order is kept. Replacing an existing name keeps that name's original position.
        layoutsById = new LinkedHashMap<>();
    }


    /**
     * Adds one or more layouts keeping a reference by using a layout ID. If the ID already exists
     * the value will be replaced by the new layout resource.
     *
     * @param templates the layouts to be added
     */
    public void addLayouts(PushTemplate... templates) {
        for (PushTemplate template : templates) {
            // Null templates are skipped without a warning. A later template with the same name
            // replaces the earlier one.
            if (template != null) {
                // warn if layout will get replaced
                if (layoutsById.containsKey(template.getName())) {
                    PlushLogger.logWarning("Custom xml layout id '" + template.getName() +
                            "' already exists, it will be replaced with the specified layout");
                }
                layoutsById.put(template.getName(), template);
            }
        }
    }

    /**
     * Returns the corresponding template based on the give ID
     *
     * @param name the layout name
     * @return a stored layout template. null if not found
     */
    public PushTemplate getLayout(String name) {
        // Unknown names give null instead of throwing.
        return layoutsById.containsKey(name) ? layoutsById.get(name) : null;
    }

    /**
     * Checks if the layout name is registered
     *
     * @param name the layout name
     * @return true if a layout is registered under this name
     */
    public boolean hasLayout(String name) {
        return layoutsById.containsKey(name);
    }
}
