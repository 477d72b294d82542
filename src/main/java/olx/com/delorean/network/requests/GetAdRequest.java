package olx.com.delorean.network.requests;

import android.net.Uri;
import android.text.TextUtils;

/**
 * The ad id of a deep link: the last part of the link's last path segment after a "-", or the id
 * itself.
 */
public class GetAdRequest {

    private static final String ID_SEPARATOR = "-";

    private final String id;

    public GetAdRequest(Uri uri) throws WrongUriException {
        if (uri == null || TextUtils.isEmpty(uri.getLastPathSegment())) {
            throw new WrongUriException(String.valueOf(uri));
        }
        String segment = uri.getLastPathSegment();
        this.id = segment.substring(segment.lastIndexOf(ID_SEPARATOR) + 1);
        if (TextUtils.isEmpty(id)) {
            throw new WrongUriException(uri.toString());
        }
    }

    public GetAdRequest(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public boolean isDigits() {
        return !TextUtils.isEmpty(id) && TextUtils.isDigitsOnly(id);
    }

    public static class WrongUriException extends Exception {
        public WrongUriException(String uri) {
            super("No ad id in " + uri);
        }
    }
}
