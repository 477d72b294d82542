/*
 * Fragment that shows a web page, with a progress bar while the page loads. It is retained across
 * configuration changes and injected before the base onCreate. initializeViews gives the presenter
 * the URL argument and this fragment as its view. Each onResume restarts the presenter, which
 * shows loading, sets up the web view and loads the URL. When a page finishes, the presenter calls
 * showWebView, and tel links are turned into phone calls instead of being loaded.
 */
package olx.com.delorean.view.webview;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.letgo.ar.R;

import olx.com.delorean.domain.details.PhoneService;
import olx.com.delorean.injection.ViewComponent;
import olx.com.delorean.view.base.BaseFragment;

public class WebViewFragment extends BaseFragment implements WebViewContract.WebViewView {

    WebViewPresenter presenter;
    PhoneService phoneService;
    @BindView(R.id.zendeskWebView) WebView webView;
    @BindView(R.id.loading) ProgressBar loading;

    private String userAgent = "DeloreanWebView";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate, so presenter and phoneService are already set
        // when the base onCreate runs.
        setRetainInstance(true);
        obtainNetComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initializeViews() {
        presenter.setUrl(getUrlArgument());
        presenter.setView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // start runs on every resume, so the client and settings are applied again and the URL is
        // reloaded each time the fragment comes back.
        presenter.start();
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // On pause the view switches back to the web view even if the page has not finished
        // loading.
        showWebView();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        webView.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWebView() {
        loading.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void setupWebView() {
        final TelLinkHandler telLinkHandler = new TelLinkHandler(phoneService);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                presenter.onPageFinished();
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only tel links are intercepted. Every other url returns false and loads inside
                // this web view.
                return telLinkHandler.handleUrl(url);
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUserAgentString(userAgent);
        webView.getSettings().setDomStorageEnabled(true);
    }

    private String getUrlArgument() {
        // Returns null when there are no arguments or no "zendesk_url" key. In that case the
        // presenter falls back to the country's URL.
        if (getArguments() != null && getArguments().containsKey("zendesk_url"))
            return getArguments().getString("zendesk_url");
        else
            return null;
    }

    public ViewComponent obtainNetComponent() {
        return getNetComponent();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_webview;
    }
}
