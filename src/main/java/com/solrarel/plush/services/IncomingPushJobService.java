/*
 * Job-scheduler counterpart of the intent service: the job's extras become a PushNotification
 * whose runnable runs on a new worker thread, so onStartJob can return at once. Two flags let the
 * worker and onStopJob agree on who calls jobFinished: started marks a worker in flight, and
 * cancelled marks a stop request. Both flags are guarded by the service's own monitor. onStartJob
 * clears both before launching, so each job begins from the same state.
 */
package com.solrarel.plush.services;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;
import android.os.Bundle;

import com.solrarel.plush.log.PlushLogger;
import com.solrarel.plush.model.PushNotification;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class IncomingPushJobService extends JobService {
    protected boolean started = false;
	protected boolean cancelled = false;

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {
        final Bundle bundle = new Bundle();
        bundle.putAll(jobParameters.getExtras());
        synchronized (this) {
            started = false;
            cancelled = false;
        }
        if (!bundle.isEmpty()) {
            Runnable pushRunnable = createPushRunnable(PushNotification.fromBundle(bundle));
            Thread workerThread = createWorkerThread(pushRunnable, jobParameters);
            synchronized (this) {
                started = true;
            }
            workerThread.start();
        } else {
            PlushLogger.logWarning("PushJob", "Cannot process push, push extra is null!");
        }

        // Returning true tells the scheduler that work continues on the worker thread. An empty
        // bundle returns false, so the job ends immediately and no thread is created.
        return !bundle.isEmpty();
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        PlushLogger.logDebug("PushJob", "Job cancelled before being completed.");
		// Setting cancelled makes the worker skip its own jobFinished call, so the job is finished
		// only once.
		boolean needsReschedule;
		synchronized (this) {
			cancelled = true;
			// needsReschedule is true only between the worker being started and the worker
			// clearing started. A stop that arrives after the worker has finished returns false
			// and calls nothing.
			needsReschedule = started;
		}
		if (needsReschedule) {
			jobFinished(jobParameters, true);
		}
        return needsReschedule;
    }

    protected Thread createWorkerThread(final Runnable runnable, final JobParameters jobParameters){
        return new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (Exception ex) {
                    PlushLogger.logError("PushJob", ex);
                }

				// if this was cancelled, then it's going to be re-run
				// so don't call jobFinished
				synchronized (IncomingPushJobService.this) {
					if (cancelled) {
						return;
					}

					started = false;
				}
                jobFinished(jobParameters, false);        
            }
        });
    }

    protected Runnable createPushRunnable(PushNotification push){
        return new IncomingPushRunnable(this, push);
    }
}
