// Stand-in for Surf's notification library (ru.surfstudio.android.notification.ui.notification.NotificationClickEventReceiver): receives taps and dismissals of the app's notifications.
package ru.surfstudio.android.notification.ui.notification;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Extras: "event_type" (OPEN or DISMISS), "notification_data", "notification_group_id".
 * OPEN starts the app's launcher activity with the notification data in its extras and clears the
 * group's notification; DISMISS only clears it. Listeners may observe both.
 */
public class NotificationClickEventReceiver extends BroadcastReceiver {

    public static final String EXTRA_EVENT_TYPE = "event_type";
    public static final String EXTRA_NOTIFICATION_DATA = "notification_data";
    public static final String EXTRA_GROUP_ID = "notification_group_id";

    public interface Listener {
        void onNotificationEvent(Context context, String eventType, Bundle extras);
    }

    private static volatile Listener listener;

    public static void setListener(Listener l) {
        listener = l;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String eventType = intent.getStringExtra(EXTRA_EVENT_TYPE);
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        int groupId = intent.getIntExtra(EXTRA_GROUP_ID, 0);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) nm.cancel(groupId);
        Listener l = listener;
        if (l != null) l.onNotificationEvent(context, eventType, extras);
        if ("OPEN".equals(eventType)) {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launch == null) return;
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Object data = extras.get(EXTRA_NOTIFICATION_DATA);
            if (data instanceof Parcelable) launch.putExtra(EXTRA_NOTIFICATION_DATA, (Parcelable) data);
            else if (data instanceof Serializable) launch.putExtra(EXTRA_NOTIFICATION_DATA, (Serializable) data);
            context.startActivity(launch);
        }
    }
}
