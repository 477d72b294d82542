/*
 * Implements the user login repository over a network client: each method builds a request object,
 * calls UserLoginClient and maps the RxJava response to a domain value. Login-style methods also
 * write the returned user and API token into UserSessionRepository, then refresh the notification
 * hub configuration, and most of them flag onboarding to be shown. These side effects sit inside
 * map, so they run only when the returned Observable is subscribed and the call emits. An error
 * from the client skips them and goes straight to the subscriber. Calls that return Response<Void>
 * are reduced to true.
 */
package olx.com.delorean.data.repository.datasource.login;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.Map;

import olx.com.delorean.data.entity.auth.AuthRequest;
import olx.com.delorean.data.entity.auth.AuthResponse;
import olx.com.delorean.data.entity.auth.FindUserRequest;
import olx.com.delorean.data.entity.auth.FindUserResponse;
import olx.com.delorean.data.entity.auth.RecoveryPassRequest;
import olx.com.delorean.data.entity.auth.ResendRequest;
import olx.com.delorean.data.entity.login.ChallengerRequest;
import olx.com.delorean.data.entity.login.ChangePasswordRequest;
import olx.com.delorean.data.entity.login.LinkAccountRequest;
import olx.com.delorean.data.entity.login.LoginMetadata;
import olx.com.delorean.data.entity.login.LoginRequest;
import olx.com.delorean.data.entity.login.RecoveryPasswordRequest;
import olx.com.delorean.data.mapper.UserLoggedMapper;
import olx.com.delorean.data.mapper.UserStatusMapper;
import olx.com.delorean.data.net.UserLoginClient;
import olx.com.delorean.domain.auth.entity.UserLogged;
import olx.com.delorean.domain.auth.entity.UserStatus;
import olx.com.delorean.domain.authentication.entity.AuthenticationUserData;
import olx.com.delorean.domain.authentication.entity.DeviceConfiguration;
import olx.com.delorean.domain.authentication.entity.LoginResponse;
import olx.com.delorean.domain.authentication.entity.LoginUser;
import olx.com.delorean.domain.entity.ApiDataResponse;
import olx.com.delorean.domain.entity.ApiMetadataResponse;
import olx.com.delorean.domain.entity.user.Token;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.entity.user.UserManager;
import olx.com.delorean.domain.repository.NotificationHubService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.repository.UserLoginRepository;
import olx.com.delorean.domain.repository.UserSessionRepository;

import retrofit2.Response;

public class UserLoginNetwork implements UserLoginRepository {

    /**
     * Prepended to a non-null token to form the Authorization value for resendCode and login, so
     * "abc" becomes "Bearer abc".
     */
    private static final String HEADER_AUTHORIZATION_VALUE_PREFIX = "Bearer ";
    private static final boolean NEED_CONFIRMATION = true;

    private final UserLoginClient client;
    /**
     * Holds the current user and API token: logout and getHubToken read it, and the login methods
     * overwrite both values.
     */
    private final UserSessionRepository userSessionRepository;
    /**
     * Asked to updateConfig after each session change and after a hub token change.
     */
    private final NotificationHubService notificationHubService;
    /**
     * userStatusMapper turns FindUserResponse into UserStatus for findUser, resendCode and
     * recoveryPass; userLoggedMapper serves only login.
     */
    private final UserStatusMapper userStatusMapper;
    private final UserLoggedMapper userLoggedMapper;
    private final OnBoardingRepository onBoardingRepository;

    public UserLoginNetwork(UserLoginClient client, UserSessionRepository userSessionRepository,
            NotificationHubService notificationHubService, UserStatusMapper userStatusMapper,
            UserLoggedMapper userLoggedMapper, OnBoardingRepository onBoardingRepository) {
        this.client = client;
        this.userSessionRepository = userSessionRepository;
        this.notificationHubService = notificationHubService;
        this.userStatusMapper = userStatusMapper;
        this.userLoggedMapper = userLoggedMapper;
        this.onBoardingRepository = onBoardingRepository;
    }

    @Override
    public Observable<Boolean> logout() {
        Token token = userSessionRepository.getApiToken();
        if (userSessionRepository.isUserLogged() && token != null && token.getAccessToken() != null) {
            // Both endpoints receive the refresh token, not the access token, plus the device
            // token from UserManager.
            if (!token.isLegionToken()) {
                return client.logout(
                    token.getRefreshToken(), UserManager.getDeviceToken()
                ).map(new Function<Response<Void>, Boolean>() {
                    @Override public Boolean apply(Response<Void> responseBody) throws Exception {
                        // Any emitted response counts as success, and the stored session is not
                        // cleared here.
                        return true;
                    }
                });
            } else {
                // Tokens for which isLegionToken is true go to deauthorize instead of logout.
                return client.deauthorize(
                    token.getRefreshToken(), UserManager.getDeviceToken()
                ).map(new Function<Response<Void>, Boolean>() {
                    @Override public Boolean apply(Response<Void> responseBody) throws Exception {
                        return true;
                    }
                });
            }
        } else {
            // Observable.just(false) emits at once, so this branch completes without touching the
            // client.
            return Observable.just(false);
        }
    }

    @Override
    public Observable<LoginResponse> getHubToken() {
        // The token is read before the request and captured as final, so the map below writes onto
        // this same instance; setApiToken is not called afterwards.
        final Token token = userSessionRepository.getApiToken();

        return client.getHubToken(token.getAccessToken())
                .map(new Function<ApiMetadataResponse<LoginResponse, LoginMetadata>, LoginResponse>() {
                    @Override
                    public LoginResponse apply(ApiMetadataResponse<LoginResponse, LoginMetadata> apiMetadataResponse) throws Exception {

                        LoginResponse loginResponse = apiMetadataResponse.getData();
                        // Only the hub token is taken from the returned token; the rest of the
                        // response token is ignored.
                        Token responseToken = loginResponse.getToken();

                        // here we only replace the field we need
                        token.setHubToken(responseToken.getHubToken());

                        // Runs only after the new hub token is on the token object.
                        notificationHubService.updateConfig();

                        return loginResponse;
                    }
                });
    }

    @Override
    public Observable<LoginResponse> migrateUser(String deviceToken) {
        // Sends grant type "device_token" with the device token as the fourth argument and false
        // last. Unlike the other logins, it does not flag onboarding.
        LoginRequest loginRequest = new LoginRequest("device_token", null, null, deviceToken, false);

        return client.login(loginRequest)
                .map(new Function<ApiMetadataResponse<LoginResponse, LoginMetadata>, LoginResponse>() {
                    @Override
                    public LoginResponse apply(ApiMetadataResponse<LoginResponse, LoginMetadata> apiMetadataResponse) throws Exception {
                        LoginResponse loginResponse = apiMetadataResponse.getData();

                        // The user is looked up in the response metadata by the user id from the
                        // data part.
                        User user = apiMetadataResponse.getMetadata().getUser(loginResponse.getUserId());

                        // User and token are stored before updateConfig, so both are in place when
                        // the hub configuration refresh runs.
                        userSessionRepository.setUser(user);
                        userSessionRepository.setApiToken(loginResponse.getToken());

                        notificationHubService.updateConfig();

                        // The same User object is set on the returned response as well as in the
                        // session.
                        loginResponse.setUser(user);
                        return loginResponse;
                    }
                });
    }

    @Override
    public Observable<Boolean> changePassword(String token, String oldPassword, String password, String passwordConfirmation) {
        // The token argument goes to the client as given, without the Bearer prefix that
        // resendCode and login add.
        ChangePasswordRequest changePasswordRequest =
                new ChangePasswordRequest(oldPassword, password, passwordConfirmation);
        // Any emitted response maps to true. A failed request reaches the subscriber as an error
        // through map.
        return client.changePassword(token, changePasswordRequest)
                .map(new Function<Response<Void>, Boolean>() {
                    @Override
                    public Boolean apply(Response<Void> responseBody) throws Exception {
                        return true;
                    }
                });
    }

    @Override
    public Observable<LoginResponse> loginWithFacebook(String token) {
        // Same flow as migrateUser, with the given token as the fourth argument and its own grant
        // type. setOnBoardingShow(true) is added after the hub refresh.
        LoginRequest loginRequest = new LoginRequest("facebook", null, null, token, false);
        return client.login(loginRequest)
                .map(new Function<ApiMetadataResponse<LoginResponse, LoginMetadata>, LoginResponse>() {
                    @Override
                    public LoginResponse apply(ApiMetadataResponse<LoginResponse, LoginMetadata> apiMetadataResponse) throws Exception {
                        LoginResponse loginResponse = apiMetadataResponse.getData();

                        User user = apiMetadataResponse.getMetadata().getUser(loginResponse.getUserId());

                        userSessionRepository.setUser(user);
                        userSessionRepository.setApiToken(loginResponse.getToken());

                        notificationHubService.updateConfig();
                        // Set last, after the session and the hub config are updated.
                        onBoardingRepository.setOnBoardingShow(true);

                        loginResponse.setUser(user);
                        return loginResponse;
                    }
                });
    }

    @Override
    public Observable<LoginResponse> loginWithGoogle(String token) {
        // Matches loginWithFacebook except for the grant type string.
        LoginRequest loginRequest = new LoginRequest("gplus", null, null, token, false);
        return client.login(loginRequest)
                .map(new Function<ApiMetadataResponse<LoginResponse, LoginMetadata>, LoginResponse>() {
                    @Override
                    public LoginResponse apply(ApiMetadataResponse<LoginResponse, LoginMetadata> apiMetadataResponse) throws Exception {
                        LoginResponse loginResponse = apiMetadataResponse.getData();

                        User user = apiMetadataResponse.getMetadata().getUser(loginResponse.getUserId());

                        userSessionRepository.setUser(user);
                        userSessionRepository.setApiToken(loginResponse.getToken());

                        notificationHubService.updateConfig();
                        onBoardingRepository.setOnBoardingShow(true);

                        loginResponse.setUser(user);
                        return loginResponse;
                    }
                });
    }

    @Override
    public Observable<LoginResponse> loginWithEmail(String email, String password) {
        // The email is the second argument with grant type "password". Apart from the identifier,
        // the last argument is the only difference from loginPhoneWithPassword: true here, false
        // there.
        LoginRequest loginRequest = new LoginRequest("password", email, password, null, true);
        return client.login(loginRequest)
                .map(new Function<ApiMetadataResponse<LoginResponse, LoginMetadata>, LoginResponse>() {
                    @Override
                    public LoginResponse apply(ApiMetadataResponse<LoginResponse, LoginMetadata> apiMetadataResponse) throws Exception {
                        LoginResponse loginResponse = apiMetadataResponse.getData();

                        User user = apiMetadataResponse.getMetadata().getUser(loginResponse.getUserId());

                        userSessionRepository.setUser(user);
                        userSessionRepository.setApiToken(loginResponse.getToken());

                        notificationHubService.updateConfig();
                        onBoardingRepository.setOnBoardingShow(true);

                        loginResponse.setUser(user);
                        return loginResponse;
                    }
                });
    }

    @Override
    public Observable<LoginResponse> loginPhoneWithPassword(String phone, String password) {
        // Same request shape and session writes as loginWithEmail, with the phone as identifier
        // and false as the last argument.
        LoginRequest loginRequest = new LoginRequest("password", phone, password, null, false);
        return client.login(loginRequest)
                .map(new Function<ApiMetadataResponse<LoginResponse, LoginMetadata>, LoginResponse>() {
                    @Override
                    public LoginResponse apply(ApiMetadataResponse<LoginResponse, LoginMetadata> apiMetadataResponse) throws Exception {
                        LoginResponse loginResponse = apiMetadataResponse.getData();

                        User user = apiMetadataResponse.getMetadata().getUser(loginResponse.getUserId());

                        userSessionRepository.setUser(user);
                        userSessionRepository.setApiToken(loginResponse.getToken());

                        notificationHubService.updateConfig();
                        onBoardingRepository.setOnBoardingShow(true);

                        loginResponse.setUser(user);
                        return loginResponse;
                    }
                });
    }

    @Override
    public Observable<AuthenticationUserData> createAuthenticationPin(String phone, String countryCode) {
        // Phone number and country code form the challenge request. The result is only the data
        // part of the response.
        ChallengerRequest challengerRequest = new ChallengerRequest(phone, countryCode);
        // Only the two PIN calls fix their own threading: they subscribe on Schedulers.newThread() and
        // deliver on the Android main thread. All other methods leave scheduling to the caller.
        return client.createAuthenticationPin(challengerRequest)
                .map(new Function<ApiDataResponse<AuthenticationUserData>, AuthenticationUserData>() {
                    @Override
                    public AuthenticationUserData apply(ApiDataResponse<AuthenticationUserData> pinAuthentication) throws Exception {
                        return pinAuthentication.getData();
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<AuthenticationUserData> validateAuthenticationPin(String key, String secret, String pin) {
        // Uses the three-argument ChallengerRequest form with key, secret and pin, unlike the
        // two-argument form in createAuthenticationPin.
        ChallengerRequest challengerRequest = new ChallengerRequest(key, secret, pin);
        return client.validateAuthenticationPin(challengerRequest)
                .map(new Function<ApiDataResponse<AuthenticationUserData>, AuthenticationUserData>() {
                    @Override
                    public AuthenticationUserData apply(ApiDataResponse<AuthenticationUserData> pinAuthentication) throws Exception {
                        return pinAuthentication.getData();
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<LoginResponse> loginWithPhone(String phone) {
        // Grant type "challenger" with the phone as the fourth argument and a null last argument,
        // followed by the same session writes as the other logins.
        LoginRequest loginRequest = new LoginRequest("challenger", null, null, phone, null);
        return client.login(loginRequest)
                .map(new Function<ApiMetadataResponse<LoginResponse, LoginMetadata>, LoginResponse>() {
                    @Override
                    public LoginResponse apply(ApiMetadataResponse<LoginResponse, LoginMetadata> apiMetadataResponse) throws Exception {
                        LoginResponse loginResponse = apiMetadataResponse.getData();

                        User user = apiMetadataResponse.getMetadata().getUser(loginResponse.getUserId());

                        userSessionRepository.setUser(user);
                        userSessionRepository.setApiToken(loginResponse.getToken());

                        notificationHubService.updateConfig();
                        onBoardingRepository.setOnBoardingShow(true);

                        loginResponse.setUser(user);
                        return loginResponse;
                    }
                });
    }

    @Override
    public Observable<Boolean> recoveryPassword(String email) {
        // Only the email is sent, and any emitted response maps to true.
        RecoveryPasswordRequest recoveryPasswordRequest = new RecoveryPasswordRequest(email);
        return client.recoveryPassword(recoveryPasswordRequest)
                .map(new Function<Response<Void>, Boolean>() {
                    @Override
                    public Boolean apply(Response<Void> responseBody) throws Exception {
                        return true;
                    }
                });
    }

    @Override
    public Observable<User> linkAccount(String accessToken, String grantType, String idToken,
            boolean needConfirmation) {
        // The request goes to the client as the params map from LinkAccountRequest, and the result
        // is the User in the response data.
        LinkAccountRequest linkAccountRequest =
                new LinkAccountRequest(grantType, idToken, needConfirmation);
        return client.linkAccount(linkAccountRequest.getParams())
                .map(new Function<ApiDataResponse<User>, User>() {
                    @Override
                    public User apply(ApiDataResponse<User> userApiDataResponse) throws Exception {
                        return userApiDataResponse.getData();
                    }
                });
    }

    @Override
    public Observable<User> unlinkAccount(String accessToken, String grantType) {
        // Unlinking reuses LinkAccountRequest with a null id token and false confirmation, and
        // passes accessToken to the client as given.
        LinkAccountRequest linkAccountRequest = new LinkAccountRequest(grantType, null, false);
        return client.unlinkAccount(accessToken, linkAccountRequest.getParams())
                .map(new Function<ApiDataResponse<User>, User>() {
                    @Override
                    public User apply(ApiDataResponse<User> userApiDataResponse) throws Exception {
                        return userApiDataResponse.getData();
                    }
                });
    }

    @Override
    public Observable<LoginUser> getLoginUser(String accessToken) {
        // The access token is passed through unchanged, and only the data part is returned.
        return client.getLoginUser(accessToken)
                .map(new Function<ApiDataResponse<LoginUser>, LoginUser>() {
                    @Override
                    public LoginUser apply(ApiDataResponse<LoginUser> loginUserApiDataResponse) throws Exception {
                        return loginUserApiDataResponse.getData();
                    }
                });
    }

    @Override
    public Observable<DeviceConfiguration> bingGCMToken(String authHeader, Map<String, Object> params) {
        // authHeader and params go to the client unchanged, and only the data part of the response
        // is returned.
        return client.bindGCMToken(authHeader, params)
                .map(new Function<ApiDataResponse<DeviceConfiguration>, DeviceConfiguration>() {
                    @Override
                    public DeviceConfiguration apply(ApiDataResponse<DeviceConfiguration> deviceConfigurationApiDataResponse)
                            throws Exception {
                        return deviceConfigurationApiDataResponse.getData();
                    }
                });
    }

    @Override
    public Observable<UserStatus> findUser(String user, String email, String phone) {
        // The device default language, for example "en", is sent with the identifiers, and the
        // mapper turns the raw response into UserStatus.
        FindUserRequest extendedUserStatus = new FindUserRequest(user, Locale.getDefault().getLanguage(), email, phone);
        return client.findUser(extendedUserStatus)
                .map(new Function<FindUserResponse, UserStatus>() {
                    @Override
                    public UserStatus apply(FindUserResponse findUserResponse) throws Exception {
                        return userStatusMapper.map(findUserResponse);
                    }
                });
    }

    @Override
    public Observable<UserStatus> resendCode(String user, String email, String phone, String token, String type) {
        ResendRequest extendedResendRequest = new ResendRequest(user, email, phone, type);
        // A null token sends a null header value instead of a bare "Bearer ".
        String tokenAccess = token != null ? HEADER_AUTHORIZATION_VALUE_PREFIX + token : null;
        return client.resendCode(tokenAccess, extendedResendRequest)
                .map(new Function<FindUserResponse, UserStatus>() {
                    @Override
                    public UserStatus apply(FindUserResponse findUserResponse) throws Exception {
                        return userStatusMapper.map(findUserResponse);
                    }
                });
    }

    @Override
    public Observable<UserStatus> recoveryPass(String user, String email, String phone) {
        // Same request and mapping shape as findUser, including the device language.
        RecoveryPassRequest recoveryPassRequest = new RecoveryPassRequest(user, Locale.getDefault().getLanguage(), email, phone);
        return client.recoveryPass(recoveryPassRequest)
                .map(new Function<FindUserResponse, UserStatus>() {
                    @Override
                    public UserStatus apply(FindUserResponse findUserResponse) throws Exception {
                        return userStatusMapper.map(findUserResponse);
                    }
                });
    }

    @Override
    public Observable<UserLogged> login(String token, String userName, String password, String grantType, String clientSecret,
            String scope, String deviceToken) {

        // Unlike the other logins, the response goes through userLoggedMapper, and the user and
        // token stored come from that mapped UserLogged.
        AuthRequest extendedAuthRequest = new AuthRequest(userName, password, grantType, clientSecret, scope, deviceToken);
        // Same null rule as resendCode: with no token, no Authorization value is sent.
        String tokenAccess = token != null ? HEADER_AUTHORIZATION_VALUE_PREFIX + token : null;

        return client.login(tokenAccess, extendedAuthRequest)
                .map(new Function<AuthResponse, UserLogged>() {
                    @Override
                    public UserLogged apply(AuthResponse authResponse) throws Exception {
                        final UserLogged userLogged = userLoggedMapper.map(authResponse);

                        // Stored before updateConfig and the onboarding flag, in the same order as
                        // the other login methods.
                        userSessionRepository.setUser(userLogged.getUser());
                        userSessionRepository.setApiToken(userLogged.getToken());

                        notificationHubService.updateConfig();
                        onBoardingRepository.setOnBoardingShow(true);

                        return userLogged;
                    }
                });
    }
}
