package olx.com.delorean.listeners;

/**
 * Lets a component react to a back press and return a boolean result.
 */
public interface BackPressListener {

    boolean onBackPressed();
}
