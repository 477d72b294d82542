package olx.com.delorean;

import b.a.c_2;

public final class UiPostExecutionThreadProvider implements c_2 {

    /**
     * Only the provider is a single shared instance.
     */
    private static final UiPostExecutionThreadProvider instance = new UiPostExecutionThreadProvider();

    public static c_2<UiPostExecutionThread> getInstance() {
        return instance;
    }

    /**
     * Each call returns a new UiPostExecutionThread, so get() does too.
     */
    public UiPostExecutionThread create() {
        return new UiPostExecutionThread();
    }

    @Override
    public Object get() {
        return create();
    }
}
