/*
 * Stand-in for Google's ad server (Ad Manager; not rebuilt): the ads library is the real one (from the registry), but
 * what it would fetch from Google can't be had here. Every ad request the app makes is kept (its ad unit) and answered
 * with no ad: a banner slot's listener hears "no fill", as it would when the server has no ad for the slot, and a
 * native ad loader delivers nothing. The app's screens then lay out without the slot.
 */
package olx.com.delorean;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;

public final class AdsStandIn {

    /** The ad units of the banner slots asked for, in order, and "native" for each native ad asked for. */
    public static final List<String> REQUESTS = new CopyOnWriteArrayList<>();

    /** PublisherAdView as the stand-in answers it (registered for every test in robolectric.properties). */
    @Implements(PublisherAdView.class)
    public static class Slot extends ShadowViewGroup {
        @RealObject
        private PublisherAdView view;

        @Implementation
        protected void loadAd(PublisherAdRequest request) {
            REQUESTS.add(view.getAdUnitId());
            AdListener listener = view.getAdListener();
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
            }
        }
    }

    /** AdLoader as the stand-in answers it: the request is kept and no native ad comes. */
    @Implements(AdLoader.class)
    public static class Loader {

        @Implementation
        protected void loadAd(PublisherAdRequest request) {
            REQUESTS.add("native");
        }
    }

    private AdsStandIn() {
    }
}
