/*
 * A single Robolectric test that sets up the shadow media player before the activity exists, so
 * any player the activity creates while launching already has media info. The main looper is
 * drained before any view is read. The label and the list's laid-out rows are then printed, and
 * the whole decor view is drawn into a bitmap.
 */
package com.wellelin.al8aleezonline;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellelin.al8aleezonline.activity.LessonsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.FileOutputStream;

/**
 * The host's part, and no more: launches LessonsActivity with SELSELA_NAME from -Dseries, gives
 * Robolectric's MediaPlayer media info for any URL (in place of the lessons' audio, which this
 * machine can't fetch), prints the label and the rows, and saves the screen to target/screen.png.
 * Run: mvn -B -ntp test -Dtest=Start -Dseries="تخيل"
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        // Installed before buildActivity so that data sources set during launch find media info;
        // MediaInfo(60000, 50) gives every source a 60000 ms length and a 50 ms preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                return new ShadowMediaPlayer.MediaInfo(60000, 50);
            }
        });
        Intent intent = new Intent().putExtra("SELSELA_NAME", System.getProperty("series", ""));
        LessonsActivity activity = Robolectric.buildActivity(LessonsActivity.class, intent).setup().get();
        // Runs tasks already queued on the main looper, so work the activity posted during setup
        // has happened before the views are read.
        shadowOf(activity.getMainLooper()).idle();

        System.out.println("label: " + ((TextView) activity.findViewById(R.id.currentLesson)).getText());
        RecyclerView list = activity.findViewById(R.id.lessonsRV);
        // getChildCount counts only the rows currently laid out, which can be fewer than the
        // adapter's items.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("row " + i + ": " + ((TextView) list.getChildAt(i).findViewById(R.id.lessonName)).getText());
        }

        // With NATIVE graphics mode, draw produces real pixels; the bitmap takes the decor view's
        // laid-out size, which the Config qualifiers decide.
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist;
        // try-with-resources closes the stream even if compress throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screen.png");
    }
}
