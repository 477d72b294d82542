/*
 * Pairs an image URI with its timestamp and orders instances newest first; collectClipImages uses
 * this to sort gallery picks.
 */
package olx.com.delorean.chat.presenter;

import android.net.Uri;

class TimestampedUri implements Comparable {

  Uri uri;
  long timestamp;

  /**
   * Raw Comparable, so comparing with anything other than a TimestampedUri throws
   * ClassCastException on the cast.
   */
  @Override
  public int compareTo(Object o) {
    return compareTimestamp((TimestampedUri) o);
  }

  public TimestampedUri(Uri uri, long timestamp) {
    this.uri = uri;
    this.timestamp = timestamp;
  }

  public Uri getUri() {
    return uri;
  }

  public long getTimestamp() {
    return timestamp;
  }

  /**
   * Returns -1 when this timestamp is larger, so sorting is descending: 500 comes before 200, and
   * equal timestamps compare as 0.
   */
  public int compareTimestamp(TimestampedUri o) {
    int lastComp;
    long other = o.getTimestamp();
    if (other < this.timestamp) {
      lastComp = -1;
    } else if (other == this.timestamp) {
      lastComp = 0;
    } else {
      lastComp = 1;
    }
    return lastComp;
  }
}
