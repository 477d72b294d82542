package olx.com.delorean.application;

import olx.com.delorean.settings.AppPreferences;

/**
 * Name and value of the environment header sent with every request.
 */
public class HeaderProvider {

  private final AppPreferences appConfig;

  public HeaderProvider(AppPreferences appConfig) {
    this.appConfig = appConfig;
  }

  public String getHeaderName() {
    return appConfig.getHostName();
  }

  public String getHeaderValue() {
    return appConfig.getEnvironmentName();
  }
}
