package olx.com.delorean.view.authentication;

import androidx.f.a.d_2;

/**
 * Callbacks the host implements to move through the authentication flow and show messages.
 */
public interface AuthenticationFlowListener {
    void showFragment(d_2 fragment);
    void showMessage(String message);

    void replaceFragment(d_2 fragment);

    void onNextClicked();
    void onBackClicked();
    void onSkipClicked();
}
