/*
 * Holds the logic behind the environment preference screen. start copies the stored environment,
 * debug flag, host and endpoint into the view with its listeners suppressed. Each later selection
 * persists the environment, calls performLogout(false) and, after the first, wipes the app's data
 * directory. Edits to the custom fields become example domain and host strings; when those are
 * pushed back, they are saved and compared with the stored ones. The ready flag is set true by
 * start and cleared by a selection or by a pushed value that differs from the stored one.
 */
package olx.com.delorean.view.preferences.environment;

import android.text.TextUtils;

import java.io.File;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.DevUserRepository;
import olx.com.delorean.settings.AppPreferences;

public class PreferenceEnvironmentPresenter extends
    BasePresenter<PreferenceEnvironmentContract.PreferenceEnvironmentView> {
  private final AppPreferences environmentRepository;
  private final DevUserRepository userRepository;
  private boolean ready;

  private boolean pending = false;
  /**
   * True until the first call with selected true. That call skips clearAppData, and every later
   * one runs it.
   */
  private boolean initialSelection = true;

  public PreferenceEnvironmentPresenter(AppPreferences environmentRepository,
      DevUserRepository userRepository) {
    this.environmentRepository = environmentRepository;
    this.userRepository = userRepository;
  }

  @Override public void start() {
    PreferenceEnvironmentContract.PreferenceEnvironmentView view = getView();
    view.showTitle();
    // Suppression covers every view update up to resumeListeners, so the resulting check and text
    // events are not handled as edits.
    view.suppressListeners();

    view.setSelectedEnvironment(environmentRepository.getEnvironment());
    view.setPhpStormDebug(userRepository.getPhpStormDebugState());
    view.populateAdapters();
    view.setExampleHost(userRepository.getHost());
    view.setExampleDomain(userRepository.getCustomEndPoint());

    view.resumeListeners();
    ready = true;
  }

  public void selectEnvironment(boolean selected, int environmentType) {
    if (selected) {
      environmentRepository.setEnvironment(environmentType);
      userRepository.setEnvironment(environmentType);

      if (initialSelection) {
        initialSelection = false;
      } else {
        clearAppData();
      }
      DeloreanApplication.getInstance().performLogout(false);

      ready = false;

      getView().updateVisibility(environmentType);
    }
  }

  public void setPhpStormDebug(boolean debugState) {
    userRepository.setPhpStormDebug(debugState);
  }

  public boolean isReady() {
    return ready;
  }

  public void updateExamples(String domainName, String host) {
    domainName = trimOrPlaceholder(domainName);
    host = trimOrPlaceholder(host);

    getView().setExampleDomain(buildUrl(domainName));
    getView().setExampleHost(host);
  }

  /**
   * Example: env "qa" and site code "ar" give a domain of the protocol plus
   * "://qa.apps.stg.us-east-1.services.example" and a host of "ar.platform-core.qa". An empty
   * field becomes "?".
   */
  public void updateStagingExamples(String environmentName, String siteCode) {
    environmentName = trimOrPlaceholder(environmentName);
    siteCode = trimOrPlaceholder(siteCode);

    String stagingEndPoint =
        String.format("%1$s.apps.stg.us-east-1.services.example", environmentName);
    getView().setExampleDomain(buildUrl(stagingEndPoint));

    String stagingHost = String.format("%1$s.platform-core.%2$s", siteCode, environmentName);
    getView().setExampleHost(stagingHost);
  }

  public void setCustomEndPoint(String customEndPoint) {
    if (ready) {
      String currentEndPoint = userRepository.getCustomEndPoint();
      // Stays true only if the pushed value equals the stored one; once false, it is not checked
      // again.
      ready = currentEndPoint.equals(customEndPoint);
    }
    userRepository.setCustomEndPoint(customEndPoint);
  }

  public void setCustomHost(String customHost) {
    if (ready) {
      String currentHost = userRepository.getHost();
      ready = currentHost.equals(customHost);
    }
    userRepository.setHost(customHost);
  }

  private String trimOrPlaceholder(String text) {
    // TextUtils.isEmpty treats null and "" alike. A value of only spaces is not empty, so it trims
    // to "" instead of becoming "?".
    return TextUtils.isEmpty(text) ? "?" : text.trim();
  }

  private String stripScheme(String customEndPoint) {
    String[] splitScheme = customEndPoint.split("://");
    if (splitScheme.length > 1) {
      return splitScheme[splitScheme.length - 1];
    } else {
      return splitScheme[0];
    }
  }

  /**
   * Prefixes the protocol currently typed in the view. An empty level gives null, which is what
   * then reaches setExampleDomain.
   */
  private String buildUrl(String level) {
    String url = null;
    if (!level.isEmpty()) {
      url = getView().getProtocol() + "://" + stripScheme(level);
    }
    return url;
  }

  // Deletes everything in the app's data directory except "lib".
  private void clearAppData() {
    File cache = DeloreanApplication.getInstance().getCacheDir();
    // The parent of the cache directory is taken as the app's data directory.
    File appDir = new File(cache.getParent());
    if (appDir.exists()) {
      String[] children = appDir.list();
      for (String s : children) {
        if (!s.equals("lib")) {
          deleteRecursively(new File(appDir, s));
        }
      }
    }
  }

  /**
   * Deletes children before the directory itself, because a non-empty directory cannot be deleted.
   * Returns false if any deletion failed, and true for null.
   */
  private static boolean deleteRecursively(File dir) {
    boolean deletedAll = true;
    if (dir != null) {
      if (dir.isDirectory()) {
        String[] children = dir.list();
        for (int i = 0; i < children.length; i++) {
          boolean success = deleteRecursively(new File(dir, children[i]));
          if (!success) {
            deletedAll = false;
          }
        }
        deletedAll = dir.delete() && deletedAll;
      } else {
        deletedAll = dir.delete();
      }
    }

    return deletedAll;
  }
}
