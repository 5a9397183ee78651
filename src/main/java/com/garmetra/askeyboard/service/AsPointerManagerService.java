package com.garmetra.askeyboard.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service that keeps the laser pointers; it runs from onCreate until onDestroy.
 */

public class AsPointerManagerService extends Service {

    // The running service, set in onCreate and cleared in onDestroy.
    private static AsPointerManagerService instance;

    public static boolean isServiceRunning(Context context) {
        return instance != null;
    }

    // Asks the system to stop the service; it is destroyed (onDestroy) once the system has stopped it.
    public static void stopService(Context context) {
        context.stopService(new Intent(context, AsPointerManagerService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public void onDestroy() {
        instance = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
