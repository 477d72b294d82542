/*
 * Callback for a swipe action; BaseFragment keeps its host activity as this type when the activity
 * implements it.
 */
package olx.com.delorean.view.base;

public interface SwipeLayoutActions {

    void onSwipeAction();

}
