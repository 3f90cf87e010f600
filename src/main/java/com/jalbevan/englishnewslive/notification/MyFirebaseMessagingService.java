/*
 * Turns incoming Firebase messages that carry a notification payload into a system notification;
 * data-only messages are just logged. A "link" data entry makes a tap open PaperViewActivity with
 * that link and NOTIFY_FLAG "1"; otherwise MainActivity opens.
 */
package com.jalbevan.englishnewslive.notification;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.jalbevan.englishnewslive.R;
import com.jalbevan.englishnewslive.activity.MainActivity;
import com.jalbevan.englishnewslive.activity.PaperViewActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        Log.d("Firebase", "Refreshed token");
    }

    @Override
    @SuppressLint("UnspecifiedImmutableFlag")
    public void onMessageReceived(RemoteMessage remoteMessage) {
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        String title = notification != null ? notification.getTitle() : null;
        String body = notification != null ? notification.getBody() : null;
        String link = remoteMessage.getData().get("link");
        Log.d("Notification-->", title + " / " + body + " / " + link);
        if (remoteMessage.getNotification() != null) {
            Intent intent;
            if (link == null) {
                intent = new Intent(this, MainActivity.class);
            } else {
                intent = new Intent(this, PaperViewActivity.class);
                intent.putExtra("P_LINK", link);
                intent.putExtra("NOTIFY_FLAG", "1");
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // From API 31 a mutability flag is mandatory, so FLAG_MUTABLE is used there; earlier
            // versions use FLAG_ONE_SHOT. FLAG_UPDATE_CURRENT with request code 0 makes a pending
            // intent that matches an earlier one take the new extras, so the newest link wins.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_ONE_SHOT) | PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "notification_channel");
            notificationBuilder.setSmallIcon(R.drawable.ic_stat_notification);
            notificationBuilder.setColor(getResources().getColor(R.color.snackbar_red));
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(body);
            notificationBuilder.setAutoCancel(true);
            // The pattern alternates wait and vibrate times of 1000 ms; from API 26 the channel's
            // settings apply instead.
            notificationBuilder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
            notificationBuilder.setOnlyAlertOnce(true);
            notificationBuilder.setContentIntent(pendingIntent);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Recreating a channel with an existing id does not reset its user settings, so this
            // runs on every message.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(new NotificationChannel("notification_channel", "General", NotificationManager.IMPORTANCE_HIGH));
            }
            // The fixed id 0 makes each new notification replace the previous one.
            notificationManager.notify(0, notificationBuilder.build());
        }
    }
}
