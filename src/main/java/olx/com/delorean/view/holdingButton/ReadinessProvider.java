/*
 * Exposes one boolean check, isReady, that callers can poll for readiness.
 */
package olx.com.delorean.view.holdingButton;

public interface ReadinessProvider {
    boolean isReady();
}
