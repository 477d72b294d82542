/*
 * Acts as an OkHttp interceptor that keeps API calls authorized. It adds the stored access token
 * as a Bearer header, and after a 401 for a logged-in user it refreshes that token and retries the
 * request once. When the A/B test asks for it, it also swaps a non-Legion token for a Legion token
 * and retries with the new one. Refresh and migration run under one class-wide lock, and each step
 * re-reads the token from the session store, so concurrent requests do not refresh or migrate
 * twice. If a refresh token is rejected, or no token exists, the user is logged out and an
 * exception is thrown.
 */
package olx.com.delorean.data.net;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;
import java.io.Reader;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import olx.com.delorean.data.mapper.MigrateTokenMapper;
import olx.com.delorean.data.mapper.RefreshTokenMapper;
import olx.com.delorean.domain.entity.exception.PanameraApiException;
import olx.com.delorean.domain.entity.user.Token;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.service.UserService;
import olx.com.delorean.domain.utils.TextUtils;

import org.apache.commons.lang3.StringUtils;

@Instrumented
public class ExpiredTokenExecutor implements Interceptor {

  private static final String API_V2_OAUTH_TOKEN_ENDPOINT = "/api/v1/account";
  private static final String LEGION_API_REFRESH_TOKEN_ENDPOINT = "/v1/auth/refresh";
  private static final String LEGION_API_MIGRATE_TOKEN_ENDPOINT = "/v1/auth/authenticate";
  private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json");
  private static final String USER_NAME = "android";
  private static final String PASSWORD = "android";
  private static final String HEADER_AUTHORIZATION = "Authorization";
  private static final String HEADER_AUTHORIZATION_VALUE_PREFIX = "Bearer ";

  /**
   * Name and value of an extra header added to every refresh and migration request built here.
   */
  private final String headerName;
  private final String headerValue;

  private final String baseUrl;
  private final UserSessionRepository userSession;
  /**
   * Used only to serialize the refresh and migration request bodies.
   */
  private final Gson converter;
  private final UserService userService;
  private final LogService logService;
  private final ABTestService abTestService;
  private final MigrateTokenMapper migrateTokenMapper;
  private final RefreshTokenMapper refreshTokenMapper;

  public ExpiredTokenExecutor(UserSessionRepository userSession, String headerName, String headerValue,
      String baseUrl, UserService userService, LogService logService, RefreshTokenMapper refreshTokenMapper,
        MigrateTokenMapper migrateTokenMapper, ABTestService abTestService) {

    this.userSession = userSession;
    this.baseUrl = baseUrl;
    this.headerName = headerName;
    this.headerValue = headerValue;
    this.migrateTokenMapper = migrateTokenMapper;
    this.abTestService = abTestService;
    converter = new Gson();
    this.userService = userService;
    this.logService = logService;
    this.refreshTokenMapper = refreshTokenMapper;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {

    // This snapshot is taken before the request runs; the migration check below uses it, then
    // re-reads the session once inside the lock.
    Token apiToken = userSession.getApiToken();
    Request originalRequest = chain.request();
    Request requestWithToken = addAuthorizationHeader(originalRequest, apiToken);
    // Transport errors are held in the status rather than thrown, so the 401 and migration checks
    // can run first; getResponse rethrows them.
    TokenStatus status = execute(chain, requestWithToken);
    if (hasToRefreshAccessToken(status)) {
      // The 401 response is closed so its connection is freed before the chain is called again.
      status.getResponse().close();
      // The lock is on the class, so refreshes are serialized across all instances. A thread that
      // waited here re-reads the token below and may find it already refreshed by another thread.
      synchronized (ExpiredTokenExecutor.class) {
        logService.log(4, "TOKEN", "Invalid access token");

        Token currentToken = userSession.getApiToken();
        if (hasAccessToken(currentToken)) {
          return doAccessTokenRefresh(chain, requestWithToken, currentToken);
        } else {
          return logoutAndThrow("Missing access token");
        }
      }
    }

    if (needMigrateToLegion(apiToken)) {
      synchronized (ExpiredTokenExecutor.class) {
        Token currentToken = userSession.getApiToken();
        // Double check inside the lock: if another thread already migrated, the fresh token is a
        // Legion token and nothing is done.
        if (needMigrateToLegion(currentToken)) {
          if (executeMigrateToLegionToken(chain, currentToken)) {
            // The first response is closed before the retry with the migrated token replaces it.
            // If migration fails, control falls through and the first result is returned.
            if (status.response != null) status.response.close();
            return execute(chain, buildRequestWithAuth(requestWithToken , userSession.getApiToken().getAccessToken())).getResponse();
          }
        }
      }
    }
    return status.getResponse();
  }

  private boolean needMigrateToLegion(Token apiToken) {
    return abTestService.shouldMigrateToLegion() && apiToken != null && !apiToken.isLegionToken();
  }

  /**
   * A refresh runs only if the failed request carried the token still stored in the session.
   * Otherwise another thread has already refreshed, so the request is simply retried with the
   * current token. Example: a request sent with "abc" gets a 401 while another thread stores
   * "xyz"; the header no longer contains "xyz", so the else branch retries with "xyz".
   */
  private Response doAccessTokenRefresh(Chain chain, Request request, Token currentToken) throws IOException {
    logService.log(4, "TOKEN", "Token refresh needed");
    // Only the first 6 characters of each token are logged.
    logService.log("Access token: " + StringUtils.left(currentToken.getAccessToken(), 6));
    logService.log("Refresh token: " + StringUtils.left(currentToken.getRefreshToken(), 6));

    if (hasAuthorizationHeader(request) && hasAccessToken(request, currentToken)) {
      RefreshStatus refreshStatus = executeRefresh(chain, buildRefreshRequest(currentToken));
      if (refreshStatus.isOk()) {
        logService.log(4, "TOKEN", "Token refreshed");
        writeApiToken(currentToken, refreshStatus);
        // The token is read back from the session because writeApiToken has just replaced it.
        return execute(chain, buildRequestWithAuth(request, userSession.getApiToken().getAccessToken())).getResponse();
      } else {
        refreshStatus.logError(logService);
        if (refreshStatus.isRefreshTokenInvalid()) {
          refreshStatus.getResponse().close();
          return logoutAndThrow("Invalid refresh token");
        } else {
          logService.log(6, "TOKEN", "Error while refreshing token");
          // For any other refresh failure, the refresh call's own response is returned (or its
          // IOException thrown), not the original request's.
          return refreshStatus.getResponse();
        }
      }
    } else {
      logService.log(4, "TOKEN", "Retrying with new refreshed Token");
      return execute(chain, buildRequestWithAuth(request, currentToken.getAccessToken())).getResponse();
    }
  }


  private boolean hasAuthorizationHeader(Request requestWithToken) {
    return !TextUtils.isEmpty(requestWithToken.header("Authorization"));
  }

  private boolean hasAccessToken(Request requestWithToken, Token currentToken) {
    String header = requestWithToken.header("Authorization");
    if (header != null) {
      // This is a substring test on the whole header value, which includes the "Bearer " prefix.
      return header.contains(currentToken.getAccessToken());
    }
    return false;
  }


  /**
   * header() replaces any Authorization value already on the request instead of adding a second
   * one.
   */
  private Request buildRequestWithAuth(Request req, String token) {
    Request.Builder modbuilder = req.newBuilder().header(HEADER_AUTHORIZATION,
        HEADER_AUTHORIZATION_VALUE_PREFIX + token);
    return OkHttp3Instrumentation.build(modbuilder);
  }

  /**
   * Consumes the refresh response body. A Legion token is parsed by the mapper from the full body
   * string; any other token is handed to the session as a character stream.
   */
  private void writeApiToken(Token currentToken, RefreshStatus refreshStatus) throws IOException {
    if (currentToken.isLegionToken()) {
      String tokenJson = refreshStatus.getResponse().body().string();
      userSession.setApiToken(refreshTokenMapper.map(tokenJson));
    } else {
      Reader refreshJson = refreshStatus.getResponse().body().charStream();
      userSession.setApiToken(refreshJson);
    }
  }

  private Request buildRefreshRequest(Token currentToken) {
    return currentToken.isLegionToken() ? getRefreshLegionTokenRequest(currentToken.getRefreshToken())
        : getRefreshTokenRequest(currentToken.getRefreshToken());
  }

  /**
   * Logs out before throwing, so callers see the 409 exception only after the session is cleared.
   * The Response return type lets callers write return, but the method always throws.
   */
  private Response logoutAndThrow(String message) throws PanameraApiException {
    PanameraApiException exception = new PanameraApiException(409, message);
    logService.log(6, "TOKEN", message);
    logService.logException(exception);
    userService.logout(true);
    throw exception;
  }

  /**
   * A 401 is acted on only when a user is logged in; otherwise it is returned as is.
   */
  private boolean hasToRefreshAccessToken(TokenStatus status) {
    return status.isTokenInvalid()
        && userSession.isUserLogged();
  }

  /**
   * An Authorization header already set by the caller is kept. A token is added only when the
   * header is absent or empty and a stored access token exists.
   */
  private Request addAuthorizationHeader(Request originalRequest, Token apiToken) {
    if (apiToken != null && apiToken.getAccessToken() != null) {
      String originalRequestHeaderValue = originalRequest.header(HEADER_AUTHORIZATION);
      if (TextUtils.isEmpty(originalRequestHeaderValue)) {
        return buildRequestWithAuth(originalRequest, apiToken.getAccessToken());
      }
    }
    return originalRequest;
  }

  private boolean hasAccessToken(Token currentToken) {
    return currentToken != null && currentToken.getAccessToken() != null;
  }

  private void addOriginHeaders(Request.Builder builder) {
    builder.addHeader(headerName, headerValue);
  }

  /**
   * The Legion refresh sends the refresh token itself as the Bearer value and POSTs an empty JSON
   * body.
   */
  private Request getRefreshLegionTokenRequest(String refreshToken) {
    Request.Builder builder = new Request.Builder();
    builder.header(HEADER_AUTHORIZATION, HEADER_AUTHORIZATION_VALUE_PREFIX + refreshToken);
    addOriginHeaders(builder);
    builder.url(baseUrl + LEGION_API_REFRESH_TOKEN_ENDPOINT);
    builder.method("POST", RequestBody.create(JSON_MEDIA_TYPE, okio.ByteString.encodeUtf8("")));
    return OkHttp3Instrumentation.build(builder);
  }

  /**
   * The older refresh uses basic credentials and posts the refresh token in a JSON body with
   * grant_type refresh_token.
   */
  private Request getRefreshTokenRequest(String refreshToken) {
    Request.Builder builder = new Request.Builder();
    String credential = Credentials.basic(USER_NAME, PASSWORD);
    builder.addHeader("Authorization", credential);
    addOriginHeaders(builder);
    builder.url(baseUrl + API_V2_OAUTH_TOKEN_ENDPOINT);
    RefreshTokenRequestBody request = new RefreshTokenRequestBody(refreshToken);
    String json = GsonInstrumentation.toJson(converter, request);
    builder.post(RequestBody.create(JSON_MEDIA_TYPE, okio.ByteString.encodeUtf8(json)));
    return OkHttp3Instrumentation.build(builder);
  }

  private TokenStatus execute(Chain chain, Request request) {
    try {
      Response response = chain.proceed(request);
      return new TokenStatus(response);
    } catch (IOException e) {
      return new TokenStatus(e);
    }
  }

  /**
   * A PanameraApiException from downstream ends the session: it is logged, the user is logged out,
   * and it is rethrown. Other IOExceptions are stored in the status.
   */
  private RefreshStatus executeRefresh(Chain chain, Request request) throws PanameraApiException {
    try {
      Response response = chain.proceed(request);
      return new RefreshStatus(response);
    } catch (PanameraApiException e) {
      logService.log(6, "TOKEN", "Invalid Refresh Token");
      logService.logException(e);
      userService.logout(true);
      throw e;
    } catch (IOException e) {
      return new RefreshStatus(e);
    }
  }

  /**
   * Returns true only after a 200 response whose mapped token is stored in the session. On a
   * transport failure the response is null, so it returns false and the exception is dropped.
   */
  private boolean executeMigrateToLegionToken(Chain chain, Token apiToken) throws IOException {
    Request request = migrateUserToLegion(apiToken.getRefreshToken());
    MigrateStatus migrateStatus = executeMigrate(chain, request);
    if (migrateStatus.isValid()) {
      String tokenJson = migrateStatus.getResponse().body().string();
      userSession.setApiToken(migrateTokenMapper.map(tokenJson));
      return true;
    }
    if (migrateStatus.response != null) migrateStatus.response.close();
    return false;
  }

  /**
   * The refresh token goes out both as the Bearer header and as the token field of the JSON body.
   */
  private Request migrateUserToLegion(String refreshToken) {
    Request.Builder builder = new Request.Builder();
    builder.header("Authorization", HEADER_AUTHORIZATION_VALUE_PREFIX + refreshToken);
    addOriginHeaders(builder);
    builder.url(baseUrl + LEGION_API_MIGRATE_TOKEN_ENDPOINT);
    MigrateTokenRequestBody request = new MigrateTokenRequestBody(refreshToken);
    String json = GsonInstrumentation.toJson(converter, request);
    builder.method("POST", RequestBody.create(JSON_MEDIA_TYPE, okio.ByteString.encodeUtf8(json)));
    return OkHttp3Instrumentation.build(builder);
  }

  private MigrateStatus executeMigrate(Chain chain, Request request) throws PanameraApiException {
    try {
      Response response = chain.proceed(request);
      return new MigrateStatus(response);
    } catch (IOException e) {
      return new MigrateStatus(e);
    }
  }


  /**
   * Holds either a response or the IOException raised instead; exactly one is set by each
   * constructor.
   */
  private class TokenStatus {
    private Response response;
    private IOException exception;

    public TokenStatus(Response response) {
      this.response = response;
    }

    public TokenStatus(IOException exception) {
      this.exception = exception;
    }

    public boolean isTokenInvalid() {
      return response != null && response.code() == 401;
    }

    public Response getResponse() throws IOException {
      if (exception != null) throw exception;
      return response;
    }
  }

  /**
   * Only 200 counts as success and only 401 as a rejected refresh token. Any other code, such as
   * 500, is neither, so the caller passes that response back unchanged.
   */
  private class RefreshStatus {
    private Response response;
    private IOException exception;

    public RefreshStatus(Response response) {
      this.response = response;
    }

    public RefreshStatus(IOException exception) {
      this.exception = exception;
    }

    public boolean isOk() {
      return response != null && response.code() == 200;
    }

    public boolean isRefreshTokenInvalid() {
      return response != null && response.code() == 401;
    }

    public Response getResponse() throws IOException {
      if (exception != null) throw exception;
      return response;
    }

    public void logError(LogService logService) {
      if (response != null) {
        logService.log("Refresh Token error response: " + response.code());
        try {
          // peekBody reads at most 128 * 1024 = 131072 bytes without consuming the body.
          logService.log("Refresh Token error body:" + response.peekBody(128 * 1024).string());
        } catch (IOException e) {
          logService.log("Error reading refresh token error body");
          logService.logException(e);
        }
      }
      if (exception != null) {
        logService.logException(exception);
      }
    }
  }

  /**
   * Gson writes this as {"grant_type": "refresh_token", "refresh_token": <token>}.
   */
  private class RefreshTokenRequestBody {
    @SerializedName(value = "grant_type") private String grantType = "refresh_token";
    @SerializedName(value = "refresh_token") private String refresh_token;

    public RefreshTokenRequestBody(String refresh_token) {
      this.refresh_token = refresh_token;
    }
  }

  private class MigrateStatus {
    private Response response;
    private IOException exception;

    public MigrateStatus(Response response) {
      this.response = response;
    }

    public MigrateStatus(IOException exception) {
      this.exception = exception;
    }

    /**
     * Only a 200 response counts as a successful migration.
     */
    public boolean isValid() {
      return response != null && response.code() == 200;
    }

    public boolean isMigrateTokenInvalid() {
      return response != null && response.code() == 401;
    }

    public Response getResponse() throws IOException {
      if (exception != null) throw exception;
      return response;
    }

    public void logError(LogService logService) {
      if (response != null) {
        logService.log("Migrate Token error response: " + response.code());
        try {
          logService.log("Migrate Token error body:" + response.peekBody(128 * 1024).string());
        } catch (IOException e) {
          logService.log("Error reading migrate token error body");
          logService.logException(e);
        }
      }
      if (exception != null) {
        logService.logException(exception);
      }
    }
  }

  /**
   * Gson writes this with camelCase keys: {"grantType": "migrate", "type": "refresh", "token":
   * <refresh token>}.
   */
  private class MigrateTokenRequestBody {
    @SerializedName(value = "grantType") private String grantType = "migrate";
    @SerializedName(value = "type") private String type = "refresh";
    @SerializedName("token") private String token;

    public MigrateTokenRequestBody(String refreshToken) {
      this.token = refreshToken;
    }
  }
}
