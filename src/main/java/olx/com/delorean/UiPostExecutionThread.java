/*
 * Supplies the Android main-thread scheduler as the PostExecutionThread, so work observed on it is
 * delivered on the UI thread.
 */
package olx.com.delorean;

import io.reactivex.Scheduler;

import olx.com.delorean.domain.executor.PostExecutionThread;

public class UiPostExecutionThread implements PostExecutionThread {

    UiPostExecutionThread() {
    }

    @Override
    public Scheduler getScheduler() {
        return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
    }
}
