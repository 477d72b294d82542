/*
 * Payment checkout step that shows the purchase URL passed to setPurchaseUrl. It prefers a Custom
 * Tab in an installed browser that offers the Custom Tabs service and falls back to an embedded
 * WebView. On each resume, initialize does nothing until a purchase URL exists. If supported
 * browsers are already known it asks the presenter to process the payment result; otherwise it
 * scans installed browsers and binds to the Custom Tabs service, which opens the tab once
 * connected. The URL and browser list are kept in saved state, and the service binding is released
 * in onDestroy.
 */
package olx.com.delorean.fragments.payment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsIntent;

import butterknife.BindView;

import com.letgo.ar.R;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.domain.monetization.payment.contract.PaymentPlutusCheckoutContract;
import olx.com.delorean.domain.monetization.payment.entity.PaymentError;
import olx.com.delorean.domain.monetization.payment.presenter.PaymentPlutusCheckoutPresenter;
import olx.com.delorean.domain.monetization.presenter.BaseMonetizationPresenter;
import olx.com.delorean.domain.monetization.vas.entity.VASPackage;
import olx.com.delorean.util.TextFormatter;
import olx.com.delorean.view.DefaultEmptyView;

public class PaymentPlutusCheckoutFragment extends BaseMonetizationFragment implements PaymentPlutusCheckoutContract.View {

    public static final String TAG = "PaymentPlutusCheckoutFragment";

    @BindView(R.id.web_view_container)
    FrameLayout webViewContainer;

    @BindView(R.id.empty_container)
    DefaultEmptyView defaultEmptyView;

    /**
     * Null until onCreate's inject call, where the members injector assigns it.
     */
    PaymentPlutusCheckoutPresenter presenter;

    private WebView webView;
    /**
     * Empty until setPurchaseUrl is called; initialize does nothing while it is empty.
     */
    private String purchaseUrl;

    private CustomTabsClient customTabsClient;
    private CustomTabsServiceConnection connection;
    /**
     * Packages of installed browsers that offer the Custom Tabs service. Emptied if binding fails,
     * so the WebView path is used instead.
     */
    private List<String> supportedBrowsers;

    public static PaymentPlutusCheckoutFragment newInstance(final VASPackage vasPackage) {
        final PaymentPlutusCheckoutFragment paymentPlutusCheckoutFragment = new PaymentPlutusCheckoutFragment();
        final Bundle bundle = new Bundle();
        bundle.putSerializable("vas_package", vasPackage);
        paymentPlutusCheckoutFragment.setArguments(bundle);
        return paymentPlutusCheckoutFragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts empty so that hasSupportedBrowser works before any scan. After recreation, the
        // restored values replace it.
        supportedBrowsers = new ArrayList<>();
        if (savedInstanceState != null) {
            purchaseUrl = savedInstanceState.getString("purchase_url");
            supportedBrowsers = savedInstanceState.getStringArrayList("supported_browsers");
        }

        getNetComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from a launched Custom Tab activity, which is
        // how initialize picks up the payment result.
        initialize();
    }

    @Override
    public void onDestroy() {
        if (connection != null) {
            // Unbinds only if a connection was created. connection is then nulled so a repeated
            // destroy cannot unbind twice.
            getNavigationActivity().unbindService(connection);
            connection = null;
        }
        customTabsClient = null;
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("purchase_url", purchaseUrl);
        // The cast relies on supportedBrowsers being an ArrayList, which holds for the list made
        // in onCreate and for the one restored from the bundle.
        outState.putStringArrayList("supported_browsers", (ArrayList<String>)supportedBrowsers);
    }

    @Override
    protected void initializeViews() {
        super.initializeViews();
        VASPackage vasPackage = null;
        if (getArguments() != null) {
            // vasPackage stays null when there are no arguments and is passed to the presenter
            // unchanged.
            vasPackage = (VASPackage) getArguments().getSerializable("vas_package");
        }
        presenter.loadData(vasPackage);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hides the host's toolbar for the whole checkout screen.
        getNavigationActivity().getToolbar().setVisibility(View.GONE);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_payment_flow_payment;
    }

    @Override
    protected BaseMonetizationPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initialize() {
        // Example: on the first resume with a URL, no browsers have been scanned, so the else
        // branch scans and binds. A non-empty list shows that a binding succeeded earlier, so
        // after the user returns from the tab the presenter processes the result instead.
        if (!TextFormatter.isEmpty(purchaseUrl)) {
            if (hasSupportedBrowser()) {
                presenter.processPaymentResult();
            } else {
                // Hides the empty view before either the tab or the WebView appears.
                defaultEmptyView.setVisibility(View.GONE);
                initializeSupportedBrowsers(getNavigationActivity());
                initializeCustomTabs();
            }
        }
    }

    @Override
    public void setPurchaseUrl(String purchaseUrl) {
        this.purchaseUrl = purchaseUrl;
    }

    @Override
    public void cleanWebView() {
        webView = null;
    }

    @Override
    public void goToMyAds() {
        startActivity(IntentFactory2.getItemsTabIntent());
        paymentActivity.finish();
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void showErrorFragment() {
        // Overrides the base to pass CREATE_PAYMENT and register this fragment as the target with
        // request code 12000. The error screen then shows only the retry button and reports back
        // here. The arguments set below replace the null passed to newInstance.
        PaymentFlowErrorFragment fragment = PaymentFlowErrorFragment.newInstance(null);
        fragment.setTargetFragment(this, 12000);
        Bundle args = new Bundle();
        args.putSerializable("payment_error", PaymentError.CREATE_PAYMENT);
        fragment.setArguments(args);
        paymentActivity.addFragment(fragment);
    }

    public boolean hasSupportedBrowser() {
        // True once at least one browser that supports Custom Tabs is known.
        return supportedBrowsers.size() > 0;
    }

    private void initializeSupportedBrowsers(final Context context) {
        final PackageManager packageManager = context.getPackageManager();
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
        // Lists every activity that can view a web address, which gives the installed browsers.
        final List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);

        for (ResolveInfo resolveInfo : resolveInfos) {
            final Intent serviceIntent = new Intent();
            serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
            serviceIntent.setPackage(resolveInfo.activityInfo.packageName);
            // Keeps a browser only if it also answers the Custom Tabs service action.
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                supportedBrowsers.add(resolveInfo.activityInfo.packageName);
            }
        }
    }

    private void initializeCustomTabs() {
        if (hasSupportedBrowser()) {
            // The presenter is told that the tab route is in use before binding starts.
            presenter.useChromeCustomTabs();
            connection = new CustomTabsServiceConnection() {
                @Override
                public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient client) {
                    // The connection can arrive after the fragment is detached; in that case no
                    // tab is opened.
                    if (isAdded()) {
                        customTabsClient = client;
                        // Warm-up is requested before launching; 0L passes no flags.
                        customTabsClient.warmup(0L);
                        openPaymentCustomTab();
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    customTabsClient = null;
                }
            };

            // getDefaultPackageName picks one package from the list. bindCustomTabsService returns
            // false when that service cannot be bound.
            boolean bound = CustomTabsClient.bindCustomTabsService(getNavigationActivity(), getDefaultPackageName(),
                    connection);
            if (!bound) {
                // Cleared so that the next resume does not treat a failed binding as a launched
                // tab.
                supportedBrowsers.clear();
                handleFallback();
            }

        } else {
            handleFallback();
        }
    }

    public void openPaymentCustomTab() {
        final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setStartAnimations(getNavigationActivity(), R.anim.fab_slide_in_from_left, R.anim.fab_slide_out_to_right);
        builder.enableUrlBarHiding();
        builder.setToolbarColor(getContext().getResources().getColor(R.color.colorPrimary));

        final CustomTabsIntent customTabIntent = builder.build();
        // Pins the intent to the same package that was bound, so the tab opens in that browser.
        customTabIntent.intent.setPackage(getDefaultPackageName());
        // Tracked on every launch, whereas the WebView path tracks only when it builds a new
        // WebView.
        presenter.trackOnMonetizationPaymentIframeView();
        customTabIntent.launchUrl(getNavigationActivity(), Uri.parse(purchaseUrl));
    }

    private void handleFallback() {
        loadWebView();
    }

    private void loadWebView() {
        showProgress();

        // The WebView is reused across calls; cleanWebView forces a new one to be built next time.
        if (webView == null) {
            presenter.trackOnMonetizationPaymentIframeView();
            initializeWebView();
        }

        // Detached from any previous parent first, because a view that already has a parent cannot
        // be added to another ViewGroup.
        if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }

        webViewContainer.addView(webView);
        webView.loadUrl(purchaseUrl);
    }

    private void initializeWebView() {
        webView = new WebView(paymentActivity);
        // JavaScript and DOM storage are enabled for the payment page, while zoom and content and
        // file access are switched off.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setAllowContentAccess(false);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Progress is hidden on every navigation. The presenter's answer decides the
                // outcome: true stops the WebView from loading the URL itself.
                hideProgress();
                return presenter.handleUrlLoadingOverride(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideProgress();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load on a certificate error. The failure is then tracked
                // and the CREATE_PAYMENT error screen is shown.
                handler.cancel();
                presenter.trackOnMonetizationPaymentIframeError();
                showErrorFragment();
            }
        });
    }

    private String getDefaultPackageName() {
        // Returns one package from supportedBrowsers that supports Custom Tabs, or null when none
        // fits.
        return CustomTabsClient.getPackageName(getNavigationActivity(), supportedBrowsers);
    }
}
