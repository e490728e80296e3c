/*
 * Robolectric tests of the text dialog that the edit screen opens from its text button. Before
 * each test the editor comes from EditScreenTest.openWithPhoto, text_btn is clicked and
 * editor.textDialog is kept. The tests then drive the dialog through three helpers. click presses
 * a view in the dialog and drains the main looper. type sets the edit text and presses done.
 * pickRed opens a colour picker and chooses the dot at the wheel's outer edge, angle zero.
 * Assertions read the editor's public fields: textView, the layers, the three controls and views.
 */
package raldevia.krishnaphotoeditor.krishnaphotosuit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import raldevia.krishnaphotoeditor.krishnaphotosuit.Activity.Image_Edit_Activity2;
import raldevia.krishnaphotoeditor.krishnaphotosuit.TextDemo.StickerView;

@RunWith(RobolectricTestRunner.class)
public class TextDialogTest {
    Image_Edit_Activity2 editor;
    Dialog dialog;

    @Before
    public void open() throws Exception {
        editor = EditScreenTest.openWithPhoto();
        editor.findViewById(R.id.text_btn).performClick();
        // textDialog is read only after the click, once the button has had its chance to show the
        // dialog.
        dialog = editor.textDialog;
    }

    void click(int id) {
        dialog.findViewById(id).performClick();
        // Clicks can post work to the main looper, as dialogs and spinners do; idle runs all of it
        // so the asserts see the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void type(String text) {
        editor.editText.setText(text);
        // Done is pressed with whatever the edit text holds, so an empty string takes the error
        // path.
        click(R.id.ed_done);
    }

    // Opens a colour wheel, touches its right edge (hue 0, full saturation) and presses ok.
    void pickRed(int button) {
        click(button);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The custom frame holds the layout that ColorPickerBuilder built, and the wheel is that
        // layout's first child.
        View wheel = ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0)).getChildAt(0);
        // With the stub wheel, a 200 px view and density 10 give step 10, dx 99 and dy 0. The ring
        // rounds to 10 and clamps to 9, which is saturation 9 / 9 = 1, and atan2 gives hue 0.
        // downTime, eventTime and metaState are all 0.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, wheel.getWidth() - 1, wheel.getHeight() / 2f, 0));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void doneShowsTypedTextOrAsksForIt() {
        type("");
        // An empty entry is not applied; this message is put on the edit text as its error.
        assertEquals("Please Enter Text", editor.editText.getError().toString());
        type("Hello World");
        assertEquals("Hello World", editor.textView.getText().toString());
        // Done swaps the panels: the data layer shows and the edit layer is gone.
        assertEquals(View.VISIBLE, editor.dataLayer.getVisibility());
        assertEquals(View.GONE, editor.editLayer.getVisibility());
    }

    @Test
    public void colourButtonsNeedText() {
        click(R.id.colorpic);
        click(R.id.text_back_color);
        assertEquals("Text Is Not Found, Please Insert Text First.", ShadowToast.getTextOfLatestToast());
        // Each button shows one toast, so the count is 2. Neither button opened a picker, so the
        // text dialog is still the latest dialog.
        assertEquals(2, ShadowToast.shownToastCount());
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void wheelColoursText() {
        type("Hi");
        pickRed(R.id.colorpic);
        assertEquals(Color.RED, editor.textView.getCurrentTextColor());
    }

    @Test
    public void wheelColoursBackground() {
        type("Hi");
        pickRed(R.id.text_back_color);
        assertEquals(Color.RED, ((ColorDrawable) editor.textView.getBackground()).getColor());
    }

    @Test
    public void textureFontSizeAndShaderStyleText() {
        type("Hi");
        // Item 0 of the texture list, with a null view and id 0, is enough to reach the click
        // listener; a texture paints the text through a BitmapShader.
        editor.textureList.performItemClick(null, 0, 0);
        assertTrue(editor.textView.getPaint().getShader() instanceof BitmapShader);
        editor.fontSpinner.setSelection(3);
        // setSelection delivers onItemSelected through the looper, so it must idle before the
        // typeface is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(editor.fonts.get(3), editor.textView.getTypeface());
        editor.sizeSeekBar.setProgress(50);
        // getTextSize is in pixels, so progress 50 must end as 50 px; the 0.1 delta allows for
        // float rounding.
        assertEquals(50, editor.textView.getTextSize(), 0.1);
        click(R.id.btn);
        // The gradient button replaces the texture shader set earlier.
        assertTrue(editor.textView.getPaint().getShader() instanceof LinearGradient);
    }

    @Test
    public void eachRadioShowsItsControlAlone() {
        int[] radios = {R.id.rb_texture, R.id.rb_font, R.id.rb_size};
        View[] controls = {editor.textureList, editor.fontSpinner, editor.sizeSeekBar};
        // radios[r] and controls[r] pair by index; after each check, only the paired control may
        // be visible.
        for (int r = 2; r >= 0; r--) {
            editor.radioGroup.check(radios[r]);
            for (int c = 0; c < 3; c++) {
                assertEquals(c == r ? View.VISIBLE : View.GONE, controls[c].getVisibility());
            }
        }
    }

    @Test
    public void closeAddsTextSticker() {
        type("Hi");
        click(R.id.dailog_close);
        // Close dismisses the dialog and adds exactly one StickerView to views, placed in
        // mainFrame and left in edit mode.
        assertFalse(dialog.isShowing());
        assertEquals(1, editor.views.size());
        StickerView sticker = (StickerView) editor.views.get(0);
        assertSame(editor.mainFrame, sticker.getParent());
        assertTrue(sticker.inEdit);
        // The sticker's bitmap must be narrower than textLayer, so it is smaller than the whole
        // layer.
        assertTrue(sticker.bitmap.getWidth() < editor.textLayer.getWidth());
    }
}
