/*
 * Dagger factory that shares one provider through getInstance; both get and create build a new
 * UiPostExecutionThread on each call, so nothing is cached between calls.
 */
package olx.com.delorean;

import dagger.internal.Factory;

public final class UiPostExecutionThreadProvider implements Factory {

    private static final UiPostExecutionThreadProvider instance = new UiPostExecutionThreadProvider();

    public static Factory<UiPostExecutionThread> getInstance() {
        return instance;
    }

    public UiPostExecutionThread create() {
        return new UiPostExecutionThread();
    }

    @Override
    public Object get() {
        return create();
    }
}
