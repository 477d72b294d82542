package com.solrarel.plush.listener.event;

import android.content.Context;

/**
 * Receives the context and token passed to notifyContextAttach or notifyContextDetach.
 */
public interface ContextListener {
    void onAttach(Context context, String token);

    void onDetach(Context context, String token);
}
