/*
 * Streams audio lessons inside one activity. An intent extra chooses which built-in list of
 * lessons to load, and that list is shown in a RecyclerView. Tapping an entry, pressing a
 * transport button or receiving a broadcast action all lead to playSong, which builds a new
 * MediaPlayer and prepares it in the background. The list, the one player and the field index are
 * shared by every path; each navigation method moves index and then updates the label, the
 * notification and the play icon. When a track ends, onCompletion picks the next one from the
 * repeat, shuffle or repeat-one flags, which are saved to SharedPreferences and restored before
 * the buttons are drawn.
 */
package com.wellelin.al8aleezonline.activity;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.wellelin.al8aleezonline.Adapter.LessonsAdapter;
import com.wellelin.al8aleezonline.Models.Lesson;
import com.wellelin.al8aleezonline.Playable;
import com.wellelin.al8aleezonline.R;
import com.wellelin.al8aleezonline.notification.CreateNotificationMP;
import com.wellelin.al8aleezonline.services.OnClearFormRecentService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Acts as its own completion listener for the player and as the Playable target for the previous,
 * play, pause and next callbacks used by the broadcast receiver.
 */
public class LessonsActivity extends AppCompatActivity implements MediaPlayer.OnCompletionListener, Playable {

    /**
     * Label that shows the name of the lesson at index. The play handler also compares its text
     * with a fixed dash string to tell whether anything has been chosen yet.
     */
    private TextView current;
    /**
     * Series name read from the intent extra. listL switches on it, so it has to be set before
     * listL runs.
     */
    private String name;
    /**
     * Position in lessonList of the lesson now loaded. Navigation, completion handling and every
     * notification update read it, so it must always stay in 0..size-1.
     */
    private int index = 0;

    /**
     * One pair of animations shared by every pause and resume path. A pause sets them to repeat
     * forever, and a resume sets the repeat count back to 0.
     */
    private AlphaAnimation fadeIn,fadeOut;

    /**
     * Filled once by listL during onCreate and passed to the adapter. Every index lookup depends
     * on it not being empty.
     */
    private List<Lesson> lessonList = new ArrayList<>();
    private LessonsAdapter adapter;

    /**
     * Single progress dialog reused for every load. Callers show it before playSong, and the
     * prepared callback dismisses it.
     */
    private ProgressDialog dialog;
    private RecyclerView recyclerView;
    /**
     * The only player the activity holds. playSong and stopPlayer replace or null it, so each use
     * checks it for null first.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Set in createChannel on Android O and later, and fetched again in onDestroy, so onDestroy
     * does not depend on the earlier assignment.
     */
    NotificationManager notificationManager;

    private static int count=0;

    /**
     * Only checked for null in playSong; the URL that actually plays is the method's parameter.
     */
    private String urls;
    /**
     * Created on the main thread, so the progress runnable posted through it runs on the UI thread
     * and may touch views.
     */
    private Handler mHandler = new Handler();
    private SeekBar seekBar;

    private RelativeLayout root;

    private ImageButton play,playNxt,playPrev;
    private ImageButton seekBackword;
    private ImageButton seekForwrd;
    private ImageButton repeat;
    private ImageButton repeat1;
    private ImageButton shuffle;

    /**
     * Repeat-all mode, and the default when nothing has been saved yet. onCompletion checks it
     * first, so it wins over shuffle and repeat-one if more than one flag is set.
     */
    private boolean isRepeat = true;
    /**
     * Repeat-one mode: on completion the same index is loaded again.
     */
    private boolean isRepeat1 = false;
    /**
     * Shuffle mode: on completion a random index is chosen.
     */
    private boolean isShuffle = false;
    /**
     * Set by the first Back press and cleared again after 2000 ms. A second press while it is set
     * closes the activity. It is shared by onBackPressed and by the key listener on the loading
     * dialog.
     */
    private boolean doubleBackToExitPressedOnce =false;

    /**
     * Preference file name that saveData and loadData both use for the three mode flags.
     */
    public static final String SHARED_PREFS = "shared_prefs";

    /**
     * Keys under which each mode flag is stored. They must stay the same between saveData and
     * loadData, or the saved modes are lost.
     */
    public static final String REPEAT = "repeat";
    public static final String REPEAT1 = "repeat1";
    public static final String SHUFFLE = "shuffle";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lessons);

        // Finds every view and creates the dialog and an empty player, which later code assumes
        // are not null.
        initViews();
        // Restores the mode flags before upButtons draws the icons from them.
        loadData();

        // If there is no connection, a blocking dialog offers to exit or retry. onCreate still
        // runs to the end, because showing the dialog does not stop execution.
        if (!isConnected(this)){
            buildDialog(this);
            Toast.makeText(this, "لا يوجد اتصال بالأنترنت", Toast.LENGTH_SHORT).show();
        }

        count++;

        // The extras bundle may be missing. In that case name stays null when listL switches on
        // it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            name = bundle.getString("SELSELA_NAME");
        }

        // Fades in the whole root layout once, when the screen opens.
        YoYo.with(Techniques.FadeIn).playOn(root);

        listL();

        // Gives the null guard in playSong a value. Without it, no lesson would ever load.
        urls = "http://ia600107.us.archive.org/27/items/media-way2Allah-53894/tkhel_enk_htthsd_3le_alblaa_-_brnamg_tkhel_alhlka_alsamna_3shr.mp3";

        // Built after listL so the adapter sees the filled list from the start.
        adapter = new LessonsAdapter(lessonList);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Draws the repeat, repeat-one and shuffle icons from the restored flags.
        upButtons();

        // Must come after the adapter is created, because it registers the item click listener on
        // it.
        clickLis();

        //ANIMATION
        fadeIn=new AlphaAnimation(0.0f , 1.0f);
        // Both animations start with default settings. Duration and offset are only set on the
        // first pause.
        fadeOut=new AlphaAnimation(1.0f , 0.0f);

        // Notification
        createChannel();
        // Listens for broadcasts with this action string. The receiver is unregistered in
        // onDestroy, and the two calls must stay paired.
        registerReceiver(broadcastReceiver,new IntentFilter("TRACKS_TRACKS"));
        // Starts a separate service when the screen opens.
        startService(new Intent(getBaseContext(), OnClearFormRecentService.class));

    }
    /**
     * Routes broadcast actions into the Playable callbacks according to the actionName extra.
     * Unknown names are ignored, and a missing name shows a short toast.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
           // Assumes every matching broadcast carries extras; only the action name inside them is
           // checked for null.
           String action =  intent.getExtras().getString("actionName");
           if (action!=null) {
               switch (action) {
                   case "actionNext":
                       onTrackNext();

                       break;
                   case "actionPlay":
                       // A single play action acts as a toggle. A playing player goes to
                       // onTrackPause, otherwise onTrackPlay, and each of those posts a
                       // notification with the matching icon.
                       if (mediaPlayer.isPlaying()) {
                           onTrackPause();
                       } else {
                           onTrackPlay();
                       }
                       break;
                   case "actionPre":
                       onTrackPrev();
                       break;
               }
           }else {
               Toast.makeText(context, "null", Toast.LENGTH_SHORT).show();
           }
        }
    };

    @Override
    public void onBackPressed() {
        // Second press inside the 2000 ms window: dismisses the dialog, frees the player and
        // closes the screen.
        if (doubleBackToExitPressedOnce) {
            dialog.dismiss();
            if (mediaPlayer != null){
                // reset then release frees the decoder and network resources before the field is
                // cleared, so onDestroy finds nothing left to stop.
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer=null;
            }
            super.onBackPressed();
            finish();
            return;
        }
        // First press only arms the flag and shows a hint; the screen stays open.
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // Disarms the flag after 2000 ms. For example, a second press 2500 ms after the first is
        // treated as a new first press.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce=false;
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {

        // stopPlayer releases the player and clears the field, so playback stops even if the user
        // leaves without a double Back.
        if (mediaPlayer != null){
            stopPlayer();
        }
        // Removes the notification posted by CreateNotificationMP under its fixed id, so no
        // playback controls remain after the screen is gone.
        notificationManager= (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager !=null){
            notificationManager.cancel(CreateNotificationMP.NOTIFICATION_ID);
        }
        // Pairs with registerReceiver in onCreate.
        unregisterReceiver(broadcastReceiver);
        // Stops the progress loop. Otherwise it would keep posting itself after the activity is
        // gone.
        mHandler.removeCallbacks(mRunnable);

        super.onDestroy();
    }

    /**
     * Progress loop first started from onPrepared. Each tick copies the player's duration and
     * position into the seek bar and both time labels.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {

            if(mediaPlayer != null) {
                // Duration is read again on every tick, so the bar's maximum follows whichever
                // player is current.
                int duration = mediaPlayer.getDuration();
                seekBar.setMax(duration);
                TextView totalTime = findViewById(R.id.totalTime);
                totalTime.setText(getTimeString(duration));

                int current_pos = mediaPlayer.getCurrentPosition();
                seekBar.setProgress(current_pos);
                TextView currentTime = findViewById(R.id.currentTime);
                currentTime.setText(getTimeString(current_pos));

                // A new listener object replaces the old one on every tick; only the most recent
                // one is active.
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // fromUser is true only for user drags. The runnable calls setProgress
                        // every tick, and that must not feed back into seekTo.
                        if (mediaPlayer != null && fromUser) {
                            mediaPlayer.seekTo(progress);
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }

                });
            }
            // Reschedules itself every 10 ms whether or not a player exists, until onDestroy
            // removes it. The duration and position are read again on every tick, so a new player
            // is picked up without restarting the loop.
            mHandler.postDelayed(this,10);
        }
    };

    /**
     * Splits milliseconds into zero-padded hours, minutes and seconds. For example, 3,725,000 ms
     * gives 1 hour; the remainder of 125,000 ms gives 2 minutes; the remaining 5,000 ms gives 5
     * seconds, so the result is "01:02:05".
     */
    private String getTimeString(long millis) {
        StringBuffer buf = new StringBuffer();

        // Hours are not wrapped at 24, so a very long track would show more than two hour digits.
        long hours = millis / (1000 * 60 * 60);
        long minutes = (millis % (1000 * 60 * 60)) / (1000 * 60);

        long seconds = ((millis % (1000 * 60 * 60)) % (1000 * 60)) / 1000;
        buf.append(String.format("%02d", hours)).append(":").append(String.format("%02d", minutes)).append(":").append(String.format("%02d", seconds));

        return buf.toString();
    }

    @Override
    public void onCompletion(MediaPlayer mp)
    {
        // The flags are checked in a fixed order: repeat-all, then shuffle, then repeat-one. If
        // none is set, the icon just switches back to play and nothing new loads.
        if (isRepeat) {
            dialog.show();
            // Moves forward one lesson, or wraps to the start at the end. With 10 lessons and
            // index 9, the condition 9 < 9 fails, so index becomes 0.
            if (index < lessonList.size() - 1) {

                stopPlayer();
                playSong(lessonList.get(index + 1).getUrl());
                index += 1;
                current.setText(lessonList.get(index).getName());
        } else {

                stopPlayer();
                playSong(lessonList.get(0).getUrl());
                index = 0;
                current.setText(lessonList.get(0).getName());
            }
        } else if (isShuffle) {
            dialog.show();
            Random rand = new Random();
            // nextInt(size) returns 0..size-1, so any lesson can be chosen, including the one that
            // just finished.
            index = rand.nextInt((lessonList.size() - 1) + 1);
            playSong(lessonList.get(index).getUrl());
            current.setText(lessonList.get(index).getName());
        } else if (isRepeat1) {
            dialog.show();
            playSong(lessonList.get(index).getUrl());

        } else {
            // Without a mode the player stops at the end of the track, and only the icon shows
            // that playback is over.
            play.setBackgroundResource(R.drawable.ic_play_circle_filled_24dp);
        }
    }

    private void saveData() {
        // Writes all three flags together, so a stored set always matches the button state at the
        // moment of the click.
        SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putBoolean(REPEAT, isRepeat);
        editor.putBoolean(REPEAT1, isRepeat1);
        editor.putBoolean(SHUFFLE, isShuffle);

        // apply saves in the background and returns at once, which is enough because loadData only
        // runs in the next onCreate.
        editor.apply();
    }

    private void loadData() {
        SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
        // The defaults (repeat-all on, the others off) apply on first launch or when a key is
        // missing.
        isRepeat = sharedPreferences.getBoolean(REPEAT,true);
        isRepeat1 = sharedPreferences.getBoolean(REPEAT1,false);
        isShuffle = sharedPreferences.getBoolean(SHUFFLE,false);
    }

    /**
     * Always releases the old player, replaces the field with a new one and loads the URL passed
     * in. The field urls only acts as the non-null guard. On IOException from setDataSource the
     * activity finishes.
     */
    public void playSong( String urls ) {
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer= new MediaPlayer();
        try
        {
            if(this.urls!=null)
            {
                    mediaPlayer.setDataSource(urls);
                // Returns at once. The rest of the setup continues in onPrepared, which runs later
                // through the main thread's message queue, after the caller has already updated
                // index.
                mediaPlayer.prepareAsync();
                dialog.setMessage("لحظه من فضلك ...");
                dialog.setTitle("جاري التحميل ");
                dialog.setCancelable(false);
                dialog.getWindow().setGravity(Gravity.CENTER);
                // Makes the loading dialog follow the same double-Back exit rule as onBackPressed,
                // because a showing dialog receives key events first.
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Only key-up events count, so one press is not counted twice. Key-down
                        // events and all other keys are consumed.
                        if (event.getAction() != KeyEvent.ACTION_UP) return true;
                        if (keyCode == KeyEvent.KEYCODE_BACK && !doubleBackToExitPressedOnce) {
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    doubleBackToExitPressedOnce=false;
                                }
                            }, 2000);
                            doubleBackToExitPressedOnce=true;
                        }else if (keyCode == KeyEvent.KEYCODE_BACK && doubleBackToExitPressedOnce) {
                            dialog.dismiss();
                            if (mediaPlayer != null){
                                mediaPlayer.reset();
                                mediaPlayer.release();
                                mediaPlayer=null;
                            }
                            finish();
                        }
                        return true;
                    }
                });
                // Runs once the stream is ready to play. This is where playback actually starts
                // and where the progress loop and the notification pick up the new player.
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mediaPlayer.start();
                        // The seek bar is first looked up here, so the progress runnable must not
                        // run with a player before this line.
                        seekBar = findViewById(R.id.seekBar);
                        // Calls the runnable directly for the first tick, and it then reposts
                        // itself every 10 ms.
                        mRunnable.run();
                        play.setVisibility(View.VISIBLE);
                        dialog.dismiss();
                        // Posts the notification for the lesson at index, with a pause icon and
                        // the last valid index, list size minus 1.
                        CreateNotificationMP.createNot(LessonsActivity.this, lessonList.get(index), R.drawable.ic_pause_circle_filled_black_24dp,index, lessonList.size() - 1);

                        play.setBackgroundResource (R.drawable.ic_pause_circle_filled_black_24dp);
                        // The completion listener is attached only after preparation, on the
                        // player this callback received.
                        LessonsActivity.this.mediaPlayer.setOnCompletionListener(LessonsActivity.this);
                    }
                });
            }
        }
        catch (IOException e)
        {
            finish();
        }
    }

    /**
     * After this the old player is released and the field is always null, so the next playSong
     * starts from a fresh player. Stop and reset run only while playing.
     */
    public void stopPlayer() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer=null;
        }else {
            if (mediaPlayer != null) mediaPlayer.release();
            mediaPlayer=null;
        }
    }

    public void listL() {
        // Each label must match the extra exactly, trailing spaces included, because a String
        // switch compares with equals. Any other name falls through to default.
        switch (name) {

            // Ten lessons; the same pattern of name, number, fixed text and stream URL is used in
            // every case below.
            case "قصة إبراهيم":

                lessonList.add(new Lesson("خليك طموح", 1, "00:00", "https://ia600109.us.archive.org/28/items/media-way2Allah-53970/khlek_tmwh.mp3"));
                lessonList.add(new Lesson("( 1) بطاقة تعريف ", 2, "00:00", "https://ia800109.us.archive.org/28/items/media-way2Allah-53970/btaka_t3ref_-_ksa_ebrahem_1.mp3"));
                lessonList.add(new Lesson("( 2) يوم العيد", 3, "00:00", "https://ia800109.us.archive.org/28/items/media-way2Allah-53970/ewm_al3ed_-_ksa_ebrahem_2.mp3"));
                lessonList.add(new Lesson("( 3) معجزة الطير", 4, "00:00", "https://ia800109.us.archive.org/28/items/media-way2Allah-53970/m3gza_alter-_ksa_ebrahem_3.mp3"));
                lessonList.add(new Lesson("( 4) الانتقام", 5, "00:00", "https://ia800109.us.archive.org/28/items/media-way2Allah-53970/alantkam_-_ksa_ebrahem_4.mp3"));
                lessonList.add(new Lesson("( 5) الهجرة", 6, "00:00", "https://ia600109.us.archive.org/28/items/media-way2Allah-53970/alhgra_-_ksa_ebrahem_5.mp3"));
                lessonList.add(new Lesson("( 6) هاجر و إسماعيل ", 7, "00:00", "https://ia800109.us.archive.org/28/items/media-way2Allah-53970/hagr_w_esma3el_-_ksa_ebrahem_6.mp3"));
                lessonList.add(new Lesson("( 7) زمزم2", 8, "00:00", "https://ia800109.us.archive.org/28/items/media-way2Allah-53970/zmzm_-_ksa_ebrahem_7.mp3"));
                lessonList.add(new Lesson("( 8) الحج ", 9, "00:00", "https://ia800109.us.archive.org/28/items/media-way2Allah-53970/alhg_-_ksa_ebrahem_8.mp3"));
                lessonList.add(new Lesson("( 9) الذبيح", 10, "00:00", "https://ia800109.us.archive.org/28/items/media-way2Allah-53970/alzbeh_-_ksa_ebrahem_9.mp3"));
                break;

            case "أيام الحب":

                lessonList.add(new Lesson("كل عام و أنتم بخير",1,"00:00","https://ia600105.us.archive.org/33/items/media-way2Allah-53892/kl_3am_w_antm_bkher_-_aeam_alhb_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("أنت بتبني نفسك",1,"00:00","https://ia800105.us.archive.org/33/items/media-way2Allah-53892/ant_btbne_nfsk_-_aeam_alhb_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("اغتنم الفرصة",2,"00:00","https://ia800105.us.archive.org/33/items/media-way2Allah-53892/aghtnm_alfrsa_-_aeam_alhb_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("اختار الأفضل",3,"00:00","https://ia800105.us.archive.org/33/items/media-way2Allah-53892/akhtar_alafdl_-_aeam_alhb_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("في الموعد",4,"00:00","https://ia800105.us.archive.org/33/items/media-way2Allah-53892/fe_almw3d_-_aeam_alhb_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("فر\u064e\u0651ح ربنا",5,"00:00","https://ia800105.us.archive.org/33/items/media-way2Allah-53892/frh_rbna_-_aeam_alhb_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("اشتقت إليك",6,"00:00","https://ia800105.us.archive.org/33/items/media-way2Allah-53892/ashtkt_elek_-_aeam_alhb_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("اقترب من الله بإسعاد الناس",7,"00:00","https://ia600105.us.archive.org/33/items/media-way2Allah-53892/aktrb_mn_allh_bes3ad_alnas_-_aeam_alhb_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("أين الراحة",8,"00:00","https://ia800105.us.archive.org/33/items/media-way2Allah-53892/aen_alraha_-_aeam_alhb_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("أنت أقوى بهم",9,"00:00","https://ia600105.us.archive.org/33/items/media-way2Allah-53892/ant_akwe_bhm_-_aeam_alhb_-_mhmd_alghlez.mp3"));

                break;

            case "في الطريق":

                lessonList.add(new Lesson("الحب هو الأصل", 1, "00:00", "https://ia802807.us.archive.org/10/items/media-way2Allah-5662/alhb_hw_alasl_-_brnamg_fe_altrek_-_alakhera_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("طريق النصر", 2, "00:00", "https://ia902808.us.archive.org/26/items/media-way2Allah-5621/trek_alnsr_-_brnamg_fe_altrek_10_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("ربنا معاك", 2, "00:00", "https://ia802808.us.archive.org/26/items/media-way2Allah-5621/rbna_m3k_-_brnamg_fe_altrek_11_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("الله يغار", 3, "00:00", "https://ia802807.us.archive.org/13/items/media-way2Allah-5596/allh_eghar_-_brnamg_fe_altrek_9_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("الدائرة رقم 3 ", 4, "00:00", "https://ia802802.us.archive.org/30/items/media-way2Allah-5567/daeara_rkm_slasa_-_brnamg_fe_altrek_6_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("اتعرف على ربنا ", 5, "00:00", "https://ia802802.us.archive.org/30/items/media-way2Allah-5567/at3rf_3le_rbna_-_kbl_alftar_14_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("أعظم العقوبات ", 6, "00:00", "https://ia802802.us.archive.org/30/items/media-way2Allah-5567/a3zm_al3kwbat_-_brnamg_fe_altrek_8_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("تذكر ذلك اليوم", 7, "00:00", "https://ia802803.us.archive.org/15/items/media-way2Allah-5556/tzkr_zlk_alewm_-_brnamg_fe_altrek_7_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson(" أنت مش شايف كويس", 8, "00:00", "https://ia902804.us.archive.org/25/items/media-way2Allah-5521/ant_msh_shaef_kwes_-_brnamg_fe_altrek_5_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("من فوق مش بالذوق", 9, "00:00", "https://ia802802.us.archive.org/20/items/media-way2Allah-5492/mn_fwk_msh_balzwk_-_brnamg_fe_altrek_4_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("اثبت أمامهم", 10, "00:00", "https://ia802809.us.archive.org/2/items/media-way2Allah-5472/asbt_amamhm_-_brnamg_fe_altrek__-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("ابدأ كالنبي", 11, "00:00", "https://ia802809.us.archive.org/2/items/media-way2Allah-5472/abda_kalnbe_-_brnamg_fe_altrek_2_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("الخريطة ", 12, "00:00", "https://ia802809.us.archive.org/2/items/media-way2Allah-5472/alkhreta_-_brnamg_fe_altrek_1_-_mhmd_alghlez.mp3"));

                break;

            // Twelve entries, all built from the same arguments; the next case has the same shape.
            case "خطوات وفروجات ":

                lessonList.add(new Lesson("", 1, "", ""));
                lessonList.add(new Lesson("", 1, "", ""));
                lessonList.add(new Lesson("", 1, "", ""));
                lessonList.add(new Lesson("", 1, "", ""));
                lessonList.add(new Lesson("", 1, "", ""));
                lessonList.add(new Lesson("", 1, "", ""));
                lessonList.add(new Lesson("", 1, "", ""));
                lessonList.add(new Lesson("", 1, "", ""));
                lessonList.add(new Lesson("", 1, "", ""));
                lessonList.add(new Lesson("", 1, "", ""));
                lessonList.add(new Lesson("", 1, "", ""));
                lessonList.add(new Lesson("", 1, "", ""));

                break;

            case "بعد تانى":

                lessonList.add(new Lesson("", 1, "", ""));
                lessonList.add(new Lesson("", 1, "", ""));
                lessonList.add(new Lesson("", 1, "", ""));
                lessonList.add(new Lesson("", 1, "", ""));
                lessonList.add(new Lesson("", 1, "", ""));
                lessonList.add(new Lesson("", 1, "", ""));
                lessonList.add(new Lesson("", 1, "", ""));
                lessonList.add(new Lesson("", 1, "", ""));
                lessonList.add(new Lesson("", 1, "", ""));
                lessonList.add(new Lesson("", 1, "", ""));
                lessonList.add(new Lesson("", 1, "", ""));
                lessonList.add(new Lesson("", 1, "", ""));

                break;

            // Seventeen lessons, the longest list apart from the twenty-seven in the translation
            // series further down.
            case "تخيل":

                lessonList.add(new Lesson("تخيل نفسك في ظل عرش الله", 1, "00:00", "https://ia800403.us.archive.org/27/items/Media-way2Allah-455/tkhel_nfsk_fe_zl_3rsh_allh_-_brnamg_tkhel_alhlka_altas3a-oKW671VFkt0.mp3"));
                lessonList.add(new Lesson("تخيل ان الله معك", 2, "00:00", "https://ia800403.us.archive.org/27/items/Media-way2Allah-455/tkhel_en_rbna_bezkrk_basmk_-_brnamg_tkhel_alhlka_alsab3a-HGTmKjgP_xg.mp3"));
                lessonList.add(new Lesson("تخيل إن ربنا بيذكرك باسمك-تخيل ", 3, "00:00", "https://ia800403.us.archive.org/27/items/Media-way2Allah-455/tkhel_en_rbna_bezkrk_basmk_-_brnamg_tkhel_alhlka_alsab3a-HGTmKjgP_xg.mp3"));
                lessonList.add(new Lesson("تخيل النبي صلى الله عليه وسلم على بابك", 4, "00:00", "https://ia600409.us.archive.org/11/items/media-way2Allah-451/tkhel_alnbe_3le_babk_-_brnamg_tkhel_alhlka_alsalsa-_8.mp3"));
                lessonList.add(new Lesson("تخيل أول لقاء لك مع الله", 5, "00:00", "https://ia800409.us.archive.org/11/items/media-way2Allah-451/tkhel_awl_mra_tshwf_rbna_fe_heatk_mmkn_tkwlh_eeh...-_6_.mp3"));
                lessonList.add(new Lesson("تخيل كل المسلمين أنت ماذا سيحدث؟", 6, "00:00", "https://ia800409.us.archive.org/11/items/media-way2Allah-451/tkhel_kl_almslmen_ant_maza_sehds_-_brnamg_tkhel_alhlka_alrab3a-632.mp3"));
                lessonList.add(new Lesson("تخيل هتشوف ربنا بعينك", 7, "00:00", "https://ia800403.us.archive.org/27/items/Media-way2Allah-455/tkhel_htshwf_rbna_b3enk_-_brnamg_tkhel_alhlka_alrab3a_3shr-qTeIEJtu9jE.mp3"));
                lessonList.add(new Lesson("تخيل هتشوف ربنا بعينك_2", 8, "00:00", "https://ia800409.us.archive.org/11/items/media-way2Allah-451/tkhel_enk_shaef_rbna_-_brnamg_tkhel_alhlka_alsadsa-700.mp3"));
                lessonList.add(new Lesson("تخيل إن حل أي مشكلة في يدك", 9, "00:00", "https://ia800409.us.archive.org/11/items/media-way2Allah-451/tkhel_en_hl_ae_mshkla_fe_edk_-_brnamg_tkhel_alhlka_alkhamsa-_63.mp3"));
                lessonList.add(new Lesson("تخيل انك سبب في فرح الله", 10, "00:00", "https://ia800403.us.archive.org/27/items/Media-way2Allah-455/tkhel_ank_sbb_fe_frh_allh_-_brnamg_tkhel_alhlka_alsab3a_3shr-nOFyyIw87MQ.mp3"));
                lessonList.add(new Lesson("تخيل انك شايف كتاب حسناتك وسيئاتك", 11, "00:00", "https://ia800403.us.archive.org/27/items/Media-way2Allah-455/tkhel_nfsk_mask_ktabk_-_brnamg_tkhel_alhlka_alkhamsa_3shr-25WvysJ4zCE.mp3"));
                lessonList.add(new Lesson("أنت بس المستفيد", 12, "00:00", "https://ia800409.us.archive.org/11/items/media-way2Allah-451/ant_bs_almstfed_-_brnamg_tkhel_alhlka_alsamna-9.mp3"));
                lessonList.add(new Lesson("تخيل إنك مُفلس و لازم تحاسب ", 13, "00:00", "https://ia800409.us.archive.org/11/items/media-way2Allah-451/tkhel_enk_mfls_w_lazm_thasb_-_brnamg_tkhel_alhlka_alsanea-6_.mp3"));
                lessonList.add(new Lesson("تخيل انك شايف مكانك في الجنة", 14, "00:00", "https://ia800403.us.archive.org/27/items/Media-way2Allah-455/tkhel_agrk_w_msh_htbtl_ta3a_-_brnamg_tkhel_alhlka_alawle-t8a3hK5fdPo.mp3"));
                lessonList.add(new Lesson("تخيل انك مع النبي في الجنة", 15, "00:00","https://ia800403.us.archive.org/27/items/Media-way2Allah-455/ant_bgwar_alnbe_-_brnamg_tkhel_alhlka_alhadea_3shr-ShffttOz2y0.mp3" ));
                lessonList.add(new Lesson("تخيل أجرك و مش هتبطل طاعة", 16, "00:00", "https://ia800409.us.archive.org/11/items/media-way2Allah-451/tkhel_agrk_w_msh_htbtl_ta3a_-_brnamg_tkhel_alhlka_alawle-8_35.mp3"));
                lessonList.add(new Lesson("تخيل انك هتتحسد على البلاء", 16, "00:00", "https://ia800403.us.archive.org/27/items/Media-way2Allah-455/tkhel_enk_htthsd_3le_alblaa_-_brnamg_tkhel_alhlka_alsamna_3shr-aW417TM17RY.mp3"));

                break;

            case "من الصومعة":

                lessonList.add(new Lesson("(1) كن صاحب صومعة",1,"","https://ia800802.us.archive.org/10/items/media-way2Allah-5094/kn_sahb_swm3a_-_mn_alswm3a_1_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("(2) الأم قصة لا تنتهي",1,"","https://ia800802.us.archive.org/10/items/media-way2Allah-5094/alam_ksa_la_tnthe_-_mn_alswm3a_2_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("(3) طبيعة الحياة",1,"","https://ia800802.us.archive.org/10/items/media-way2Allah-5094/tbe3a_alheaa_-_mn_alswm3a_3_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("(4) كيف تتعامل مع المخالف؟",1,"","https://ia800802.us.archive.org/10/items/media-way2Allah-5094/kef_tt3aml_m3_almkhalf_-_mn_alswm3a_4_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson(" (5) ستجد هؤلاء", 1, "", "https://ia800802.us.archive.org/10/items/media-way2Allah-5094/stgd_holaa_-_mn_alswm3a_5_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson(" (6) كن معه يكن معك", 1, "", "https://ia600802.us.archive.org/10/items/media-way2Allah-5094/kn_m3h_ekn_m3k_-_mn_alswm3a_6_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("(7) الرسالة الأخيرة ", 1, "", "https://ia800802.us.archive.org/10/items/media-way2Allah-5094/alrsala_alakhera_-_mn_alswm3a_7_-_mhmd_alghlez.mp3"));

                break;


            case "للكبار فقط":

                lessonList.add(new Lesson("توبة الكبار ", 1, "", "https://ia800403.us.archive.org/1/items/media-way2Allah-2970/twba_alkbar_-_slsla_llkbar_fkt_-_mhmd_alghlez-0322.mp3"));
                lessonList.add(new Lesson("الناس الكبار", 1, "", "https://ia800405.us.archive.org/3/items/media-way2Allah-2992/ans_alkbar_-_slsla_llkbar_fkt_-_mhmd_alghlez-2_0.mp3"));
                lessonList.add(new Lesson("حب الكبار ", 1, "", "https://ia800405.us.archive.org/3/items/media-way2Allah-2992/hb_alkbar_-_slsla_llkbar_fkt_-_mhmd_alghlez-6____.mp3"));
                lessonList.add(new Lesson("خوف الكبار", 1, "", "https://ia902800.us.archive.org/3/items/media-way2Allah-53896/khwf_alkbar_-_slsla_llkbar_fkt_4_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("رجاء الكبار", 1, "", "https://ia802800.us.archive.org/3/items/media-way2Allah-53896/rgaa_alkbar_-_slsla_llkbar_fkt_5_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("رمضان الكبار ", 1, "", "https://ia802800.us.archive.org/3/items/media-way2Allah-53896/rmdan_alkbar_-_slsla_llkbar_fkt_6_-_mhmd_alghlez.mp3"));

                break;


            case "الخطة 248":

                lessonList.add(new Lesson(" الحلقة 1 ", 1, "", "https://ia800201.us.archive.org/21/items/media-way2Allah-2704/aen_alkhta_-_alkhta_248_1_-_mhmd_alghlez-6_.mp3"));
                lessonList.add(new Lesson(" الحلقة 2 نحت الشخصية ", 1, "", "https://ia600202.us.archive.org/29/items/media-way2Allah-2762/nht_alshkhsea_-_alkhta_248_2_-_mhmd_alghlez-3.mp3"));
                lessonList.add(new Lesson(" الحلقة 3 مفاهيم مقلوبة", 1, "", "https://ia800202.us.archive.org/29/items/media-way2Allah-2762/mfahem_mklwba_-_alkhta_248_3_-_mhmd_alghlez-57_3.mp3"));
                lessonList.add(new Lesson("الحلقة 4 أجمل علاقة", 1, "", "https://ia800403.us.archive.org/31/items/media-way2Allah-2817/agml_3laka_-_alkhta_248_4_-_mhmd_alghlez-3_.mp3"));
                lessonList.add(new Lesson(" الحلقة 5 قبل الإشتعال ", 1, "", "https://ia800406.us.archive.org/11/items/media-way2Allah-2891/kabl_llasht3al_-_alkhta_248_5_-_mhmd_alghlez-2-5.mp3"));
                lessonList.add(new Lesson("الحلقة 6 خذ مكانك", 1, "", "https://ia800408.us.archive.org/6/items/media-way2Allah-2920/khz_mkank_-_alkhta_248_6_-_mhmd_alghlez-1248.mp3"));
                lessonList.add(new Lesson(" الحلقة 7 جني الثمار", 1, "", "https://ia800407.us.archive.org/13/items/media-way2Allah-2939/gne_alsmar_-_alkhta_248_7_-_mhmd_alghlez-2_1.mp3"));

                break;


            case "إشاعة":

                lessonList.add(new Lesson("مش زي زمان", 1, "", "https://ia802708.us.archive.org/4/items/media-way2Allah-439/msh_ze_zman_-_mhmd_alghlez--_58.mp3"));
                lessonList.add(new Lesson("مش قادر أتوب", 1, "", "https://ia802708.us.archive.org/4/items/media-way2Allah-439/msh_kadr_atwb_-_esha3a-16.mp3"));
                lessonList.add(new Lesson("مش قادر أصلي", 1, "", "https://ia802708.us.archive.org/4/items/media-way2Allah-439/msh_kadr_asle_-_mhmd_alghlez-38.mp3"));
                lessonList.add(new Lesson("مش قادر أصلي 2", 1, "", "https://ia802708.us.archive.org/4/items/media-way2Allah-439/msh_kadr_asle_-_mhmd_alghlez_-_4.mp3"));

                break;


            case "نصف الجنة":

                lessonList.add(new Lesson("السباب", 1, "", "https://ia802700.us.archive.org/25/items/media-way2Allah-433/nsf_algna_allkaa_alsals_-_mhmd_alghlez-0.mp3"));
                lessonList.add(new Lesson("الكذب", 1, "", "https://ia802700.us.archive.org/25/items/media-way2Allah-433/nsf_algna_allkaa_alsane_-_mhmd_alghlez-1_64.mp3"));
                lessonList.add(new Lesson("الوعد", 1, "", "https://ia902709.us.archive.org/16/items/media-way2Allah-450/nsf_algna_allkaa_alawl_-_mhmd_alghlez-5.mp3"));

                break;


            // Seven lessons with stream URLs followed by five entries built from the same
            // arguments, twelve in all.
            case "عايشين":

                lessonList.add(new Lesson("Share شير ", 1, "", "https://ia801306.us.archive.org/28/items/Media-way2Allah-793/brnamg_3aeshen_-_alhlka___1_-_mhmd_alghlez-5.mp3"));
                lessonList.add(new Lesson("profile pictures - صورة شخصية ", 1, "", "https://ia600506.us.archive.org/20/items/media-way2Allah-819/brnamg_3aeshen_-_hlka_2___-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("موضوع مهم", 1, "", "https://ia800505.us.archive.org/24/items/media-way2Allah-829/brnamg_3aeshen_-_alhlka_3_mwdw3_mhm_-_mhmd_alghlez-4.mp3"));
                lessonList.add(new Lesson("خلي بالك من كلامك ", 1, "", "https://ia801301.us.archive.org/25/items/media-way2Allah-852/brnamg_3aeshen_-_alhlka_4___-_mhmd_alghlez-6258_.mp3"));
                lessonList.add(new Lesson("رسالة خاصة", 1, "", "https://ia801301.us.archive.org/29/items/media-way2Allah-895/brnamg_3aeshen_-_alhlka_5____-_mhmd_alghlez-0.mp3"));
                lessonList.add(new Lesson("طلب صداقة", 1, "", "https://ia801301.us.archive.org/29/items/media-way2Allah-895/brnamg_3aeshen_-_alhlka_6___-_mhmd_alghlez-8.mp3"));
                lessonList.add(new Lesson("sign out", 1, "", "https://ia800508.us.archive.org/26/items/media-way2Allah-919/brnamg_3aeshen_halhlka_7_mhmd_alghlez.mp3"));

                lessonList.add(new Lesson("", 1, "", ""));
                lessonList.add(new Lesson("", 1, "", ""));
                lessonList.add(new Lesson("", 1, "", ""));
                lessonList.add(new Lesson("", 1, "", ""));
                lessonList.add(new Lesson("", 1, "", ""));

                break;

            case "اعرف نبيك":

                lessonList.add(new Lesson("المدخل لمعرفة النبي (1)", 1, "", "https://ia800305.us.archive.org/6/items/media-way2Allah-689/almdkhl_lm3rfa_alnbe_1-_mhmd_alghlez-1-3.mp3"));
                lessonList.add(new Lesson("كان يحب ربه (2)", 1, "", "https://ia800305.us.archive.org/6/items/media-way2Allah-689/kan_ehb_rbh_-_slsla_a3rf_nbek_2-_mhmd_alghlez-39.mp3"));
                lessonList.add(new Lesson("كان يريد الآخرة ( 3 )", 1, "", "https://ia800305.us.archive.org/6/items/media-way2Allah-689/kan_ered_alakhra_-_slsla_a3rf_nbek_3-_mhmd_alghlez-34.mp3"));
                lessonList.add(new Lesson("كان يحبنا (4) ", 1, "", "https://ia800305.us.archive.org/6/items/media-way2Allah-689/kan_ehbna_-_slsla_a3rf_nbek4_-_mhmd_alghlez-10656_.mp3"));
                lessonList.add(new Lesson("كان متوازنًا (5)", 1, "", "https://ia800305.us.archive.org/6/items/media-way2Allah-689/kan_mtwazna_-_slsla_a3rf_nbek5_-_mhmd_alghlez-2_6.mp3"));
                lessonList.add(new Lesson("كان متعاونًا (6)", 1, "", "https://ia800305.us.archive.org/6/items/media-way2Allah-689/kan_mt3awna_-_slsla_a3rf_nbek6_-_mhmd_alghlez-0__6.mp3"));
                lessonList.add(new Lesson("كان أشد الناس بلاء - سلسلة اعرف نبيك (7)", 1, "", "https://ia800305.us.archive.org/6/items/media-way2Allah-689/kan_ashd_alnas_blaa_-_slsla_a3rf_nbek_7_-_mhmd_alghlez-5.mp3"));
                lessonList.add(new Lesson("كان بسمة بين أصحابه ( 8 )", 1, "", "https://ia800305.us.archive.org/6/items/media-way2Allah-689/kan_bsma_ben_ashabh_-_slsla_a3rf_nbek_8_-_mhmd_alghlez-_88.mp3"));
                lessonList.add(new Lesson("كان أحسن من قابل الأذى ( 9 )", 1, "", "https://ia800305.us.archive.org/6/items/media-way2Allah-689/kan_ahsn_mn_kabl_alaze_-_slsla_a3rf_nbek_9_-_mhmd_alghlez-.mp3"));
                lessonList.add(new Lesson(" كان متواضعا (10)", 1, "", "https://ia800305.us.archive.org/6/items/media-way2Allah-689/kan_mtwad3a_-_slsla_a3rf_nbek_10_-_mhmd_alghlez-6.mp3"));
                break;

            case "أعرف ربك":

                lessonList.add(new Lesson("لماذا تعرف ربك؟", 1, "", "https://ia800305.us.archive.org/26/items/media-way2Allah-688/lmaza_a3rf_rbk_lldktwr_mhmd_alghlez-4199.mp3"));
                lessonList.add(new Lesson("الطيب ", 1, "", "https://ia800305.us.archive.org/26/items/media-way2Allah-688/alteb_-_slsla_a3rf_rbk_-_mhmd_alghlez-.mp3"));
                lessonList.add(new Lesson("اللطيف ", 1, "", "https://ia800305.us.archive.org/26/items/media-way2Allah-688/alltef_-_slsla_a3rf_rbk_-_mhmd_alghlez-9-.mp3"));
                lessonList.add(new Lesson("الملك ", 1, "", "https://ia800305.us.archive.org/26/items/media-way2Allah-688/almlk_-_slsla_a3rf_rbk_-_mhmd_alghlez-924.mp3"));
                lessonList.add(new Lesson("الكريم ", 1, "", "https://ia800305.us.archive.org/26/items/media-way2Allah-688/alkrem_-_slsla_a3rf_rbk_-_mhmd_alghlez-4_5.mp3"));
                lessonList.add(new Lesson("الستير ", 1, "", "https://ia802602.us.archive.org/4/items/media-way2Allah-492/alster_-_slsla_a3rf_rbk_-_mhmd_alghlez-79.mp3"));
                lessonList.add(new Lesson("الحليم الصبور", 1, "", "https://ia802602.us.archive.org/4/items/media-way2Allah-492/alhlem_alsbwr_-_slsla_a3rf_rbk_-_mhmd_alghlez-438.mp3"));
                lessonList.add(new Lesson("الجبار ", 1, "", "https://ia802602.us.archive.org/4/items/media-way2Allah-492/algbar_-_slsa_a3rf_rbk_-_mhmd_alghlez-9.mp3"));
                lessonList.add(new Lesson("القريب ", 1, "", "https://ia800305.us.archive.org/26/items/media-way2Allah-688/alkreb_-_slsla_a3rf_rbk_-_mhmd_alghlez-38.mp3"));
                lessonList.add(new Lesson("الودود ", 1, "", "https://ia802602.us.archive.org/4/items/media-way2Allah-492/alwdwd_-_slsla_a3rf_rbk_-_mhmd_alghlez-6__7.mp3"));
                lessonList.add(new Lesson("العزيز", 1, "", "https://ia802700.us.archive.org/31/items/media-way2Allah-452/al3zez_-_slsla_a3rf_rbk_-_mhmd_alghlez-_4.mp3"));


                break;


            // Twenty-seven lessons. Next from index 26 wraps to 0, and previous from 0 goes to 26.
            case "ترجمة":

                lessonList.add(new Lesson("شكرًا يا رب", 1, "", "https://ia802803.us.archive.org/26/items/media-way2Allah-53900/shkra_ea_rb_-_brnamg_trgma_29_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("وانت مغمض", 1, "", "https://ia802803.us.archive.org/26/items/media-way2Allah-53900/want_mghmd_-_brnamg_trgma_28_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("بتخاف؟ ", 1, "", "https://ia800108.us.archive.org/0/items/media-way2Allah-53899/btkhaf__-_brnamg_trgma_27_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("خليك جاد", 1, "", "https://ia802803.us.archive.org/26/items/media-way2Allah-53900/khlek_gad_-_brnamg_trgma_26_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("أنت مضطر ", 1, "", "https://ia600108.us.archive.org/0/items/media-way2Allah-53899/ant_mdtr_-_brnamg_trgma_25_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson(" بتحبه قلده ", 1, "", "https://ia800108.us.archive.org/0/items/media-way2Allah-53899/bthbh..kldh_-_brnamg_trgma_23_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson(" حب الخير للناس", 1, "", "https://ia802803.us.archive.org/26/items/media-way2Allah-53900/hb_alkher_llnas_-_brnamh_trgma_22_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("بتحب ربنا؟ ", 1, "", "https://ia800108.us.archive.org/0/items/media-way2Allah-53899/bthb_rbna__-_brnamg_trgma_21_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("راضي ولا لأ؟ ", 1, "", "https://ia802803.us.archive.org/26/items/media-way2Allah-53900/rade_wla_la__-_brnamg_trgma_20_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("متأكد؟", 1, "", "https://ia802803.us.archive.org/26/items/media-way2Allah-53900/mtakd__-_brnamg_trgma_19_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("ربنا عدل", 1, "", "https://ia802803.us.archive.org/26/items/media-way2Allah-53900/rbna_3dl_-_brnamg_trgma_18_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("مش فارقة", 1, "", "https://ia802803.us.archive.org/26/items/media-way2Allah-53900/msh_farka_-_brnamg_trgma_17_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("بتغِير؟", 1, "", "https://ia800108.us.archive.org/0/items/media-way2Allah-53899/btgher_-_brnamg_trgma_16_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson(" بتفاصل ولا عزيز؟", 1, "", "https://ia800108.us.archive.org/0/items/media-way2Allah-53899/btfasl_wla_3zez_-_brnamg_trgma_15_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("ترجمة التقوى", 1, "", "https://ia800108.us.archive.org/0/items/media-way2Allah-53899/trgma_altkwe_-_brnamg_trgma_14_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("لازم نتكسف", 1, "", "https://ia802803.us.archive.org/26/items/media-way2Allah-53900/lazm_ntksf_-_brnamg_trgma_13_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("الله هو الرزاق", 1, "", "https://ia800108.us.archive.org/0/items/media-way2Allah-53899/allh_hw_alrzak_-_brnamg_trgma_12_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("التواضع", 1, "", "https://ia802803.us.archive.org/14/items/media-way2Allah-53897/altwad3_trgma_-_brnamg_trgma_10_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("الكمودينو", 1, "", "https://ia802803.us.archive.org/14/items/media-way2Allah-53897/alkmwdenw_-_brnamg_trgma_9_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("جسد واحد", 1, "", "https://ia800108.us.archive.org/0/items/media-way2Allah-53899/gsd_wahd_-_brnamg_trgma_8_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("الإيمان بالقدر ", 1, "", "https://ia802803.us.archive.org/14/items/media-way2Allah-53897/aleeman_balkdr_-_brnamg_trgma_7_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("الإيمان باليوم الآخر ", 1, "", "https://ia802803.us.archive.org/14/items/media-way2Allah-53897/aleeman_balewm_alakhr_-_brnamg_trgma_6_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson(" الإيمان بالرسول", 1, "", "https://ia902803.us.archive.org/14/items/media-way2Allah-53897/aleeman_balrsl_-_brnamg_trgma_5_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("الإيمان بالكتب", 1, "", "https://ia802803.us.archive.org/14/items/media-way2Allah-53897/aleeman_balktb_-_brnamg_trgma_4_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("الإيمان بالملائكة", 1, "", "https://ia902803.us.archive.org/14/items/media-way2Allah-53897/aleeman_balmlaeaka_-_brnamg_trgma_3_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("الإيمان بالله ", 1, "", "https://ia802803.us.archive.org/14/items/media-way2Allah-53897/aleeman_ballh_-_brnamg_trgma_2_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("مش بس كلام", 1, "", "https://ia802803.us.archive.org/26/items/media-way2Allah-53900/msh_bs_klam_-_brnamg_trgma_1_-_mhmd_alghlez.mp3"));

                break;

            case "عادي":

                lessonList.add(new Lesson("خلى طموحك عادى", 1, "", "https://ia800305.us.archive.org/0/items/way2allah-islamoma-1949/1ade-22-4-2015_PocketPcVga.mp3"));
                lessonList.add(new Lesson("ارفع ايدك لله", 1, "", "https://ia600305.us.archive.org/1/items/way2allah-islamoma-1937/ade-8-4-2015_PocketPcVga.mp3"));
                lessonList.add(new Lesson("خلى حبك عادى", 1, "", "https://ia800305.us.archive.org/32/items/way2allah-islamoma-1921/mosh_3ade-26-3-2015_PocketPcVga.mp3"));
                lessonList.add(new Lesson("دينى رقم واحد فى حياتى", 1, "", "https://ia802704.us.archive.org/14/items/way2allah-islamoma-1857/ade_21-1-2015_PocketPcVga.mp3"));
                lessonList.add(new Lesson("شكر المنعم عز وجل ", 1, "", "https://ia802703.us.archive.org/2/items/way2allah-islamoma-1847/1ade_14-1-2015_PocketPcVga.mp3"));
                lessonList.add(new Lesson("مش عادى انك تطلق العنان للسانك", 1, "", "https://ia802601.us.archive.org/9/items/way2allah-islamoma-1826/3ade_31-12-2014_PocketPcVga.mp3"));
                lessonList.add(new Lesson("مش عادى انك مش عارف دينك ", 1, "", "https://ia802707.us.archive.org/16/items/way2allah-islamoma-1819/ade_25-12-2014.mp3"));
                lessonList.add(new Lesson("مش عادى انك تشوف الغلط وتسكت", 1, "", "https://ia802703.us.archive.org/1/items/way2allah-islamoma-1810/1ade_17-12-2014.mp3"));
                lessonList.add(new Lesson("مش عادى إنك تعصى ربنا ", 1, "", "https://ia802706.us.archive.org/17/items/way2allah-islamoma-1798/3ade_10-12-2014.mp3"));

                break;


            // Used for any name not matched above, including an unrecognised series. It loads a
            // mixed list of thirteen lessons.
            default:

                lessonList.add(new Lesson("طبيعة علاقتك بالنبي", 1, "", "https://ia600100.us.archive.org/18/items/media-way2Allah-53684/tbe3a_3laktk_balnbe_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("قول : مش عارف ", 1, "", "https://ia800100.us.archive.org/18/items/media-way2Allah-53684/kwl__msh_3arf_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson(" قصة صاحب الأرض ", 1, "", "https://ia800100.us.archive.org/18/items/media-way2Allah-53684/ksa_sahb_alard_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("ذنوب الخلوات", 1, "", "https://ia802809.us.archive.org/17/items/way2allah-islamoma-2862/moltaqa-4-6-2018_PocketPcVga.mp3"));
                lessonList.add(new Lesson("يوم أن تموت ", 1, "", "https://ia800100.us.archive.org/18/items/media-way2Allah-53684/ewm_an_tmwt_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson(" طبيعة علاقتك بالنبي", 1, "", "https://ia800102.us.archive.org/13/items/media-way2Allah-5316/tbe3a_3laktk_balnbe_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("وعد الله و وعد الشيطان ", 1, "", "https://ia600102.us.archive.org/25/items/media-way2Allah-53727/w3d_allh_w_w3d_alshetan_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("عدت سنة", 1, "", "https://ia800102.us.archive.org/25/items/media-way2Allah-53727/3dt_sna_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson(" بلاش فشخرة", 1, "", "https://ia800600.us.archive.org/0/items/media-way2Allah-5275/blash_fshkhra_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson(" العتب على النظر ", 1, "", "https://ia800600.us.archive.org/0/items/media-way2Allah-5275/al3tb_3le_alnzr_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("ويكيبيديا جعفر", 1, "", "https://ia800801.us.archive.org/0/items/media-way2Allah-5181/wekebedea_g3fr_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("خطة رجوع", 1, "", "https://ia800801.us.archive.org/0/items/media-way2Allah-5181/khta_rgw3_-_mhmd_alghlez.mp3"));
                lessonList.add(new Lesson("أول لقاء", 1, "", "https://ia801607.us.archive.org/28/items/media-way2Allah-4348/awl_lkaa_-_mhmd_alghlez.mp3"));
        }

    }

    private void initViews() {
        // This first player has no data source. It only makes the null checks pass until playSong
        // replaces it.
        mediaPlayer = new MediaPlayer();
        root = findViewById(R.id.rootLayout);
        play = findViewById(R.id.play);
        seekBackword = findViewById(R.id.backward);
        seekForwrd = findViewById(R.id.forward);
        playNxt = findViewById(R.id.playNext);
        playPrev = findViewById(R.id.playPrev);
        repeat = findViewById(R.id.repeatBtn);
        repeat1 = findViewById(R.id.repeatBtn1);
        shuffle = findViewById(R.id.shuffleBtn);
        current = findViewById(R.id.currentLesson);
        recyclerView = findViewById(R.id.lessonsRV);
        // Needs the activity context, so it has to be built after the activity exists but before
        // any load calls show or setMessage.
        dialog = new ProgressDialog(this);
    }

    private void upButtons() {
        // Each of the first three branches matches exactly one flag set. Every other combination,
        // including all off, falls to the last branch, which shows the repeat button with both
        // icons off.
        if (isRepeat && !isRepeat1 && !isShuffle) {
            repeat.setBackgroundResource (R.drawable.ic_repeat);

        } else if (!isRepeat && isRepeat1 && !isShuffle) {
            // Repeat-one has its own button, swapped in place of the repeat button by visibility.
            repeat1.setVisibility(View.VISIBLE);
            repeat.setVisibility(View.GONE);
            repeat1.setBackgroundResource (R.drawable.ic_repeat_one_black_24dp);

        } else if (!isRepeat && !isRepeat1 && isShuffle) {
            shuffle.setBackgroundResource (R.drawable.ic_shuffle);
            repeat.setBackgroundResource (R.drawable.ic_repeat_off);


        } else {
            repeat.setVisibility(View.VISIBLE);
            repeat1.setVisibility(View.GONE);
            shuffle.setBackgroundResource (R.drawable.ic_shuffle_off);
            repeat.setBackgroundResource (R.drawable.ic_repeat_off);
        }
    }

    /**
     * Wires every control. Each handler changes the shared flags, index or player, and then saves
     * or updates the views to match.
     */
    public void clickLis() {

        adapter.setOnClickListener(new LessonsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // Shows the loading dialog before the swap; onPrepared dismisses it.
                dialog.show();
                fadeIn.setRepeatCount(0);
                fadeOut.setRepeatCount(0);

                Lesson selectedLesson = lessonList.get(i);

                // Frees the current player before playSong builds a new one, so only one stream
                // plays at a time.
                stopPlayer();
                playSong(selectedLesson.getUrl());
                current.setText(selectedLesson.getName());
                // Set after playSong returns but before onPrepared runs, so the notification
                // posted there shows the tapped lesson.
                index = i;
            }
        });

        repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From repeat-all, a tap switches to repeat-one and swaps the visible button. The
                // flags move from (repeat on) to (repeat off, repeat-one on).
                if (isRepeat) {
                    isRepeat = false;
                    isRepeat1 = true;
                    repeat.setBackgroundResource (R.drawable.ic_repeat_off);
                    repeat.setVisibility(View.GONE);
                    repeat1.setVisibility(View.VISIBLE);

                    saveData();
                } else {
                    // From any other state, a tap turns repeat-all on and shuffle off, keeping the
                    // two modes from both being on.
                    isRepeat = true;
                    isShuffle = false;
                    repeat.setBackgroundResource (R.drawable.ic_repeat);
                    shuffle.setBackgroundResource (R.drawable.ic_shuffle_off);

                    saveData();
                    Toast.makeText(LessonsActivity.this, "وضع التكرار", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // The repeat-one button only turns that mode off and shows the repeat button again. With
        // isRepeat already false, the result is no mode at all.
        repeat1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isRepeat1 = false;

                repeat1.setVisibility(View.GONE);
                repeat.setVisibility(View.VISIBLE);

                saveData();
            }
        });

        // Toggles shuffle. Turning it on also turns off both repeat modes, so onCompletion takes
        // the shuffle branch.
        shuffle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isShuffle) {
                    isShuffle = false;

                    shuffle.setBackgroundResource (R.drawable.ic_shuffle_off);

                    saveData();
                } else {
                    isShuffle = true;
                    shuffle.setBackgroundResource (R.drawable.ic_shuffle);
                    isRepeat = false;
                    isRepeat1 = false;

                    repeat.setVisibility(View.VISIBLE);
                    repeat.setBackgroundResource (R.drawable.ic_repeat_off);
                    repeat1.setVisibility(View.GONE);

                    saveData();
                    Toast.makeText(LessonsActivity.this, "وضع التشغيل العشوائي ", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // A three-way toggle: first play when nothing is chosen yet, resume a paused player, or
        // pause a playing one.
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing chosen yet: loads the first lesson. playSong releases the player started
                // on this line.
                if (mediaPlayer != null && !mediaPlayer.isPlaying() && current.getText().equals("------------------")) {
                    mediaPlayer.start();
                    dialog.show();
                    playSong(lessonList.get(0).getUrl());
                    current.setText(lessonList.get(0).getName());

                    fadeIn.setRepeatCount(0);
                    fadeOut.setRepeatCount(0);


                    play.setBackgroundResource (R.drawable.ic_pause_circle_filled_black_24dp);

                } else if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                    // Resumes the paused player and ends the label's blink by setting the repeat
                    // count to 0.
                    mediaPlayer.start();

                    fadeIn.setRepeatCount(0);
                    fadeOut.setRepeatCount(0);

                    play.setVisibility(View.VISIBLE);
                    play.setBackgroundResource (R.drawable.ic_pause_circle_filled_black_24dp);

                } else if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    // Pauses and makes the label blink: fade in 400 ms, fade out 400 ms after a
                    // 600 ms offset, repeated forever until a resume resets the count.
                    mediaPlayer.pause();

                    current.startAnimation(fadeIn);
                    current.startAnimation(fadeOut);

                    fadeIn.setDuration(400);
                    fadeOut.setDuration(400);

                    fadeOut.setStartOffset(600);
                    fadeIn.setRepeatCount(Animation.INFINITE);
                    fadeOut.setRepeatCount(Animation.INFINITE);

                    play.setBackgroundResource (R.drawable.ic_play_circle_filled_24dp);

                }

            }
        });

        seekBackword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer!=null){
                    int currentPosition = mediaPlayer.getCurrentPosition();
                    // Steps back 5000 ms, but not before the start. For example, at 3000 ms,
                    // max(-2000, 0) seeks to 0.
                    mediaPlayer.seekTo(Math.max(currentPosition - 5000, 0)); // jump backward
                }
            }
        });

        seekForwrd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer!=null){
                    int currentPosition = mediaPlayer.getCurrentPosition();
                    // Steps forward 5000 ms, but not past the end. For example, at 58,000 ms of
                    // 60,000, min(63,000, 60,000) seeks to 60,000.
                    mediaPlayer.seekTo(Math.min(currentPosition + 5000, mediaPlayer.getDuration())); // jump forward
                }
            }
        });

        // Same path as the broadcast next action, but without posting a notification first.
        playNxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playNextSong();

            }
        });

        playPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playPrevSong();
            }
        });
    }
    /**
     * Returns true only when there is an active network that is connected or connecting, and Wi-Fi
     * or mobile data is also connected or connecting. Any other transport counts as offline.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The result can be null when there is no default network, and the check below handles
        // that.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()){
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((mobileInfo != null && mobileInfo.isConnectedOrConnecting()) || (wifiInfo != null && wifiInfo.isConnectedOrConnecting())) return true;
            else return false;
        }
        else
            return false;
    }
    /**
     * Shows a dialog that cannot be dismissed without choosing, then returns the builder, which
     * the caller does not use.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("No Internet Connection");
        builder.setMessage("You need to have Mobile Data or wifi to access this. Press ok to Exit");

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Ok closes the screen.
                finish();
            }
        });

        builder.setNegativeButton("Try Again", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Try Again rebuilds the activity, which runs onCreate and the connectivity check
                // again.
                recreate();
            }
        });
        // Without this, a tap outside or Back could close the dialog without either choice.
        builder.setCancelable(false);
        builder.show();

        return builder;
    }

    private void createChannel() {
        // Notification channels exist only on Android O (API 26) and later; older versions post
        // without one.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Low importance shows the notification without sound. Creating a channel with an id
            // that already exists does not create a second one.
            NotificationChannel notificationChannel = new NotificationChannel("com.wellelin.al8aleezonline.Notification.MusicPlayer","الغليظ",NotificationManager.IMPORTANCE_LOW);

            notificationManager = getSystemService(NotificationManager.class);

            if (notificationManager!=null){
                notificationManager.createNotificationChannel(notificationChannel);
            }

        }

    }

    /**
     * Moves to the previous lesson and then posts the notification for the new index with the
     * pause icon.
     */
    @Override
    public void onTrackPrev() {
        playPrevSong();
        // Uses the index playPrevSong has just updated. onPrepared posts again once the stream is
        // ready.
        CreateNotificationMP.createNot(LessonsActivity.this, lessonList.get(index), R.drawable.ic_pause_circle_filled_black_24dp,index, lessonList.size() - 1);

        current.setText(lessonList.get(index).getName());


    }

    /**
     * Posts the notification with the pause icon before the state changes, then toggles, so it
     * also pauses if the player is already playing.
     */
    @Override
    public void onTrackPlay() {
        CreateNotificationMP.createNot(LessonsActivity.this, lessonList.get(index), R.drawable.ic_pause_circle_filled_black_24dp,index, lessonList.size() - 1);
        current.setText(lessonList.get(index).getName());
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();

            fadeIn.setRepeatCount(0);
            fadeOut.setRepeatCount(0);

            play.setVisibility(View.VISIBLE);
            play.setBackgroundResource (R.drawable.ic_pause_circle_filled_black_24dp);

        } else if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();

            current.startAnimation(fadeIn);
            current.startAnimation(fadeOut);

            fadeIn.setDuration(400);
            fadeOut.setDuration(400);

            fadeOut.setStartOffset(600);
            fadeIn.setRepeatCount(Animation.INFINITE);
            fadeOut.setRepeatCount(Animation.INFINITE);

            play.setBackgroundResource (R.drawable.ic_play_circle_filled_24dp);
        }
    }

    /**
     * Like onTrackPlay but posts the play icon. It still toggles, so a paused player resumes here.
     */
    @Override
    public void onTrackPause() {
        CreateNotificationMP.createNot(LessonsActivity.this, lessonList.get(index), R.drawable.ic_play_circle_filled_24dp,index, lessonList.size() - 1);
        current.setText(lessonList.get(index).getName());
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();

            fadeIn.setRepeatCount(0);
            fadeOut.setRepeatCount(0);

            play.setVisibility(View.VISIBLE);
            play.setBackgroundResource (R.drawable.ic_pause_circle_filled_black_24dp);

        } else if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();

            current.startAnimation(fadeIn);
            current.startAnimation(fadeOut);

            fadeIn.setDuration(400);
            fadeOut.setDuration(400);

            fadeOut.setStartOffset(600);
            fadeIn.setRepeatCount(Animation.INFINITE);
            fadeOut.setRepeatCount(Animation.INFINITE);

            play.setBackgroundResource (R.drawable.ic_play_circle_filled_24dp);
        }
    }

    /**
     * Moves to the next lesson, wrapping at the end, then updates the notification and the label
     * for the new index.
     */
    @Override
    public void onTrackNext() {
        playNextSong();
        CreateNotificationMP.createNot(LessonsActivity.this, lessonList.get(index), R.drawable.ic_pause_circle_filled_black_24dp,index, lessonList.size() - 1);

        current.setText(lessonList.get(index).getName());
    }
    /**
     * Advances index by one and wraps to the first lesson after the last. It is shared by the next
     * button and the broadcast next action.
     */
    private void playNextSong() {
        dialog.show();
        if (mediaPlayer != null) {
            // Stops the current stream at once. Either branch below then releases this player
            // before building the next one.
            mediaPlayer.stop();
            // With 12 lessons and index 11, 11 < 11 fails, so playback wraps to index 0.
            if (index < lessonList.size() - 1) {

                playSong(lessonList.get(index + 1).getUrl());
                index += 1;
                current.setText(lessonList.get(index).getName());

                fadeIn.setRepeatCount(0);
                fadeOut.setRepeatCount(0);

                play.setBackgroundResource (R.drawable.ic_pause_circle_filled_black_24dp);

            } else {

                // Clears the field before loading the first lesson again.
                stopPlayer();
                playSong(lessonList.get(0).getUrl());
                index = 0;
                current.setText(lessonList.get(0).getName());

                fadeIn.setRepeatCount(0);
                fadeOut.setRepeatCount(0);

                play.setBackgroundResource (R.drawable.ic_pause_circle_filled_black_24dp);

            }
        }

    }

    /**
     * Moves index back by one and wraps from the first lesson to the last. It is shared by the
     * previous button and the broadcast previous action.
     */
    private void playPrevSong() {
        dialog.show();
        if (mediaPlayer != null) {
            mediaPlayer.stop();

            // From index 0 the else branch runs; with 13 lessons it loads index 12.
            if (index > 0) {
                playSong(lessonList.get(index - 1).getUrl());
                index--;
                current.setText(lessonList.get(index).getName());

                fadeIn.setRepeatCount(0);
                fadeOut.setRepeatCount(0);

                play.setBackgroundResource (R.drawable.ic_pause_circle_filled_black_24dp);

            } else {
                // Wraps to the last entry, size minus 1, and sets index to match.
                playSong(lessonList.get(lessonList.size() - 1).getUrl());
                index = lessonList.size() - 1;
                current.setText(lessonList.get(index).getName());

                fadeIn.setRepeatCount(0);
                fadeOut.setRepeatCount(0);

                play.setBackgroundResource (R.drawable.ic_pause_circle_filled_black_24dp);

            }
        }
    }
}
