package com.syletia.laquesis.common;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one background HandlerThread per name. Work posted to it gets a handler on the
 * posting thread's looper (or the main looper) to deliver its result on.
 */
public class HandlerThreadFactory {

    private final Map<String, WorkerThread> workers = new HashMap<>();

    public synchronized WorkerThread getWorkerThread(String name) {
        WorkerThread worker = workers.get(name);
        if (worker == null || !worker.isAlive()) {
            worker = new WorkerThread(name);
            worker.start();
            workers.put(name, worker);
        }
        return worker;
    }

    /**
     * The work to run on a worker thread; callbackHandler posts back to the calling thread.
     */
    public interface Task {
        void run(Handler callbackHandler);
    }

    public static class WorkerThread extends HandlerThread {

        private Handler handler;

        WorkerThread(String name) {
            super(name);
        }

        /**
         * Runs the task on this thread; token tags the message so its poster can be told apart.
         */
        public void post(Object token, final Task task) {
            Looper callerLooper = Looper.myLooper();
            final Handler callbackHandler = new Handler(callerLooper != null ? callerLooper : Looper.getMainLooper());
            getHandler().postAtTime(new Runnable() {
                @Override
                public void run() {
                    task.run(callbackHandler);
                }
            }, token, SystemClock.uptimeMillis());
        }

        private synchronized Handler getHandler() {
            if (handler == null) {
                handler = new Handler(getLooper());
            }
            return handler;
        }
    }
}
