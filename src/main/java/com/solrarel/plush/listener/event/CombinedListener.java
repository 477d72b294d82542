/*
 * One listener type covering the int, indexed and notifiable event callbacks.
 */
package com.solrarel.plush.listener.event;

public interface CombinedListener extends IntListener, IndexedListener, NotifiableListener{
}
