package olx.com.delorean.util;

import android.os.AsyncTask;

/**
 * Background work of the app's views and start-up, run on the AsyncTask executors.
 */
public abstract class AdvertisingIdTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
