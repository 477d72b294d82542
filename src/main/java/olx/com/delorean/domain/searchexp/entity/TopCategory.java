package olx.com.delorean.domain.searchexp.entity;

/**
 * A category shown as a shortcut at the top of the home screen. The key names its icon.
 */
public class TopCategory {

    private String id;
    private String name;
    private String key;

    public TopCategory(String id, String name, String key) {
        this.id = id;
        this.name = name;
        this.key = key;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }
}
