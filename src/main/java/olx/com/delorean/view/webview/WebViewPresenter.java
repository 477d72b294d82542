/*
 * Presenter for the web page screen. start shows loading, sets up the web view and loads the
 * resolved URL, and onPageFinished reveals the page once it has loaded.
 */
package olx.com.delorean.view.webview;

import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.domain.presenter.BasePresenter;

public class WebViewPresenter extends BasePresenter<WebViewContract.WebViewView> {
    private final Country country;
    private String url;

    public WebViewPresenter(Country country) {
        this.country = country;
    }

    @Override
    public void start() {
        // start dereferences the view without a check, so setView must be called first.
        WebViewContract.WebViewView view = getView();
        view.showLoading();
        view.setupWebView();
        view.loadUrl(resolveUrl());
    }

    public void onPageFinished() {
        // This method does nothing while getView() returns null.
        if(getView() != null) {
            getView().showWebView();
        }
    }

    // Falls back to the country's help url when none was passed in
    private String resolveUrl() {
        return url == null ? country.getZendeskUrl() : url;
    }

    /**
     * setUrl has to be called before start to take effect. A null url makes resolveUrl use the
     * country's URL instead.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
