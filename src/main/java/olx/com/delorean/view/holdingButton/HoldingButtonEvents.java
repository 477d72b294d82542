/*
 * Declares four no-argument callbacks: start, finish, reset and abort.
 */
package olx.com.delorean.view.holdingButton;

public interface HoldingButtonEvents {
    void onStart();

    void onFinish();

    void onReset();

    void onAbort();
}
