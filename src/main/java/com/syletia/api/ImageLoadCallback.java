/*
 * Image load lifecycle callbacks: start, decoded bitmap on success, error, or cancel.
 */
package com.syletia.api;

import android.graphics.Bitmap;

public interface ImageLoadCallback {
    void onStart();

    void onSuccess(Bitmap bmp);

    void onError();

    void onCancel();
}
