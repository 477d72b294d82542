/*
 * Android service that does no work while running. When the user removes the app's task, it
 * restarts the chat engine and then stops itself. The static helpers start and stop it with an
 * explicit intent.
 */
package com.zenvovik.xmppchat.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.utils.Logger2;

public class ClosingService extends Service {

  public static void startClosingService(Context context) {
    context.startService(new Intent(context, ClosingService.class));
  }

  public static void stopClosingService(Context context) {
    context.stopService(new Intent(context, ClosingService.class));
  }

  @Override public IBinder onBind(Intent intent) {
    // Binding is not supported; the service is only ever started.
    return null;
  }

  @Override public void onCreate() {
    super.onCreate();
    Logger2.info("ClosingService :: onCreate()");
  }

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    Logger2.info("ClosingService :: onStartCommand()");
    // Not sticky, so the system does not recreate the service after killing its process.
    return Service.START_NOT_STICKY;
  }

  @Override public void onTaskRemoved(Intent rootIntent) {
    Logger2.info("ClosingService :: onTaskRemoved()");

    ChatHelper.getInstance().restartEngine();
    stopSelf();
    super.onTaskRemoved(rootIntent);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    Logger2.info("ClosingService :: onDestroy()");
  }
}
