/*
 * Wraps a context to post app notifications. Construction registers one notification channel on
 * API 26 and above, and the NotificationManager is fetched lazily and cached. buildNotification
 * returns a builder whose tap opens HomeActivity with "type" and "id" extras; the caller must
 * still post it. The channel ID literal in createNotificationChannel2 and buildNotification must
 * stay identical, or builds on newer devices target a channel that does not exist.
 */
package com.welneren.layoutindex.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.activities.HomeActivity;

import java.util.Calendar;

public class NotificationHelper extends ContextWrapper {
    /**
     * Filled on first call to getNotificationManager.
     */
    private NotificationManager notificationManager;

    public NotificationHelper(Context base) {
        super(base);

        // Created in the constructor so the channel exists before any notification built here is
        // posted.
        createNotificationChannel2();

    }



    private void createNotificationChannel2() {
        // Channels exist only from API 26; on older devices the sound and priority set on the
        // builder apply instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String CHANNEL_ID = "com.welneren.layoutindex.CHANNEL_ID";
            CharSequence name = "444 Notification";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            // Creating a channel whose ID already exists leaves its importance and sound as first
            // registered, so later edits here do not reach installed apps.
            NotificationChannel notificationChannel_2 = new NotificationChannel(CHANNEL_ID, name, importance);
            notificationChannel_2.enableLights(true);
            notificationChannel_2.enableVibration(true);
            notificationChannel_2.setLightColor(Color.GREEN);
            // Marks the default notification sound as a notification event on the notification
            // stream.
            AudioAttributes audio_2 = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT).build();
            notificationChannel_2.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audio_2);
            notificationChannel_2.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            getNotificationManager().createNotificationChannel(notificationChannel_2);

        }
    }

    public NotificationManager getNotificationManager() {
        // Lazy init without synchronization, so this assumes calls from one thread.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }

        return notificationManager;


    }

    public NotificationCompat.Builder buildNotification(String title, String message, String type, String id) {



        Intent intent = new Intent(this, HomeActivity.class);
        // If HomeActivity is already in the task, activities above it are cleared and it receives
        // this intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("type",type);
        intent.putExtra("id",id);
        // The request code is the time in milliseconds cast to int, keeping the low 32 bits, e.g.
        // 4294967396 becomes 100. Distinct codes give distinct PendingIntents, so a newer
        // notification does not replace the extras of an older one, and FLAG_ONE_SHOT lets each be
        // used once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int)Calendar.getInstance().getTimeInMillis(), intent, PendingIntent.FLAG_ONE_SHOT);

        // The two branches differ only in the small icon; on API 26 and above the channel's sound
        // and importance take precedence over the builder's.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return new NotificationCompat.Builder(getApplicationContext(), "com.welneren.layoutindex.CHANNEL_ID")
                    .setContentText(message)
                    .setContentTitle(title)
                    .setColor(ContextCompat.getColor(this, R.color.notification))
                    .setSmallIcon(R.drawable.ic_notify)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true);
        } else {
            // The channel ID is ignored before API 26.
            return new NotificationCompat.Builder(getApplicationContext(), "com.welneren.layoutindex.CHANNEL_ID")
                    .setContentText(message)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setColor(ContextCompat.getColor(this, R.color.notification))
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setContentIntent(pendingIntent)

                    .setAutoCancel(true);

        }

    }

}
