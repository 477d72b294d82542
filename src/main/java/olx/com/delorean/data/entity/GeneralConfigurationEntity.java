package olx.com.delorean.data.entity;

import olx.com.delorean.domain.entity.general_configuration.GeneralConfiguration;

/**
 * Serializes as {"data": {...}}, the same shape as the bundled definitions file.
 */
public class GeneralConfigurationEntity {

  private GeneralConfiguration data;

  public GeneralConfiguration getData() {
    return data;
  }
}
