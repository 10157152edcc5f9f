/*
 * Drives LessonsActivity under Robolectric: launch builds and resumes it with a SELSELA_NAME
 * extra, and the helpers then read its views, its private fields through reflection, and the
 * shadows of toasts, dialogs, notifications and the media player. Time moves only when idle
 * advances the paused main looper, which is what lets delayed work fire. That work includes the 50
 * ms media preparation, seek-bar updates and the back-press window. Each test starts with fresh
 * preferences, so play modes saved in one test do not carry into another.
 */
package com.wellelin.al8aleezonline.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.wellelin.al8aleezonline.R;
import com.wellelin.al8aleezonline.services.OnClearFormRecentService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LessonsActivityTest {

    private static final String SERIES = "إشاعة";
    private static final String[] NAMES = {"مش زي زمان", "مش قادر أتوب", "مش قادر أصلي", "مش قادر أصلي 2"};
    /** 1 h 2 min 5 s, so the time labels show every field. */
    private static final int DURATION = 3725000;

    private ActivityController<LessonsActivity> controller;
    private LessonsActivity activity;

    @Before
    public void audio() {
        // Stands in for the lessons' audio, which these machines can't fetch.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                // Every data source reports DURATION and finishes preparing 50 ms after
                // prepareAsync, so the 100 ms idle in tapRow and click is enough for a lesson to
                // start playing.
                return new ShadowMediaPlayer.MediaInfo(DURATION, 50);
            }
        });
    }

    private LessonsActivity launch(String series) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonsActivity.class)
                .putExtra("SELSELA_NAME", series);
        // setup runs create, start, postCreate, resume and visible. A test may call launch more
        // than once, and each call replaces controller and activity, so the helpers always read
        // the newest instance.
        controller = Robolectric.buildActivity(LessonsActivity.class, intent).setup();
        activity = controller.get();
        return activity;
    }

    private void idle(long millis) {
        // Moves the main looper's clock forward by millis and runs every task due by then,
        // including delayed posts; idle(0) runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private String label() {
        return ((TextView) view(R.id.currentLesson)).getText().toString();
    }

    /** The list's own child view for row i. */
    private View rowView(int i) {
        // getChildAt indexes laid-out children, which match adapter positions here because the
        // four-row list is never scrolled.
        return ((RecyclerView) view(R.id.lessonsRV)).getChildAt(i);
    }

    private String row(int i) {
        return ((TextView) rowView(i).findViewById(R.id.lessonName)).getText().toString();
    }

    private void tapRow(int i) {
        rowView(i).performClick();
        idle(100);
    }

    private void click(int id) {
        view(id).performClick();
        idle(100);
    }

    private MediaPlayer player() {
        // Reads the activity's private field by name, so renaming mediaPlayer breaks these tests
        // at run time rather than at compile time.
        return ReflectionHelpers.getField(activity, "mediaPlayer");
    }

    /** The URL the current player was handed. */
    private String playing() {
        // The shadow's DataSource keeps the string given to setDataSource in a private field named
        // dataSource.
        return ReflectionHelpers.getField(shadowOf(player()).getDataSource(), "dataSource");
    }

    private int art(int id) {
        // getCreatedFromResId gives the drawable resource the background was inflated from, so it
        // can be compared with R.drawable ids.
        return shadowOf(view(id).getBackground()).getCreatedFromResId();
    }

    private Notification notification() {
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // 88 is CreateNotificationMP.NOTIFICATION_ID; the result is null once that notification
        // has been cancelled.
        return shadowOf(manager).getNotification(88);
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences(LessonsActivity.SHARED_PREFS, Context.MODE_PRIVATE);
    }

    @Test
    public void opensTheNamedSeriesInOrder() {
        launch(SERIES);

        RecyclerView list = view(R.id.lessonsRV);
        assertEquals(NAMES.length, list.getAdapter().getItemCount());
        for (int i = 0; i < NAMES.length; i++) {
            assertEquals(NAMES[i], row(i));
        }
        // The label shows this placeholder until a lesson is chosen. The assertNull below shows
        // that the default shadow connectivity passes the network check.
        assertEquals("------------------", label());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void seriesNamesMatchExactlyElseTheDefaultSeries() {
        launch("نصف الجنة");
        assertEquals("السباب", row(0));
        // The only difference is a trailing space, so the name must match exactly; a near miss
        // falls back to the default series, whose first row is different.
        launch("نصف الجنة ");
        assertEquals("طبيعة علاقتك بالنبي", row(0));
    }

    @Test
    public void offlineShowsTheBlockingDialog() {
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE));
        // A null active network makes the activity show a toast and a dialog that cannot be
        // cancelled; the positive button finishes the activity.
        connectivity.setActiveNetworkInfo(null);
        launch(SERIES);

        assertEquals("لا يوجد اتصال بالأنترنت", ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet Connection", shadowOf(dialog).getTitle().toString());
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(activity.isFinishing());

        // Connected, but neither by Wi-Fi nor by mobile data.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED));
        // Connected only by Ethernet, with mobile disconnected, the dialog still appears, so the
        // check asks for Wi-Fi or mobile data in particular.
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        launch(SERIES);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The negative button retries: 100 ms later a fresh dialog is showing, because the check
        // failed again.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(again != dialog && again.isShowing());
    }

    @Test
    public void aTappedRowPlaysItsLesson() {
        launch(SERIES);
        MediaPlayer unloaded = player();
        rowView(1).performClick();
        // The loading dialog appears at once on the tap, before preparation has finished.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        idle(100);
        // The player that existed before the tap has been released, so choosing a lesson means
        // creating a new MediaPlayer.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(unloaded).getState());
        assertTrue(player().isPlaying());
        assertTrue(playing().endsWith("msh_kadr_atwb_-_esha3a-16.mp3"));
        assertEquals(NAMES[1], label());
        assertEquals(R.drawable.ic_pause_circle_filled_black_24dp, art(R.id.play));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(NAMES[1], shadowOf(notification()).getContentTitle().toString());
    }

    @Test
    public void playButtonLoadsTheFirstLessonThenPausesAndResumes() {
        launch(SERIES);
        view(R.id.play).performClick();
        // Right after the click the player is still PREPARING; it plays only after the 50 ms
        // delay, which idle(100) covers.
        assertEquals(ShadowMediaPlayer.State.PREPARING, shadowOf(player()).getState());
        idle(100);
        assertEquals(NAMES[0], label());
        assertTrue(playing().endsWith("msh_ze_zman_-_mhmd_alghlez--_58.mp3"));
        assertTrue(player().isPlaying());

        click(R.id.play);
        assertFalse(player().isPlaying());
        assertEquals(R.drawable.ic_play_circle_filled_24dp, art(R.id.play));
        // Pausing starts an animation on the label as well as swapping the icon.
        assertNotNull(view(R.id.currentLesson).getAnimation());

        click(R.id.play);
        assertTrue(player().isPlaying());
        assertEquals(R.drawable.ic_pause_circle_filled_black_24dp, art(R.id.play));
    }

    @Test
    public void nextAndPreviousWrapAtBothEnds() {
        launch(SERIES);
        tapRow(0);
        MediaPlayer first = player();

        // Previous from lesson 0 wraps to lesson 3, and the next clicks show Next from 3 wrapping
        // to 0.
        click(R.id.playPrev);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(NAMES[3], label());
        assertTrue(playing().endsWith("msh_kadr_asle_-_mhmd_alghlez_-_4.mp3"));
        assertTrue(player().isPlaying());

        click(R.id.playNext);
        assertEquals(NAMES[0], label());
        click(R.id.playNext);
        assertEquals(NAMES[1], label());
        click(R.id.playPrev);
        assertEquals(NAMES[0], label());
    }

    @Test
    public void seekButtonsAndBarStayInsideTheLesson() {
        launch(SERIES);
        tapRow(0);

        // Backward at position 0 stays at 0 instead of going negative; forward then adds 5000 ms.
        view(R.id.backward).performClick();
        idle(0);
        assertEquals(0, player().getCurrentPosition());
        view(R.id.forward).performClick();
        idle(0);
        assertEquals(5000, player().getCurrentPosition());

        SeekBar bar = view(R.id.seekBar);
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 3000, true);
        idle(50);
        assertEquals(DURATION, bar.getMax());
        // The seek goes to 3000, and in the 50 ms idle the player may have advanced by up to 50
        // ms, hence the range 3000 to 3050.
        assertTrue(bar.getProgress() >= 3000 && bar.getProgress() <= 3050);
        // DURATION 3725000 ms is shown as 01:02:05 and 3000 ms as 00:00:03, so both labels use
        // hours, minutes and seconds.
        assertEquals("01:02:05", ((TextView) view(R.id.totalTime)).getText().toString());
        assertEquals("00:00:03", ((TextView) view(R.id.currentTime)).getText().toString());

        // Going into repeat-one and back out again leaves a mode in which the asserts below hold.
        // From DURATION - 2000, forward would reach DURATION + 3000; the position is clamped to
        // DURATION and playback stops instead of moving on.
        click(R.id.repeatBtn);
        click(R.id.repeatBtn1);
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, DURATION - 2000, true);
        idle(0);
        view(R.id.forward).performClick();
        idle(0);
        assertEquals(DURATION, player().getCurrentPosition());
        assertFalse(player().isPlaying());
    }

    @Test
    public void playModesCycleAndAreKeptForTheNextStart() {
        launch(SERIES);
        assertEquals(R.drawable.ic_repeat, art(R.id.repeatBtn));
        assertEquals(R.drawable.ic_shuffle_off, art(R.id.shuffleBtn));

        click(R.id.repeatBtn);
        // Repeat and repeat-one are two separate buttons, and only one of them is visible at a
        // time; the mode is saved to preferences as soon as it is clicked.
        assertEquals(View.GONE, view(R.id.repeatBtn).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.repeatBtn1).getVisibility());
        assertTrue(prefs().getBoolean(LessonsActivity.REPEAT1, false));
        assertFalse(prefs().getBoolean(LessonsActivity.REPEAT, true));

        // Relaunching reads the saved preferences back, so the repeat-one button and its icon are
        // restored.
        launch(SERIES);
        assertEquals(View.VISIBLE, view(R.id.repeatBtn1).getVisibility());
        assertEquals(R.drawable.ic_repeat_one_black_24dp, art(R.id.repeatBtn1));

        click(R.id.repeatBtn1);
        assertEquals(View.VISIBLE, view(R.id.repeatBtn).getVisibility());
        assertFalse(prefs().getBoolean(LessonsActivity.REPEAT1, true));

        click(R.id.shuffleBtn);
        assertTrue(prefs().getBoolean(LessonsActivity.SHUFFLE, false));
        launch(SERIES);
        assertEquals(R.drawable.ic_shuffle, art(R.id.shuffleBtn));
        // Turning shuffle on switches repeat off, and the lines below show that turning repeat on
        // switches shuffle off, so the two exclusions are kept in both directions.
        assertEquals(R.drawable.ic_repeat_off, art(R.id.repeatBtn));

        click(R.id.repeatBtn);
        assertTrue(prefs().getBoolean(LessonsActivity.REPEAT, false));
        assertFalse(prefs().getBoolean(LessonsActivity.SHUFFLE, true));
        assertEquals(R.drawable.ic_shuffle_off, art(R.id.shuffleBtn));
        assertEquals(R.drawable.ic_repeat, art(R.id.repeatBtn));
    }

    /** Seeks near the end of the current lesson and lets it finish. */
    private void endLesson() {
        // Seeking to 100 ms before the end and then idling 300 ms lets the shadow player reach
        // completion, and leaves time for the next lesson's 50 ms preparation.
        player().seekTo(DURATION - 100);
        idle(300);
    }

    @Test
    public void anEndedLessonFollowsThePlayMode() {
        launch(SERIES);
        tapRow(3);
        // With the default mode, the last lesson ending moves on to the first one.
        endLesson();
        assertEquals(NAMES[0], label());
        assertTrue(playing().endsWith("msh_ze_zman_-_mhmd_alghlez--_58.mp3"));
        assertTrue(player().isPlaying());

        click(R.id.repeatBtn);
        MediaPlayer before = player();
        endLesson();
        // Under repeat-one, the same lesson is loaded again into a new player, not restarted on
        // the old one.
        assertTrue(player() != before && player().isPlaying());
        assertEquals(NAMES[0], label());
        assertTrue(playing().endsWith("msh_ze_zman_-_mhmd_alghlez--_58.mp3"));

        click(R.id.shuffleBtn);
        endLesson();
        assertTrue(player().isPlaying());
        // The shuffle pick is random, so the test reads the private index field and checks only
        // that the label matches it.
        int shuffled = ReflectionHelpers.getField(activity, "index");
        assertEquals(NAMES[shuffled], label());

        click(R.id.shuffleBtn);
        endLesson();
        // With no mode on, playback stops at the end and the play icon comes back.
        assertFalse(player().isPlaying());
        assertEquals(R.drawable.ic_play_circle_filled_24dp, art(R.id.play));
    }

    @Test
    public void aSecondBackWithinTwoSecondsExits() {
        launch(SERIES);
        tapRow(0);

        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // 2100 ms is longer than the two-second window, so the next press counts as a first press
        // again and only shows the toast.
        idle(2100);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Exiting also releases the player and clears the field.
        assertNull(player());
    }

    @Test
    public void aSecondBackWhileLoadingExits() {
        launch(SERIES);
        rowView(0).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();

        // While loading, back presses reach the dialog, not the activity; the same two-press rule
        // applies there, and exiting dismisses the dialog.
        pressBack(loading);
        assertFalse(activity.isFinishing());
        pressBack(loading);
        assertTrue(activity.isFinishing());
        assertFalse(loading.isShowing());
    }

    private void pressBack(Dialog dialog) {
        // Sends both down and up, so the press is a complete key event for the dialog.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void notificationButtonsMoveThroughTheSeries() throws Exception {
        launch(SERIES);
        tapRow(0);

        Notification first = notification();
        assertEquals(NAMES[0], shadowOf(first).getContentTitle().toString());
        // At lesson 0 there is no Previous button, so actions[0] is play/pause, showing the pause
        // icon, and actions[1] is Next.
        assertEquals(2, first.actions.length);
        assertEquals(R.drawable.ic_pause_circle_filled_black_24dp, first.actions[0].getIcon().getResId());

        first.actions[1].actionIntent.send();
        idle(100);
        assertEquals(NAMES[1], label());
        Notification second = notification();
        assertEquals(NAMES[1], shadowOf(second).getContentTitle().toString());
        // A middle lesson has three actions, previous, play/pause and next, so actions[1] is
        // play/pause and actions[0] is previous.
        assertEquals(3, second.actions.length);

        second.actions[1].actionIntent.send();
        idle(100);
        assertFalse(player().isPlaying());
        // The notification is posted again with the play icon, so its button follows the player's
        // state.
        assertEquals(R.drawable.ic_play_circle_filled_24dp, notification().actions[1].getIcon().getResId());

        second.actions[0].actionIntent.send();
        idle(100);
        assertEquals(NAMES[0], label());

        tapRow(3);
        Notification last = notification();
        // At the last lesson, Next is left out, so actions[0] is Previous and moves from lesson 3
        // to lesson 2.
        assertEquals(2, last.actions.length);
        last.actions[0].actionIntent.send();
        idle(100);
        assertEquals(NAMES[2], label());

        // Destroying the activity cancels the notification and removes mRunnable from mHandler, so
        // no progress callback runs after the activity is gone.
        controller.pause().stop().destroy();
        assertNull(notification());
        Handler handler = ReflectionHelpers.getField(activity, "mHandler");
        assertFalse(handler.hasCallbacks(ReflectionHelpers.<Runnable>getField(activity, "mRunnable")));
    }

    @Test
    public void swipedFromRecentsClearsTheNotification() {
        launch(SERIES);
        // getNextStartedService takes the start request the activity made at launch; that request
        // is reused to build the service.
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(OnClearFormRecentService.class.getName(), started.getComponent().getClassName());
        tapRow(0);
        assertNotNull(notification());

        OnClearFormRecentService service = Robolectric.buildService(OnClearFormRecentService.class, started)
                .create().startCommand(0, 1).get();
        // Calling onTaskRemoved directly plays the part of a swipe from recents; the service
        // removes ID 88 and stops itself.
        service.onTaskRemoved(started);
        assertNull(notification());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
