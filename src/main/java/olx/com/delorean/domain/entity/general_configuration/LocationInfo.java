/*
 * Serializable holder for locale data: separators, a locale string and a currency list, which
 * getCurrency returns.
 */
package olx.com.delorean.domain.entity.general_configuration;

import java.io.Serializable;
import java.util.List;

import olx.com.delorean.domain.entity.Currency;

public class LocationInfo implements Serializable {

  protected Separators separators;
  protected String locale;
  protected List<Currency> currencies;

  public Separators getSeparators() {
    return separators;
  }

  public String getLocale() {
    return locale;
  }

  public List<Currency> getCurrency() {
    return currencies;
  }
}
