/*
 * Declares listener methods for hold start, hold end, progress, cancel and toggle notifications.
 */
package olx.com.delorean.view.holdingButton;

public interface HoldingButtonCallback {
    void onHoldStart();

    void onHoldEnd();

    void onProgress(float progress, boolean fromHold);

    void onCancel();

    void onToggle(boolean on);
}
