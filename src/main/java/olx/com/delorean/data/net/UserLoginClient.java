/*
 * Retrofit declarations for the login and account endpoints: logout, tokens and PIN challenges,
 * password change and recovery, linking and unlinking accounts, device registration and user
 * lookup. Each method only describes a request, and the request runs when the returned Observable
 * is subscribed. Body objects are turned into the request body by the converter of the Retrofit
 * instance that creates this interface, and the form-encoded calls send named fields instead.
 */
package olx.com.delorean.data.net;

import io.reactivex.Observable;

import java.util.Map;

import olx.com.delorean.data.entity.auth.AuthRequest;
import olx.com.delorean.data.entity.auth.AuthResponse;
import olx.com.delorean.data.entity.auth.FindUserRequest;
import olx.com.delorean.data.entity.auth.FindUserResponse;
import olx.com.delorean.data.entity.auth.RecoveryPassRequest;
import olx.com.delorean.data.entity.auth.ResendRequest;
import olx.com.delorean.data.entity.login.ChallengerRequest;
import olx.com.delorean.data.entity.login.ChangePasswordRequest;
import olx.com.delorean.data.entity.login.LoginMetadata;
import olx.com.delorean.data.entity.login.LoginRequest;
import olx.com.delorean.data.entity.login.RecoveryPasswordRequest;
import olx.com.delorean.domain.authentication.entity.AuthenticationUserData;
import olx.com.delorean.domain.authentication.entity.DeviceConfiguration;
import olx.com.delorean.domain.authentication.entity.LoginResponse;
import olx.com.delorean.domain.authentication.entity.LoginUser;
import olx.com.delorean.domain.entity.ApiDataResponse;
import olx.com.delorean.domain.entity.ApiMetadataResponse;
import olx.com.delorean.domain.entity.user.User;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserLoginClient {
  /**
   * Form-encoded, so both tokens go as the refresh_token and device_token fields; Retrofit leaves
   * out a field whose value is null.
   */
  @FormUrlEncoded
  @POST("api/v1/auth/logout") Observable<Response<Void>> logout(@Field("refresh_token") String refreshToken, @Field("device_token") String deviceToken);

  /**
   * Sends the same form fields as logout, posted to the deauthorize path instead.
   */
  @FormUrlEncoded
  @POST("api/v1/auth/deauthorize") Observable<Response<Void>> deauthorize(@Field("refresh_token") String refreshToken, @Field("device_token") String deviceToken);

  /**
   * The access token is sent as the Authorization value exactly as given.
   */
  @GET("api/v1/auth/hub-token") Observable<ApiMetadataResponse<LoginResponse, LoginMetadata>> getHubToken(@Header("Authorization") String accessToken);

  /**
   * There are two login overloads. Java picks this one for a single LoginRequest, and the token
   * endpoint when an authorization string comes first.
   */
  @POST("api/v1/auth/login") Observable<ApiMetadataResponse<LoginResponse, LoginMetadata>> login(@Body LoginRequest loginRequest);

  /**
   * A null authorization sends no header.
   */
  @POST("api/v1/auth/token") Observable<AuthResponse> login(@Header("Authorization") String authorization, @Body AuthRequest authRequest);

  /**
   * The token goes into Authorization with no prefix added here, so the caller supplies the full
   * header value.
   */
  @PUT("api/v1/users/me/password") Observable<Response<Void>> changePassword(@Header("Authorization") String token, @Body ChangePasswordRequest changePasswordRequest);

  /**
   * Creating and validating a PIN post the same ChallengerRequest shape and answer the same
   * AuthenticationUserData wrapper.
   */
  @POST("api/v1/auth/pin") Observable<ApiDataResponse<AuthenticationUserData>> createAuthenticationPin(@Body ChallengerRequest challengerRequest);

  @POST("api/v1/auth/pin/validate") Observable<ApiDataResponse<AuthenticationUserData>> validateAuthenticationPin(@Body ChallengerRequest challengerRequest);

  @POST("api/v1/users/password/recovery") Observable<Response<Void>> recoveryPassword(@Body RecoveryPasswordRequest recoveryPasswordRequest);

  /**
   * The map is serialized as the whole body by the Retrofit instance's converter.
   */
  @POST("api/v1/users/me/accounts") Observable<ApiDataResponse<User>> linkAccount(@Body Map<String, Object> params);

  @HTTP(method = "DELETE", path = "api/v1/users/me/accounts", hasBody = true) Observable<ApiDataResponse<User>> unlinkAccount(@Header("Authorization") String accessToken, @Body Map<String, Object> params);

  /**
   * The account an e-mail or phone belongs to, looked up before login (its picture, whether it has a password).
   */
  @GET("api/v1/users/login") Observable<ApiDataResponse<LoginUser>> getLoginUser(@Query("descriptor") String descriptor);

  /**
   * Registers this installation (its push token in the body) for the logged-in user.
   */
  @POST("api/v1/devices/{installationId}") Observable<ApiDataResponse<DeviceConfiguration>> bindGCMToken(@Path("installationId") String installationId, @Body Map<String, Object> params);

  /**
   * find-user, resend and recovery all answer the same FindUserResponse type, and only resend
   * carries an Authorization header.
   */
  @POST("api/v1/auth/find-user") Observable<FindUserResponse> findUser(@Body FindUserRequest findUserRequest);

  @POST("api/v1/auth/resend") Observable<FindUserResponse> resendCode(@Header("Authorization") String authorization, @Body ResendRequest resendRequest);

  @POST("api/v1/auth/recovery") Observable<FindUserResponse> recoveryPass(@Body RecoveryPassRequest recoveryPassRequest);
}
