/*
 * Two-level wrapper whose nested data class holds the counters; check getData() for null before
 * calling getCounters().
 */
package olx.com.delorean.data.entity.user;

import olx.com.delorean.domain.entity.Counters;

/**
 * Serializes as {"data": {"counters": {...}}}.
 */
public class CountersResponse {

  private CountersData data;

  public CountersData getData() {
    return data;
  }

  public static class CountersData {

    private Counters counters;

    public Counters getCounters() {
      return counters;
    }
  }
}
