/*
 * Declares session actions: logout with a friendly flag, FCM binding and chat setup.
 */
package olx.com.delorean.domain.service;

public interface UserService {
    void logout(boolean friendlyLogout);
    void bindFCM();
    void initializeChat(final boolean registerNewUser);
}
