/*
 * Declares browser custom-tab support checks, warm-up, initialisation and opening a URL in a new
 * tab.
 */
package olx.com.delorean.domain.repository;

import java.util.List;

public interface CustomTabService {

    boolean hasSupportedBrowser();

    List<String> getAvailableBrowsers();

    boolean warmup();

    void openNewTab(String url);

    void initialize();
}
