package main.community.app.di.ui.notification.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Exists only to notice its own destruction and ask for a restart; it offers no binding.
 */
public final class NotificationServiceReviver extends Service {
    @Override
    public final IBinder onBind(Intent intent) {
        // Null means clients cannot bind to this service.
        return null;
    }

    // Asks AppStartReceiver to start the services again when this one is destroyed.
    @Override
    public final void onDestroy() {
        sendBroadcast(new Intent(this, AppStartReceiver.class));
    }

    // 1 is START_STICKY.
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        return 1;
    }
}
