package olx.com.delorean.listeners;

/**
 * Callbacks for a search UI: a submitted keyword, clearing, open/close and show/dismiss events.
 */
public interface SearchActionListener {

    void onSearch(String keyword);

    void onClear();

    void onOpen();

    void onClose();

    void onShow();

    void onDismiss();
}
