/*
 * A style that also reports a name, in addition to its tag.
 */
package com.solrarel.plush.notification;

public interface PushStyle extends StyleBase{
    String getName();

}
