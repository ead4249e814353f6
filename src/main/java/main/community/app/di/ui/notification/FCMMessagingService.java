/*
 * Receives Firebase Cloud Messaging pushes and token updates and turns each push into a shown
 * system notification. onCreate pulls four dependencies from the application component in
 * ComponentHolder, and onNewToken fetches them again before storing the token and running
 * SendTokenBlock. onMessageReceived first makes sure the data map has an "event" entry, then has
 * the push handler build a PushNotification. It gives that notification an id, a channel, open and
 * dismiss PendingIntents and a NotificationBuilder, saves its data and shows it. A push for which
 * the handler builds no notification shows nothing.
 */
package main.community.app.di.ui.notification;

import pushhandling.PushHandler;

import notificationparams.NotificationParams;

import messaging.RemoteMessage;
import messaging.RemoteNotification;

import interactors.TaskScheduler;
import interactors.UsersInteractor;

import pushdata.PushEvent;
import pushdata.PushPayload;

import coroutines.BuildersKt;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;

import channels.NotificationChannels;

import colors.ColorResolver;

import com.google.firebase.messaging.FirebaseMessagingService;

import component.AppComponent;

import componentholder.ComponentHolder;

import coroutinecontext.EmptyCoroutineContext;

import imagerequests.ImageRequests;

import java.util.LinkedHashMap;
import java.util.Map;

import notificationdata.NotificationData;

import notifications.NotificationBuilder;

import notificationui.NotificationDisplay;
import notificationui.NotificationEventType;

import prefs.PreferenceStore;

import pushinteractor.PushInteractor;

import pushnotification.PushNotification;

import ru.surfstudio.android.notification.ui.notification.NotificationClickEventReceiver;

import fcm.FcmStorage;

import imageloading.BitmapLoader;

import tokensync.SendTokenBlock;

public final class FCMMessagingService extends FirebaseMessagingService {
    /**
     * These fields are set in onCreate and again in onNewToken, and onMessageReceived reads
     * pushHandler from them.
     */
    public PushHandler pushHandler;

    public FcmStorage fcmStorage;

    public UsersInteractor notifier;

    public TaskScheduler scheduler;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Each provider result is checked, so a component that yields null fails at service
        // creation rather than later inside a callback.
        AppComponent component = ComponentHolder.appComponent;
        PushHandler handler = (PushHandler) component.pushHandlerProvider.get();
        if (handler == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        this.pushHandler = handler;
        FcmStorage storage = (FcmStorage) component.fcmStorageProvider.get();
        if (storage == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        this.fcmStorage = storage;
        UsersInteractor usersInteractor = (UsersInteractor) component.usersInteractorProvider.get();
        if (usersInteractor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        this.notifier = usersInteractor;
        TaskScheduler taskScheduler = (TaskScheduler) component.taskSchedulerProvider.get();
        if (taskScheduler == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        this.scheduler = taskScheduler;
    }

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        // A "type" entry is copied into "event", overwriting any existing event, and a null type
        // value becomes the empty string.
        boolean contains = message.getData().keySet().contains("type");
        if (contains) {
            Map<String, String> map = message.getData();
            String type = message.getData().get("type");
            map.put("event", type == null ? "" : type);
        }
        // A push with neither key gets the UNKNOWN event id as a string, so every map passed on
        // below has an "event" entry.
        if (!message.getData().containsKey("event")) {
            Map<String, String> map2 = message.getData();
            map2.put("event", String.valueOf(PushEvent.UNKNOWN.getId()));
        }
        PushHandler handler = this.pushHandler;
        BaseBundle bundle = message.bundle;
        String messageId = bundle.getString("google.message_id");
        if (messageId == null) {
            messageId = bundle.getString("message_id");
        }
        // The message id comes from "google.message_id" and falls back to "message_id". Its hash
        // is the fallback notification id, and with neither key the fallback is -1.
        int hashCode = messageId != null ? messageId.hashCode() : -1;
        // message.notification is built lazily from the bundle when the bundle carries
        // notification params. The same check repeats before the body is read and finds it already
        // set if this pass created it. A missing title or body becomes "".
        if (message.notification == null) {
            Bundle extras = message.bundle;
            if (NotificationParams.isNotification(extras)) {
                message.notification = new RemoteNotification(new NotificationParams(extras));
            }
        }
        RemoteNotification notification = message.notification;
        String title = notification != null ? (String) notification.title : null;
        if (title == null) {
            title = "";
        }
        if (message.notification == null) {
            Bundle extras2 = message.bundle;
            if (NotificationParams.isNotification(extras2)) {
                message.notification = new RemoteNotification(new NotificationParams(extras2));
            }
        }
        RemoteNotification notification2 = message.notification;
        String body = notification2 != null ? (String) notification2.body : null;
        if (body == null) {
            body = "";
        }
        Map<String, String> map3 = message.getData();
        // The handler's stored context is preferred, and the service itself is used when that
        // context is null.
        Context context = handler.contextHolder.context;
        PushNotification pushNotification = handler.buildNotification(map3);
        if (pushNotification != null) {
            if (context == null) {
                context = this;
            }
            PushInteractor pushInteractor = handler.pushInteractor;
            // Example: a built id of 42 is kept. A built id of -1 with message id "abc" becomes
            // "abc".hashCode(), which is 96354.
            pushNotification.setId(pushNotification.getId() != -1 ? pushNotification.getId() : hashCode);
            NotificationChannel notificationChannel;
            // Notification channels are chosen only from API 26, and below that the channel stays
            // null. From 26 on, the channel comes from the payload's event, falling back to the
            // default channel when there is no payload or no channel for that event.
            if (Build.VERSION.SDK_INT >= 26) {
                LinkedHashMap channelsByEvent = NotificationChannels.channelsByEvent;
                PushPayload payload = pushNotification.getContent().payload;
                notificationChannel = (NotificationChannel) NotificationChannels.channelsByEvent.get(payload != null ? payload.event : null);
                if (notificationChannel == null) {
                    notificationChannel = NotificationChannels.defaultChannel;
                }
            } else {
                notificationChannel = null;
            }
            pushNotification.channel = notificationChannel;
            Intent openIntent = new Intent(context, (Class<?>) NotificationClickEventReceiver.class);
            openIntent.putExtra("notification_data", pushNotification.getData());
            openIntent.putExtra("event_type", NotificationEventType.OPEN.toString());
            // The open and dismiss intents carry the same data and group id 0 and differ only in
            // event type and action.
            openIntent.putExtra("notification_group_id", 0);
            // The request code is the notification id, so each shown notification has its own open
            // PendingIntent, and FLAG_UPDATE_CURRENT gives a reused one this push's extras.
            PendingIntent broadcast = PendingIntent.getBroadcast(context.getApplicationContext(), pushNotification.getId(), openIntent, 1275068416);
            pushNotification.pendingIntent = broadcast;
            Intent dismissIntent = new Intent(context, (Class<?>) NotificationClickEventReceiver.class);
            dismissIntent.putExtra("notification_data", pushNotification.getData());
            dismissIntent.putExtra("event_type", NotificationEventType.DISMISS.toString());
            dismissIntent.putExtra("notification_group_id", 0);
            dismissIntent.setAction(NotificationEventType.DISMISS.toString());
            // The dismiss intent has its own action, so it never updates the open one. Its request
            // code is the notification id, and FLAG_UPDATE_CURRENT gives a reused one this push's
            // extras.
            PendingIntent broadcast2 = PendingIntent.getBroadcast(context.getApplicationContext(), pushNotification.getId(), dismissIntent, 1275068416);
            pushNotification.deleteIntent = broadcast2;
            // The channel id passed to the builder is the string resource named by the
            // notification.
            NotificationBuilder builder = new NotificationBuilder(context, context.getString(pushNotification.getChannelIdRes()));
            builder.contentText = NotificationBuilder.limitLength(body);
            builder.notification.icon = 2131231243;
            PushPayload payload2 = pushNotification.getContent().payload;
            String imageUrl = payload2 != null ? payload2.imageUrl : null;
            if (imageUrl == null) {
                imageUrl = "";
            }
            // The large icon is fetched from the payload's image URL within this call. With no
            // URL, or when loading throws IllegalStateException, bitmap stays null.
            Bitmap bitmap = null;
            if (imageUrl.length() > 0) {
                try {
                    BitmapLoader loader = new BitmapLoader(context);
                    ImageRequests.load(loader, imageUrl);
                    bitmap = loader.getBitmap();
                } catch (IllegalStateException ignored) {
                    // Show the notification without a large icon
                }
            }
            builder.setLargeIcon(bitmap);
            builder.color = ColorResolver.getColor(context, 2131099673);
            builder.setAutoCancel(pushNotification.autoCancel);
            builder.style = null;
            // Tapping uses the open PendingIntent built above, while the dismiss one is kept as
            // deleteIntent.
            PendingIntent pendingIntent = pushNotification.pendingIntent;
            builder.contentIntent = pendingIntent;
            // An empty title leaves contentTitle unset, and the title and body are both passed
            // through limitLength.
            if (title.length() > 0) {
                builder.contentTitle = NotificationBuilder.limitLength(title);
            }
            pushNotification.builder = builder;
            NotificationData data = pushNotification.getData();
            // The notification data is saved through the push interactor's repository before the
            // notification is shown.
            pushInteractor.repository.saveNotification(data);
            boolean fromActivity = context instanceof Activity;
            NotificationDisplay.show(context, pushNotification, pushNotification.getId(), title, body);
        }
    }

    @Override
    public final void onNewToken(String fcmToken) {
        AppComponent component = ComponentHolder.appComponent;
        // The dependencies are fetched again so the fields are set even when this callback is the
        // first to use them.
        this.pushHandler = (PushHandler) component.pushHandlerProvider.get();
        this.fcmStorage = (FcmStorage) component.fcmStorageProvider.get();
        this.notifier = (UsersInteractor) component.usersInteractorProvider.get();
        this.scheduler = (TaskScheduler) component.taskSchedulerProvider.get();
        FcmStorage storage = this.fcmStorage;
        LinkedHashMap cache = PreferenceStore.cache;
        // The token is written under "FCM_TOKEN" before the send block runs, so it is stored
        // whatever that block does.
        PreferenceStore.putString(storage.preferences, "FCM_TOKEN", fcmToken);
        SendTokenBlock block = new SendTokenBlock(this, null);
        // runBlocking holds this callback's thread until SendTokenBlock completes.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }
}
