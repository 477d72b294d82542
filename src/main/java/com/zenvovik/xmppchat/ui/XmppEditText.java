/*
 * Each text edit drives a typing flag: the first edit into a non-empty field sets the
 * conversation's outgoing chat state to COMPOSING and calls onTypingStarted, each later edit
 * pushes back a three-second timer, and the timer firing or the field emptying sets PAUSED and
 * calls onTypingStopped. Chat state goes to the conversation that the connection returns for the
 * id given to setConversation, so typing before that call reaches only the listener. Key and focus
 * hooks pass enter, back and focus changes to the listener.
 */
package com.zenvovik.xmppchat.ui;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.entities.Conversation;
import com.zenvovik.xmppchat.xmpp.chatstate.CachedChat;

/**
 * Message input that reports enter presses, keyboard visibility and typing to a listener, and keeps
 * the outgoing chat state of its conversation.
 */
public class XmppEditText extends AppCompatEditText {

    public interface KeyboardListener {
        boolean onEnterPressed();

        void onKeyboardShown();

        void onKeyboardHidden();

        void onTypingStarted();

        void onTypingStopped();
    }

    /**
     * Quiet time after the last edit before typing counts as stopped; every edit restarts this
     * window.
     */
    private static final long TYPING_TIMEOUT_MS = 3000L;

    private KeyboardListener keyboardListener;
    private String conversationId;
    private boolean typing;
    /**
     * Kept as one instance so that removeCallbacks can cancel the stop posted earlier; a new
     * lambda on each edit would not match the pending one.
     */
    private final Runnable typingStopped = this::stopTyping;

    public XmppEditText(Context context) {
        super(context);
        init();
    }

    public XmppEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XmppEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cancelling the previous stop lets a steady run of edits keep typing true: edits
                // at 0 s and 2 s stop typing at 5 s, not at 3 s.
                removeCallbacks(typingStopped);
                // Clearing the field stops typing at once instead of waiting out the timeout.
                if (s.length() == 0) {
                    stopTyping();
                    return;
                }
                // Only the change from not typing to typing sends COMPOSING, so one burst of edits
                // reports it once.
                if (!typing) {
                    typing = true;
                    setChatState(CachedChat.COMPOSING);
                    if (keyboardListener != null) {
                        keyboardListener.onTypingStarted();
                    }
                }
                postDelayed(typingStopped, TYPING_TIMEOUT_MS);
            }
        });
    }

    public void setKeyboardListener(KeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    /**
     * Until this is set, or while the connection knows no conversation with this id, chat state
     * changes are skipped but listener calls still happen.
     */
    public void setConversation(String conversationId) {
        this.conversationId = conversationId;
    }

    private void stopTyping() {
        // Repeated calls send PAUSED and onTypingStopped only once per burst of typing.
        if (!typing) {
            return;
        }
        typing = false;
        setChatState(CachedChat.PAUSED);
        if (keyboardListener != null) {
            keyboardListener.onTypingStopped();
        }
    }

    private void setChatState(CachedChat state) {
        if (conversationId == null) {
            return;
        }
        Conversation conversation = ChatHelper.getInstance().getConnection().getConversation(conversationId);
        if (conversation != null) {
            conversation.setOutgoingChatState(state);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Enter is consumed only when the listener returns true; otherwise the default key
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_ENTER && keyboardListener != null && keyboardListener.onEnterPressed()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Back on key up, seen before the input method handles it, is reported as the keyboard
        // hiding; the event is still passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && keyboardListener != null) {
            keyboardListener.onKeyboardHidden();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (keyboardListener == null) {
            return;
        }
        // Focus stands in for keyboard visibility: gaining focus reports shown and losing it
        // reports hidden.
        if (focused) {
            keyboardListener.onKeyboardShown();
        } else {
            keyboardListener.onKeyboardHidden();
        }
    }
}
