/*
 * Declares the calls the web page presenter makes on its screen: show loading, set up the web
 * view, load a URL, reveal the page.
 */
package olx.com.delorean.view.webview;

import olx.com.delorean.domain.contract.BaseView;

public interface WebViewContract {

    interface WebViewView extends BaseView {
        void showLoading();

        void loadUrl(String url);

        void showWebView();

        void setupWebView();
    }
}
