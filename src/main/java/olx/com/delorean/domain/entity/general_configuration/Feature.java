/*
 * Feature toggle: a name, an enabled flag and three-level nested parameter maps. The fields are
 * protected and have no setters, so only subclasses, same-package code or reflection can fill
 * them.
 */
package olx.com.delorean.domain.entity.general_configuration;

import java.util.Map;

public class Feature {
    protected boolean enabled;
    protected String name;
    protected Map<String, Map<String, Map<String, Object>>> params;

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Map<String, Map<String, Map<String, Object>>> getParams() {
        return params;
    }
}
