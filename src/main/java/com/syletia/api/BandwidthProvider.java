/*
 * Supplies the current bandwidth estimate as a single double value.
 */
package com.syletia.api;

public interface BandwidthProvider {
    double getBandwidth();
}
