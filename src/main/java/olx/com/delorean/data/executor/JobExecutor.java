/*
 * Runs submitted tasks on a thread pool with three core threads and an unbounded first-in,
 * first-out queue, naming threads in the order they are created. A single ThreadPoolExecutor is
 * built in the constructor and lives as long as this object. execute rejects null and hands every
 * other task straight to the pool.
 */
package olx.com.delorean.data.executor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import olx.com.delorean.domain.executor.ThreadExecutor;

/**
 * Runs the use cases on a pool of background threads.
 */
public class JobExecutor implements ThreadExecutor {

    private static final int INITIAL_POOL_SIZE = 3;
    private static final int MAX_POOL_SIZE = 5;
    /**
     * Idle threads beyond the core ones end after 10 seconds, while the core threads stay alive.
     */
    private static final int KEEP_ALIVE_TIME = 10;

    private final ThreadPoolExecutor threadPoolExecutor;

    public JobExecutor() {
        threadPoolExecutor = new ThreadPoolExecutor(INITIAL_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new JobThreadFactory());
    }

    @Override
    public void execute(Runnable runnable) {
        // ThreadPoolExecutor would reject null with a NullPointerException, and this check turns
        // that into an IllegalArgumentException with a message.
        if (runnable == null) {
            throw new IllegalArgumentException("Runnable to execute cannot be null");
        }
        threadPoolExecutor.execute(runnable);
    }

    private static class JobThreadFactory implements ThreadFactory {
        private static final String THREAD_NAME = "android_";
        /**
         * Counts the threads this factory has made, which gives names android_0, android_1 and so
         * on; the counter only ever grows.
         */
        private int counter = 0;

        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, THREAD_NAME + counter++);
        }
    }
}
