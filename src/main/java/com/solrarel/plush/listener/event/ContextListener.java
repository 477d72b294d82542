package com.solrarel.plush.listener.event;

import android.content.Context;

/**
 * Receives the context and tag passed to notifyContextAttach or notifyContextDetach.
 */
public interface ContextListener {
    void onAttach(Context mapEntry, String tag);

    void onDetach(Context mapEntry, String tag);
}
