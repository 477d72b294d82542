package olx.com.delorean.listeners;

/**
 * Adds and removes BackPressListener instances on whatever implements it.
 */
public interface BackPressRegistrar {

    void addBackPressListener(BackPressListener backPressListener);

    void removeBackPressListener(BackPressListener backPressListener);
}
