/*
 * An error item placed inside the feed. Only the error type is fixed at construction. Title,
 * subtitle, image and action stay null or 0 until their setters run. getWidgetType always returns
 * ERROR.
 */
package olx.com.delorean.domain.searchexp.entity;

public class ErrorWidget implements SearchExperienceWidget {

    private String title;
    private String subtitle;
    /**
     * An int resource id. It stays 0 when setImageResourse is never called.
     */
    private int imageResourse;
    private String action;
    private WidgetActionListener.Type actionType;
    private ERROR_TYPE errorType;

    public ErrorWidget(ERROR_TYPE errorType) {
        this.errorType = errorType;
    }

    public ERROR_TYPE getErrorType() {
        return errorType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getImageResourse() {
        return imageResourse;
    }

    public void setImageResourse(int imageResourse) {
        this.imageResourse = imageResourse;
    }

    public String getAction() {
        return action;
    }

    /**
     * The action text and its listener type are set together, so one is never updated without the
     * other.
     */
    public void setAction(String action, WidgetActionListener.Type actionType) {
        this.action = action;
        this.actionType = actionType;
    }

    @Override
    public Type getWidgetType() {
        return Type.ERROR;
    }

    public WidgetActionListener.Type getActionType() {
        return actionType;
    }

    public enum ERROR_TYPE {
        NO_CONNECTION,
        NO_RESULTS,
        API_ERROR,
        UNKNOWN
    }
}
