/*
 * Sends chat text on click, with no voice recording. A click reaches the controller only while a
 * controller is set and the button is in the text state.
 */
package olx.com.delorean.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import olx.com.delorean.listeners.HoldingButtonController;
import olx.com.delorean.view.ImageToggleButton;

/**
 * Send button of the chat input when voice messages are off: a click sends the typed text.
 */
public class TextOnlyMsgSendButton extends ImageToggleButton implements View.OnClickListener {

    /**
     * Same state value that the voice-enabled send button uses for text.
     */
    private static final int STATE_TEXT = 2;

    private HoldingButtonController controller;

    public TextOnlyMsgSendButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setSendButtonActionListener(HoldingButtonController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        if (controller != null && getState() == STATE_TEXT) {
            controller.hide();
        }
    }
}
