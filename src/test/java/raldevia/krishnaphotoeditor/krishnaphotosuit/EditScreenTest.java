/*
 * Robolectric tests that drive the editing screen after a real pick of a generated photo. Each
 * test gets a fresh editor from openWithPhoto, which writes a 200x100 blue PNG and sends it
 * through LaunchApp.openEditor. Tests press tool buttons through click and feed touches through
 * touch. They then check panels, overlay, stickers, saving, sharing and trimming through the
 * editor's public fields. SharedData is static and carries the saved path from the editor to
 * Share_Activity, so the save test builds the share screen only after the click.
 */
package raldevia.krishnaphotoeditor.krishnaphotosuit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import javax.imageio.ImageIO;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import raldevia.krishnaphotoeditor.krishnaphotosuit.Activity.ImageEditActivity;
import raldevia.krishnaphotoeditor.krishnaphotosuit.Activity.Image_Edit_Activity2;
import raldevia.krishnaphotoeditor.krishnaphotosuit.Activity.Share_Activity;
import raldevia.krishnaphotoeditor.krishnaphotosuit.TextDemo.StickerView;
import unnamed.SharedData;

@RunWith(RobolectricTestRunner.class)
public class EditScreenTest {
    Image_Edit_Activity2 editor;

    @Before
    public void open() throws Exception {
        editor = openWithPhoto();
    }

    static Image_Edit_Activity2 openWithPhoto() throws Exception {
        // PNG is lossless, so the exact blue survives the round trip and the pixel check can
        // compare for equality.
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap b = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
            b.eraseColor(Color.BLUE);
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return LaunchApp.openEditor(photo);
    }

    static void click(Activity a, int id) {
        // performClick runs the view's click listener without any touch events; the id must exist
        // in the activity's layout.
        a.findViewById(id).performClick();
    }

    static void touch(View v, int action, float x, float y) {
        // downTime, eventTime and metaState are all 0. Dispatching through the view lets its
        // children hit-test the point as a real touch would.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void launcherShowsPickedPhotoAndCancelFinishes() {
        // Width 200 and the blue fill show the editor holds the picked photo as decoded.
        Bitmap shown = ((BitmapDrawable) editor.firstDoneImage.getDrawable()).getBitmap();
        assertEquals(200, shown.getWidth());
        assertEquals(Color.BLUE, shown.getPixel(10, 10));
        // A second launcher: its first started intent is the picker. A cancel with null data skips
        // the decode, yet finish still runs and nothing else is started.
        Activity launcher = Robolectric.buildActivity(ImageEditActivity.class).setup().get();
        shadowOf(launcher).receiveResult(shadowOf(launcher).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(launcher.isFinishing());
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void overlayListTogglesAndShowsOverlay() {
        click(editor, R.id.overlay_btn);
        assertEquals(View.VISIBLE, editor.overlayList.getVisibility());
        // Position 2 is the third OverlayItem, whose overlayId is o_3.
        editor.overlayList.performItemClick(null, 2, 2);
        assertEquals(R.drawable.o_3, shadowOf(editor.overlayImage.getDrawable()).getCreatedFromResId());
        // A second press on the same button hides the list again.
        click(editor, R.id.overlay_btn);
        assertEquals(View.GONE, editor.overlayList.getVisibility());
    }

    @Test
    public void opacityBarSetsOverlayAlpha() {
        click(editor, R.id.opacity_btn);
        assertEquals(View.VISIBLE, editor.seekLayout.getVisibility());
        // setProgress fires onProgressChanged with fromUser false, so the alpha updates from code
        // as well.
        editor.opacitySeekBar.setProgress(128);
        assertEquals(128, editor.overlayImage.getImageAlpha());
    }

    @Test
    public void stickersPlaceDragDeleteAndDeselect() {
        click(editor, R.id.sticker_btn);
        // Two stickers are placed; the second click's onEdit takes the first out of edit mode.
        // idle runs the main looper's posted work before the checks.
        editor.stickerList.performItemClick(null, 0, 0);
        editor.stickerList.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        StickerView first = (StickerView) editor.views.get(0), second = (StickerView) editor.views.get(1);
        assertFalse(first.inEdit);
        assertTrue(second.inEdit);
        // The down at (100, 50) hits the second sticker, the topmost child and already in edit, so
        // it only records lastX. The move to 130 drags it 30 right, to left 98, so it started at
        // 68.
        touch(editor.mainFrame, MotionEvent.ACTION_DOWN, 100, 50);
        touch(editor.mainFrame, MotionEvent.ACTION_MOVE, 130, 50);
        assertEquals(98, second.left, 0.1);
        // A down at left + 64, y 18 falls within CORNER of the second sticker's top-right corner,
        // so onDeleteClick removes it. The frame keeps 3 children: the first sticker and two other
        // views.
        touch(editor.mainFrame, MotionEvent.ACTION_DOWN, 98 + 64, 18);
        assertEquals(1, editor.views.size());
        assertEquals(3, editor.mainFrame.getChildCount());
        // With the second sticker gone, the same point reaches the first one, which is not in
        // edit, so onEdit selects it.
        touch(editor.mainFrame, MotionEvent.ACTION_DOWN, 100, 50);
        assertTrue(first.inEdit);
        // A down and up at (5, 5) lie outside the sticker. After the looper idles, the first
        // sticker is checked to be out of edit mode.
        touch(editor.mainFrame, MotionEvent.ACTION_DOWN, 5, 5);
        touch(editor.mainFrame, MotionEvent.ACTION_UP, 5, 5);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.inEdit);
    }

    @Test
    public void saveWritesJpegAndOpensShare() throws Exception {
        click(editor, R.id.save_btn);
        File saved = new File(SharedData.savedPath);
        // The file must sit in external storage under SharedData.folderName and be named as eight
        // digits, an underscore, six digits and ".jpeg".
        assertEquals(new File(Environment.getExternalStorageDirectory(), SharedData.folderName), saved.getParentFile());
        assertTrue(saved.getName().matches("\\d{8}_\\d{6}\\.jpeg"));
        // JPEG is lossy, so the blue check at the photo's centre pixel (100, 50) allows a margin:
        // blue above 240, red below 15.
        int rgb = ImageIO.read(saved).getRGB(100, 50);
        assertTrue((rgb & 0xFF) > 240 && (rgb >> 16 & 0xFF) < 15);
        assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(Share_Activity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        // Share_Activity reads SharedData.savedPath left by the save, so it shows and shares the
        // same file.
        Share_Activity share = Robolectric.buildActivity(Share_Activity.class).setup().get();
        share.shareButton.performClick();
        // The chooser holds the send intent in EXTRA_INTENT, and that is what gets checked.
        Intent sent = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("image/jpeg", sent.getType());
        assertEquals(Uri.fromFile(saved), sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void saveThatCannotWriteStaysOnEditor() throws Exception {
        // A plain file where the save folder should be makes the save fail, so the editor shows
        // the failure toast and starts nothing.
        new File(Environment.getExternalStorageDirectory(), SharedData.folderName).createNewFile();
        click(editor, R.id.save_btn);
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void trimTransparentCropsInclusiveOrNull() {
        Bitmap b = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        // A bitmap with no non-transparent pixel makes trimTransparent return null.
        assertNull(editor.trimTransparent(b));
        // Bounds are inclusive: x from 5 to 9 gives width 5, y from 3 to 4 gives height 2, and
        // pixel (9, 4) lands at (4, 1).
        b.setPixel(5, 3, Color.RED);
        b.setPixel(9, 4, Color.RED);
        Bitmap t = editor.trimTransparent(b);
        assertEquals(5, t.getWidth());
        assertEquals(2, t.getHeight());
        assertEquals(Color.RED, t.getPixel(4, 1));
    }

    @Test
    public void eachToolHidesTheOtherPanels() {
        // Each tool button hides the panels of the others. Overlay then sticker leaves only the
        // sticker list shown. Opacity hides the sticker list, overlay hides the seek layout, and
        // text hides the overlay list.
        click(editor, R.id.overlay_btn);
        click(editor, R.id.sticker_btn);
        assertEquals(View.GONE, editor.overlayList.getVisibility());
        assertEquals(View.VISIBLE, editor.stickerList.getVisibility());
        click(editor, R.id.opacity_btn);
        assertEquals(View.GONE, editor.stickerList.getVisibility());
        click(editor, R.id.overlay_btn);
        assertEquals(View.GONE, editor.seekLayout.getVisibility());
        click(editor, R.id.text_btn);
        assertEquals(View.GONE, editor.overlayList.getVisibility());
    }
}
