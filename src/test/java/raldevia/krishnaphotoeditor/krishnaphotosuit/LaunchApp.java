/*
 * Runs the real app flow under Robolectric and saves a picture of the editing screen. openEditor
 * resolves the launcher from the package's launch intent rather than naming it, answers the picker
 * the launcher starts, builds the editor from the next intent and advances the main looper. shot
 * renders any activity's window to a PNG. EditScreenTest reuses openEditor for every test.
 */
package raldevia.krishnaphotoeditor.krishnaphotosuit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import raldevia.krishnaphotoeditor.krishnaphotosuit.Activity.Image_Edit_Activity2;

/** The start, not a unit test (surefire's patterns skip it): mvn -q test -Dtest=LaunchApp -Dphoto=FILE [-Dshot=FILE.png] */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    /** Starts the launcher, answers its picker with the photo and builds the editing screen it opens. */
    public static Image_Edit_Activity2 openEditor(File photo) throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        // The class name comes from the manifest's launch entry; asSubclass throws
        // ClassCastException if it is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ShadowActivity launcher = shadowOf(Robolectric.buildActivity(cls, intent).setup().get());
        // The first started intent is the picker; RESULT_OK with a file URI sends the launcher
        // down its decode-and-start path.
        launcher.receiveResult(launcher.getNextStartedActivity(), Activity.RESULT_OK,
            new Intent().setData(Uri.fromFile(photo)));
        // The second started intent is the one for Image_Edit_Activity2, and building from it
        // hands that intent to the editor.
        Image_Edit_Activity2 editor = Robolectric.buildActivity(Image_Edit_Activity2.class,
            launcher.getNextStartedActivity()).setup().get();
        // idleFor advances the looper's clock by four seconds, so delayed posts due by then run
        // before the editor is returned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return editor;
    }

    public static File shot(Activity activity, String path) throws Exception {
        // Idling first lets pending layout and posted work finish before the window is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // createBitmap throws IllegalArgumentException if the decor view still has zero width or
        // height.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File(path).getAbsoluteFile();
        try (FileOutputStream o = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return out;
    }

    @Test
    public void launch() throws Exception {
        // The photo property is required: without it System.getProperty returns null and new File
        // throws NullPointerException.
        Image_Edit_Activity2 editor = openEditor(new File(System.getProperty("photo")).getAbsoluteFile());
        // shot defaults to target/screenshot.png relative to the working directory, and the
        // printed path is absolute.
        System.out.println("Editing screen saved to " + shot(editor, System.getProperty("shot", "target/screenshot.png")));
    }
}
