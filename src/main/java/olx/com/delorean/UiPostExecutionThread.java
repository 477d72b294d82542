package olx.com.delorean;

import io.b.y;

import olx.com.delorean.domain.executor.PostExecutionThread;

/**
 * The constructor is package-private, so instances come from UiPostExecutionThreadProvider.
 */
public class UiPostExecutionThread implements PostExecutionThread {

    UiPostExecutionThread() {
    }

    @Override
    public y getScheduler() {
        return io.b.a.b.a_2.a();
    }
}
