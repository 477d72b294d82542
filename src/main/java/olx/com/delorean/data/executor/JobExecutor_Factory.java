/*
 * Factory that builds a new JobExecutor, and so a new thread pool, on every get call.
 */
package olx.com.delorean.data.executor;

import dagger.internal.Factory;

public final class JobExecutor_Factory implements Factory<JobExecutor> {
  public JobExecutor_Factory() {
  }

  @Override
  public JobExecutor get() {
    return new JobExecutor();
  }

  public static Factory<JobExecutor> create() {
    return new JobExecutor_Factory();
  }
}
