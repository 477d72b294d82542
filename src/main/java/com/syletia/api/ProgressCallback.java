/*
 * Progress callbacks: start, percentage updates, plain finish, and finish with a code.
 */
package com.syletia.api;

public interface ProgressCallback {
    void onStart();
    void onProgress(int percent);
    void onFinish();
    void onFinishCode(int code);
}
