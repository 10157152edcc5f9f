/*
 * Builds and posts one low-priority notification titled with the current lesson's name, under the
 * fixed ID 88, so each call replaces the previous one instead of adding another. setOnlyAlertOnce
 * keeps those replacements silent. The caller passes the play button's icon, so the same button
 * can show play or pause. Every button is a broadcast PendingIntent for the same action string,
 * told apart only by its actionName extra.
 */
package com.wellelin.al8aleezonline.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.wellelin.al8aleezonline.Models.Lesson;
import com.wellelin.al8aleezonline.R;

/**
 * Posts the playback notification. Its buttons send the broadcast LessonsActivity registers for,
 * with the button's name in the extra "actionName".
 */
public class CreateNotificationMP {

    private static final String CHANNEL_ID = "com.wellelin.al8aleezonline.Notification.MusicPlayer";
    private static final String ACTION = "TRACKS_TRACKS";
    public static final int NOTIFICATION_ID = 88;

    /**
     * pos is the lesson's position and size the last position: the first lesson gets no previous
     * button and the last no next button.
     */
    public static void createNot(Context context, Lesson lesson, int playButton, int pos, int size) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_play_circle_filled_24dp)
                .setContentTitle(lesson.getName())
                .setOnlyAlertOnce(true)
                .setShowWhen(false)
                .setPriority(NotificationCompat.PRIORITY_LOW);

        if (pos != 0) {
            builder.addAction(R.drawable.ic_skip_previous, "Previous", action(context, 0, "actionPre"));
        }
        // This button is always added, so the first and last lessons get two actions and the
        // others get three. In a series with one lesson, pos and size are both 0, so only this
        // button appears.
        builder.addAction(playButton, "Play", action(context, 1, "actionPlay"));
        if (pos != size) {
            builder.addAction(R.drawable.ic_skip_next, "Next", action(context, 2, "actionNext"));
        }

        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
    }

    private static PendingIntent action(Context context, int requestCode, String actionName) {
        Intent intent = new Intent(ACTION).putExtra("actionName", actionName);
        // Each button needs its own request code because intents that differ only in extras count
        // as equal. If all three shared one code, FLAG_UPDATE_CURRENT would make them one
        // PendingIntent carrying the last extra written.
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
