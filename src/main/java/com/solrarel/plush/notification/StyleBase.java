/*
 * Base contract for styles: each can be attached to a PlushConfig and identified by a tag.
 */
package com.solrarel.plush.notification;

import com.solrarel.plush.PlushConfig;

public interface StyleBase {
    void attachTo(PlushConfig config);

    String getTag();
}
