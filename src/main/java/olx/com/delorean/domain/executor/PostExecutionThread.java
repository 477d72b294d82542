/*
 * Exposes a single RxJava Scheduler, which callers obtain through getScheduler.
 */
package olx.com.delorean.domain.executor;

import io.reactivex.Scheduler;

public interface PostExecutionThread {
  Scheduler getScheduler();
}
