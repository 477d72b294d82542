package olx.com.delorean.listeners;

/**
 * Reports taps, favourite taps and long presses on an ad by its position.
 */
public interface AdClickListener {

    void onClick(int position);

    void onFavClick(int position);
    
    void onLongClick(int position);
}
