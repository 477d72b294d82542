/*
 * Read-only record of one device entry: installation id, platform, last-use time, uaId and app
 * version. All are kept as raw strings, so lastUsedAt is not parsed into a date here.
 */
package olx.com.delorean.domain.authentication.entity;

@SuppressWarnings("FieldCanBeLocal")
public class DeviceConfiguration {

  protected String installationId;
  protected String platform;
  protected String lastUsedAt;
  protected String uaId;
  protected String appVersion;

  public String getInstallationId() {
    return installationId;
  }

  public String getPlatform() {
    return platform;
  }

  public String getLastUsedAt() {
    return lastUsedAt;
  }

  public String getUaId() {
    return uaId;
  }

  public String getAppVersion() {
    return appVersion;
  }
}
