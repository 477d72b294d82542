/*
 * Catches tel links in a web page and turns them into phone calls through the phone service.
 */
package olx.com.delorean.view.webview;

import olx.com.delorean.domain.details.PhoneService;

public class TelLinkHandler {
    private PhoneService phoneService;

    public TelLinkHandler(PhoneService phoneService) {
        this.phoneService = phoneService;
    }

    /** Starts a call for "tel:" links and reports whether the url was consumed. */
    public boolean handleUrl(String url) {
        if (url != null) {
            String[] parsedUrl = url.split(":");
            String scheme = parsedUrl[0];
            if (parsedUrl.length == 2 && "tel".equals(scheme)) {
                String phone = parsedUrl[1];
                // The call stream is subscribed with no handlers so the call starts at once.
                // Returning true tells the caller that the url was consumed.
                phoneService.makeCall(phone).subscribe();
                return true;
            }
        }
        return false;
    }
}
