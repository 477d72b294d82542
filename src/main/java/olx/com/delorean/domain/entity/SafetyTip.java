package olx.com.delorean.domain.entity;

/**
 * A safety advice shown to buyers, with its icon.
 */
public class SafetyTip {

    private final int icon;
    private final String text;

    public SafetyTip(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }
}
