package olx.com.delorean.domain.repository;

import io.b.r;

import java.util.Map;

import olx.com.delorean.domain.auth.entity.UserLogged;
import olx.com.delorean.domain.auth.entity.UserStatus;
import olx.com.delorean.domain.authentication.entity.AuthenticationUserData;
import olx.com.delorean.domain.authentication.entity.DeviceConfiguration;
import olx.com.delorean.domain.authentication.entity.LoginResponse;
import olx.com.delorean.domain.authentication.entity.LoginUser;
import olx.com.delorean.domain.entity.user.User;

/**
 * Every method returns an r parameterised by its result type, never a plain value, so callers
 * receive results through r.
 */
public interface UserLoginRepository {

    r<Boolean> logout();
    /**
     * Seven String parameters. Swapped arguments compile without error, so positions must match.
     */
    r<UserLogged> login(String provider, String token, String url, String email, String password, String version, String accountLinkedErrorCode);
    r<Boolean> recoveryPassword(String email);
    r<LoginResponse> loginWithFacebook(String facebookToken);
    r<LoginResponse> loginWithGoogle(String googleToken);
    r<UserStatus> findUser(String email, String phoneNumber, String facebookToken);
    r<AuthenticationUserData> createAuthenticationPin(String facebookToken, String otpId);
    r<AuthenticationUserData> validateAuthenticationPin(String otpId, String facebookToken, String facebookId);
    r<LoginResponse> migrateUser(String token);
    r<LoginResponse> getHubToken();
    r<DeviceConfiguration> bingGCMToken(String token, Map<String, Object> type);
    r<LoginUser> getLoginUser(String contentUrl);
    r<User> linkAccount(String token, String userId, String contentUrl, boolean hasPassword);
    r<User> unlinkAccount(String userId, String contentUrl);
    r<UserStatus> recoveryPass(String email, String phoneNumber, String verificationCode);
    r<LoginResponse> loginWithEmail(String email, String password);
    r<LoginResponse> loginWithPhone(String number);
    r<LoginResponse> loginPhoneWithPassword(String phone, String password);
    r<UserStatus> resendCode(String email, String phoneNumber, String otpId, String token, String source);
    /**
     * newPassword and confirmationPassword are both Strings, so their order must be kept.
     */
    r<Boolean> changePassword(String newPassword, String confirmationPassword, String token, String source);
}
