/*
 * Contract through which authentication screens ask their host to swap fragments, show messages
 * and handle next, back and skip taps.
 */
package olx.com.delorean.view.authentication;

import androidx.fragment.app.Fragment;

public interface AuthenticationFlowListener {
    void showFragment(Fragment fragment);
    void showMessage(String message);

    void replaceFragment(Fragment fragment);

    void removeFragment(Fragment fragment);

    void onNextClicked();
    void onBackClicked();
    void onSkipClicked();
}
