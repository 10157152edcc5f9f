/*
 * Cancels the playback notification when the app's task is removed, then stops itself. onBind
 * returns null, so the service can only be started, never bound.
 */
package com.wellelin.al8aleezonline.services;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.wellelin.al8aleezonline.notification.CreateNotificationMP;

/**
 * Started by LessonsActivity so that, when the app is swiped from recents, the playback
 * notification goes with it.
 */
public class OnClearFormRecentService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Uses the same ID that CreateNotificationMP posts under, so only the playback
            // notification is removed.
            notificationManager.cancel(CreateNotificationMP.NOTIFICATION_ID);
        }
        stopSelf();
    }
}
