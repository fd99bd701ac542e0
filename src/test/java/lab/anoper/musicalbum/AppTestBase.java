/*
 * Base for the app's Robolectric tests. Before each test it sets up the phone and writes three
 * small PNGs in two folders plus a short WAV to external storage. The helpers then walk the app as
 * a user would: startApp runs the splash screen, drains the main looper and builds the
 * MainActivity it started, and openPicker and openFactory each go one screen further. next checks
 * the class of the last started activity and builds it with that intent. click and clickInDialog
 * idle the looper after the click, so posted work has run before the test asserts.
 */
package lab.anoper.musicalbum;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;

import javax.imageio.ImageIO;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The phone with two photo folders and a song on its storage, and the app started on it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    final Application app = RuntimeEnvironment.getApplication();
    final File storage = Environment.getExternalStorageDirectory();

    @Before
    public void fillPhone() throws Exception {
        Phone.start();
        photo("DCIM/Camera/a.png");
        photo("DCIM/Camera/b.png");
        photo("Pictures/Trip/c.png");
        song("Music/song.wav");
    }

    File photo(String path) throws Exception {
        File file = new File(storage, path);
        file.getParentFile().mkdirs();
        // A blank 40 by 30 image: only a real, readable PNG file is needed, not its content.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    File song(String path) throws Exception {
        File file = new File(storage, path);
        file.getParentFile().mkdirs();
        // 8000 Hz, 16-bit, signed, little-endian, mono. The 16000 zero bytes are 8000 two-byte
        // frames, which is one second of silence.
        AudioFormat format = new AudioFormat(8000, 16, 1, true, false);
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[16000]), format, 8000),
                AudioFileFormat.Type.WAVE, file);
        return file;
    }

    /**
     * Runs every task that is due now on the main looper; delayed tasks stay queued until the
     * clock is advanced.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** MainActivity as the app reaches it: started from the launcher's SplashActivity. */
    MainActivity startApp() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        return next(MainActivity.class);
    }

    /** The activity that the app started last, started as Android would. */
    <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Fails the test if the app last started a different activity; if nothing was started, the
        // null intent throws NullPointerException.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    SelectActivity openPicker() {
        click(startApp(), R.id.ib_select);
        return next(SelectActivity.class);
    }

    /** FactoryActivity with a.png and b.png picked in the picker. */
    FactoryActivity openFactory() {
        SelectActivity select = openPicker();
        GridView grid = select.findViewById(R.id.gv);
        // The clicked view is passed as null, so this works only while the picker's item listener
        // does not use the view.
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        click(select, R.id.btn_ok);
        return next(FactoryActivity.class);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The dialog shown last, with the app's own layout in it. */
    static View dialog() {
        // Throws NullPointerException if no dialog has been shown yet; dialogShowing checks for
        // that case.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static boolean dialogShowing() {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    static void clickInDialog(int id) {
        dialog().findViewById(id).performClick();
        idle();
    }
}
