/*
 * Drives a press-and-hold button: hold, release and cancel events, progress, a delayed status
 * message, reset, hide, and access to its layout.
 */
package olx.com.delorean.listeners;

import olx.com.delorean.view.holdingButton.HoldingButtonLayout;

public interface HoldingButtonController {

    void setStatus(boolean status, String message, long delay);

    void onHoldStart();

    void onRelease();

    void onCancel();

    void setProgress(float progress, boolean animate);

    void reset();

    void hide();

    boolean isActive();

    HoldingButtonLayout getHoldingButtonLayout();
}
