/*
 * Activity that hosts the web page fragment under a help-titled toolbar, and lets back presses
 * step through the page history before leaving.
 */
package olx.com.delorean.view.webview;

import android.os.Bundle;

import com.letgo.ar.R;

import olx.com.delorean.view.base.BaseFragmentActivity;

public class WebViewActivity extends BaseFragmentActivity {

    private WebViewFragment webViewFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolbar().setTitle(getString(R.string.help_title));
        // On first creation a new fragment is made and given the intent extras. After recreation
        // the fragment manager already holds the fragment, so only the reference is looked up
        // again; the last matching fragment is kept.
        if (savedInstanceState == null) {
            setToolbarVisible(true);
            webViewFragment = new WebViewFragment();
            webViewFragment.setArguments(getIntent().getExtras());
            showFragment(webViewFragment, true);
        } else {
            for (Object fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof WebViewFragment) {
                    webViewFragment = (WebViewFragment) fragment;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous page only while the fragment is attached and its web view has
        // history. Otherwise the activity's normal back handling runs.
        if (webViewFragment != null && webViewFragment.isAdded() && webViewFragment.getWebView() != null && webViewFragment.getWebView().canGoBack()) {
            webViewFragment.getWebView().goBack();
        } else {
            super.onBackPressed();
        }
    }
}
