/*
 * Holds a user's phone numbers and a phone-visibility flag; User.isPhoneVisible reads that flag
 * through this object.
 */
package olx.com.delorean.domain.entity.user;

import olx.com.delorean.domain.entity.Counters;

/**
 * Carries an update of the counters.
 */
public class CounterUpdate {

  protected final Counters counters;

  public CounterUpdate(Counters counters) {
    this.counters = counters;
  }

  public Counters getCounters() {
    return counters;
  }
}
