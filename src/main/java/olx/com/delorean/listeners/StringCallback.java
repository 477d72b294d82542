package olx.com.delorean.listeners;

/**
 * Single callback that passes on a query text string.
 */
public interface StringCallback {

    void onQuery(String text);
}
