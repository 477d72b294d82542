/*
 * Base notifier whose slow-network, fast-network and dismiss hooks stay empty until a subclass
 * overrides them.
 */
package com.syletia.api;

import android.view.View;

public abstract class DataSaverNotifier {
    public void showSlowNetwork(View view, View.OnClickListener clickListener) {
    }

    public void showFastNetwork(View view) {
    }

    public void dismiss() {
    }
}
