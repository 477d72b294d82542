/*
 * Transfer lifecycle callbacks for start, completion and cancellation, with no data.
 */
package com.syletia.api;

public interface TransferCallback {
    void onStart();
    void onComplete();
    void onCancel();
}
