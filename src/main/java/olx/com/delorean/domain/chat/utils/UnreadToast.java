package olx.com.delorean.domain.chat.utils;

/**
 * How many unread messages the open chat has, and the position of the first of them.
 */
public class UnreadToast {

    private final int count;
    private final int position;

    public UnreadToast(int count, int position) {
        this.count = count;
        this.position = position;
    }

    public int getCount() {
        return count;
    }

    public int getPosition() {
        return position;
    }
}
