/*
 * Navigation the merge screen needs from its host activity: step back, or close the whole flow.
 */
package olx.com.delorean.view.linkaccount.mergeaccount;

public interface MergeAccountRouter {
    void goToPreviousScreen();

    void closeMergeFlow();
}
