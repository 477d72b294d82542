/*
 * Provides sign-in and account operations: password login and provider tokens, email and phone
 * login, one-time PIN creation and validation, password recovery and change, account linking, and
 * device token binding. Results come back as LoginResponse, UserLogged, UserStatus,
 * AuthenticationUserData, User, DeviceConfiguration or Boolean.
 */
package olx.com.delorean.domain.repository;

import io.reactivex.Observable;

import java.util.Map;

import olx.com.delorean.domain.auth.entity.UserLogged;
import olx.com.delorean.domain.auth.entity.UserStatus;
import olx.com.delorean.domain.authentication.entity.AuthenticationUserData;
import olx.com.delorean.domain.authentication.entity.DeviceConfiguration;
import olx.com.delorean.domain.authentication.entity.LoginResponse;
import olx.com.delorean.domain.authentication.entity.LoginUser;
import olx.com.delorean.domain.entity.user.User;

/**
 * Every method returns an Observable parameterised by its result type, never a plain value, so callers
 * receive results through Observable.
 */
public interface UserLoginRepository {

    Observable<Boolean> logout();
    /**
     * Takes seven strings in a fixed order, so callers must take care not to swap arguments of the
     * same type.
     */
    Observable<UserLogged> login(String provider, String token, String url, String email, String password, String version, String accountLinkedErrorCode);
    Observable<Boolean> recoveryPassword(String email);
    Observable<LoginResponse> loginWithFacebook(String facebookToken);
    Observable<LoginResponse> loginWithGoogle(String googleToken);
    /**
     * Three identifiers arrive in one call, and the signature does not say which of them may be
     * null.
     */
    Observable<UserStatus> findUser(String email, String phoneNumber, String facebookToken);
    Observable<AuthenticationUserData> createAuthenticationPin(String facebookToken, String otpId);
    Observable<AuthenticationUserData> validateAuthenticationPin(String otpId, String facebookToken, String facebookId);
    Observable<LoginResponse> migrateUser(String token);
    Observable<LoginResponse> getHubToken();
    /**
     * The device token is passed with a Map<String, Object> of extra values.
     */
    Observable<DeviceConfiguration> bingGCMToken(String token, Map<String, Object> type);
    Observable<LoginUser> getLoginUser(String contentUrl);
    /**
     * Linking and unlinking both return the updated User. Only linking also takes a token and
     * whether the account has a password.
     */
    Observable<User> linkAccount(String token, String userId, String contentUrl, boolean hasPassword);
    Observable<User> unlinkAccount(String userId, String contentUrl);
    Observable<UserStatus> recoveryPass(String email, String phoneNumber, String verificationCode);
    Observable<LoginResponse> loginWithEmail(String email, String password);
    Observable<LoginResponse> loginWithPhone(String number);
    Observable<LoginResponse> loginPhoneWithPassword(String phone, String password);
    /**
     * Resending a code and changing the password both take a token and a source string as their
     * last two arguments.
     */
    Observable<UserStatus> resendCode(String email, String phoneNumber, String otpId, String token, String source);
    Observable<Boolean> changePassword(String newPassword, String confirmationPassword, String token, String source);
}
