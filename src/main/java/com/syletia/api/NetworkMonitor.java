/*
 * Starts, stops and refreshes network monitoring, reports connectivity, and names connection
 * categories.
 */
package com.syletia.api;

public interface NetworkMonitor {

    enum ConnectionType {
        FastWifi,
        SlowWifi,
        Mobile,
        Unknown
    }

    void startMonitoring();

    void stopMonitoring();

    void refresh();

    boolean isConnected();
}
