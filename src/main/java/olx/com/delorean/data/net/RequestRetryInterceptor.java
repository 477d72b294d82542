/*
 * OkHttp interceptor that sends a request once. While the answer is a bot-detection block on a
 * path matched by a NetworkConfig rule, it sends the request again, at most retriesWait.length
 * more times. It returns whatever the last attempt answered, blocked or not, and all waiting
 * happens on the calling thread.
 */
package olx.com.delorean.data.net;

import com.norravia.network.NetworkConfig;
import com.norravia.network.NetworkSettings;
import com.norravia.network.PathRule;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import olx.com.delorean.domain.repository.LogService;

/**
 * When the bot detection in front of the API blocks a request of a sensor path, the request is
 * sent again with fresh sensor data, once after each of the given waits (in milliseconds).
 */
public class RequestRetryInterceptor implements Interceptor {

    private static final String LOG_TAG = "RequestRetryInterceptor";

    private final long[] retriesWait;
    private final NetworkConfig networkConfig;
    private final LogService logService;

    public RequestRetryInterceptor(long[] retriesWait, NetworkConfig networkConfig, LogService logService) {
        this.retriesWait = retriesWait;
        this.networkConfig = networkConfig;
        this.logService = logService;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // With waits {500, 2000} and three blocked answers, the call sleeps 2.5 s in total and
        // returns the third, still blocked, response. An empty array means no retry.
        for (long wait : retriesWait) {
            if (!isBotDetected(response) || !isSensorRequest(request)) {
                break;
            }
            logService.log(LogService.WARN, LOG_TAG, "Blocked " + request.method() + " " + request.url() + ", retrying in " + wait + " ms");
            // The blocked response is closed before proceeding again, so its body and connection
            // are released.
            response.close();
            sleep(wait);
            // Reached only after isSensorRequest passed, which needs a non-null networkConfig.
            // header() replaces any earlier value instead of adding a second one.
            request = request.newBuilder()
                    .header(NetworkSettings.SENSOR_DATA_HEADER, networkConfig.getUserAgent())
                    .build();
            response = chain.proceed(request);
        }
        return response;
    }

    private boolean isBotDetected(Response response) {
        return response.code() == 403
                && NetworkSettings.BOT_DETECTION_HEADER_VALUE.equals(response.header(NetworkSettings.BOT_DETECTION_HEADER_NAME));
    }

    private boolean isSensorRequest(Request request) {
        if (networkConfig == null || networkConfig.getRules() == null) {
            return false;
        }
        for (PathRule rule : networkConfig.getRules()) {
            // Rules are tried in order against the full URL string and the method, and the first
            // match is enough.
            if (rule.matches(request.url().toString(), request.method())) {
                return true;
            }
        }
        return false;
    }

    private void sleep(long wait) throws IOException {
        try {
            Thread.sleep(wait);
        } catch (InterruptedException e) {
            // Restores the interrupt flag and reports the interruption as an IOException, the only
            // checked exception intercept may throw, so the call fails.
            Thread.currentThread().interrupt();
            throw new IOException("Interrupted while waiting to retry", e);
        }
    }
}
