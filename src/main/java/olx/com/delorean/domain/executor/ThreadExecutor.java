/*
 * Adds no methods to Executor, so implementers supply only execute(Runnable).
 */
package olx.com.delorean.domain.executor;

import java.util.concurrent.Executor;

public interface ThreadExecutor extends Executor {

}
