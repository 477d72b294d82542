/*
 * Declares no methods; registerMarker stores implementers without any callback.
 */
package com.solrarel.plush.listener.event;

public interface MarkerListener {
}
