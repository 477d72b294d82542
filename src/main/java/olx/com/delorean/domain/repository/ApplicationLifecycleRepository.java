/*
 * Reports whether the app is in the foreground or the background, through direct queries and
 * through registered listeners.
 */
package olx.com.delorean.domain.repository;

public interface ApplicationLifecycleRepository {

    void registerListener(BackgroundListener listener);

    void unregisterListener(BackgroundListener listener);

    /**
     * Callback pair, with one method for each direction of transition.
     */
    interface BackgroundListener {
        void onBecameForeground();

        void onBecameBackground();
    }

    boolean isInForeground();

    boolean isInBackground();

}
