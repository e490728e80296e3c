/*
 * Lets the user finish an edited photo by placing overlays, changing opacity, adding picture
 * stickers and adding styled text, then saves the composed frame as a JPEG. onCreate binds the
 * views and starts loading an interstitial ad, and each tool button then routes through onClick,
 * which toggles that tool's panel and fills its list. Text is built in the inner TextDailog, which
 * writes straight into the activity's public fields, draws its text layer into a trimmed bitmap
 * and adds it to mainFrame as a StickerView. Save draws mainFrame into a bitmap, trims it, stores
 * it in SharedData.bitmap, writes it to external storage and opens Share_Activity.
 */
package raldevia.krishnaphotoeditor.krishnaphotosuit.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import raldevia.krishnaphotoeditor.krishnaphotosuit.Constant_pack.HorizontalListView;
import raldevia.krishnaphotoeditor.krishnaphotosuit.R;
import raldevia.krishnaphotoeditor.krishnaphotosuit.TextDemo.StickerView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import unnamed.AdManager;
import unnamed.AdRequest;
import unnamed.AppState;
import unnamed.ColorPickerBuilder;
import unnamed.ColorPickerOkListener;
import unnamed.DismissDialogTask;
import unnamed.DrawableUtils;
import unnamed.FontAdapter;
import unnamed.FontLoader;
import unnamed.FontSelectListener;
import unnamed.InterstitialLoadListener;
import unnamed.OverlayAdapter;
import unnamed.OverlayItem;
import unnamed.OverlayItemClickListener;
import unnamed.OpacityChangeListener;
import unnamed.PanelClickHandler;
import unnamed.PanelController;
import unnamed.RadioCheckListener;
import unnamed.SharedData;
import unnamed.SizeChangeListener;
import unnamed.StickerAdapter;
import unnamed.StickerItemClickListener;
import unnamed.StickerOperationListener;
import unnamed.TextColorListener;
import unnamed.TextShaderFactory;
import unnamed.TextureAdapter;
import unnamed.TextureItemClickListener;
import unnamed.BackColorListener;

public class Image_Edit_Activity2 extends AppCompatActivity implements View.OnClickListener {

    public EditText editText;
    public HorizontalListView stickerList;
    public ArrayList<Typeface> fonts;
    public FontAdapter fontAdapter;
    /**
     * Built during instance creation with this activity, so it exists before onCreate has bound
     * any views; every tool button and a tap on the main frame call its hideAll before changing
     * their own panel.
     */
    public PanelController controller = new PanelClickHandler(this);
    public String enteredText;
    public TextureAdapter textureAdapter;
    public ArrayList<String> textureNames;
    public LinearLayout editLayer, dataLayer;
    public TextView textView, doneButton, closeButton;
    public ImageView editTextButton, applyButton, previewImage, textBackColorButton, colorPickButton;
    public RadioGroup radioGroup;
    public HorizontalListView textureList;
    public Spinner fontSpinner;
    public FrameLayout textLayer;
    public SeekBar sizeSeekBar;
    /**
     * defaultSize is the starting value of the text size seek bar, whose maximum is 70. textWidth
     * and textHeight are read from the preview TextView only when the apply button is tapped, and
     * they size the shader created then.
     */
    public int textWidth, textHeight, defaultSize = 30;
    /**
     * Starting colour of both text colour pickers. Inside the pickers' ok callbacks, the name
     * selectedColor means the callback's parameter, not this field.
     */
    public int selectedColor = Color.WHITE;
    public Random random = new Random();
    public TextShaderFactory textEffect;
    public Shader textShader;
    /**
     * Text layer drawn and trimmed when the text dialog closes; it becomes the bitmap of a new
     * StickerView.
     */
    public Bitmap textBitmap;
    public Integer color;
    /**
     * Rebuilt from scratch each time the overlay panel is opened, pairing each t drawable with the
     * matching o drawable.
     */
    public ArrayList<OverlayItem> overlayItems;
    public LinearLayout overlayButton, opacityButton, saveButton, textButton, stickerButton;
    public SeekBar opacitySeekBar;
    public LinearLayout seekLayout;
    public HorizontalListView overlayList;
    public FrameLayout mainFrame;
    public ImageView overlayImage, firstDoneImage;
    public AdManager interstitialAd;
    public StickerAdapter stickerAdapter;
    public ArrayList<Integer> stickerIds;
    /**
     * The sticker currently in edit mode, so that adding a new text sticker can take the previous
     * one out of edit mode first.
     */
    public StickerView stickerView;
    /**
     * Every text sticker added to mainFrame, in the order added.
     */
    public ArrayList<View> views = new ArrayList<>();
    /**
     * Replaced by a new dialog on every tap of the text button.
     */
    public TextDailog textDialog;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.overlay_btn) {
            // Each tool button first takes every sticker out of edit mode, then hides the other
            // panels, so its own panel is the only one left open.
            controller.hideAll();
            seekLayout.setVisibility(View.GONE);
            stickerList.setVisibility(View.GONE);
            // A second tap on the overlay button closes the list; only opening it rebuilds the
            // items and the adapter.
            if (overlayList.getVisibility() == View.VISIBLE) {
                overlayList.setVisibility(View.GONE);
            } else {
                overlayList.setVisibility(View.VISIBLE);

                // A fresh list and adapter on each opening mean any earlier item state in the list
                // is not kept.
                overlayItems = new ArrayList<>();
                DrawableUtils.addOverlay(R.drawable.t1, R.drawable.o_1, overlayItems);
                DrawableUtils.addOverlay(R.drawable.t2, R.drawable.o_2, overlayItems);
                DrawableUtils.addOverlay(R.drawable.t3, R.drawable.o_3, overlayItems);
                DrawableUtils.addOverlay(R.drawable.t4, R.drawable.o_4, overlayItems);
                DrawableUtils.addOverlay(R.drawable.t5, R.drawable.o_5, overlayItems);
                DrawableUtils.addOverlay(R.drawable.t6, R.drawable.o_6, overlayItems);
                DrawableUtils.addOverlay(R.drawable.t7, R.drawable.o_7, overlayItems);
                DrawableUtils.addOverlay(R.drawable.t8, R.drawable.o_8, overlayItems);
                DrawableUtils.addOverlay(R.drawable.t9, R.drawable.o_9, overlayItems);
                DrawableUtils.addOverlay(R.drawable.t10, R.drawable.o_10, overlayItems);
                DrawableUtils.addOverlay(R.drawable.t11, R.drawable.o_11, overlayItems);
                DrawableUtils.addOverlay(R.drawable.t12, R.drawable.o_12, overlayItems);
                DrawableUtils.addOverlay(R.drawable.t13, R.drawable.o_13, overlayItems);
                DrawableUtils.addOverlay(R.drawable.t14, R.drawable.o_14, overlayItems);
                // The last pair is added with the OverlayItem constructor directly rather than
                // through DrawableUtils.
                overlayItems.add(new OverlayItem(R.drawable.t15, R.drawable.o_15));

                OverlayAdapter overlayAdapter = new OverlayAdapter(Image_Edit_Activity2.this, overlayItems);
                overlayList.setAdapter(overlayAdapter);
                // The click listener gets this activity, so it can reach the public fields such as
                // overlayImage.
                overlayList.setOnItemClickListener(new OverlayItemClickListener(Image_Edit_Activity2.this));
            }
        } else if (v.getId() == R.id.opacity_btn) {
            controller.hideAll();
            // Unlike the overlay and sticker buttons, opacity closes both lists through hideLists
            // and then toggles only the seek bar layout.
            hideLists();
            if (seekLayout.getVisibility() == View.VISIBLE) {
                seekLayout.setVisibility(View.GONE);
            } else {
                seekLayout.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.main_frm) {
            // A tap on the photo area itself only closes open panels and changes no visibility
            // here.
            controller.hideAll();
        } else if (v.getId() == R.id.save_btn) {
            // Panels and lists are hidden before drawing, so only the photo, overlay and stickers
            // end up in the saved image.
            controller.hideAll();
            hideLists();
            seekLayout.setVisibility(View.GONE);
            // The bitmap has the frame's current on-screen size, and ARGB_8888 keeps an alpha
            // channel so trimTransparent can find the transparent border.
            Bitmap bitmap = Bitmap.createBitmap(mainFrame.getWidth(), mainFrame.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            // draw renders the frame together with all its child views, which include the overlay
            // image and every sticker added to it.
            mainFrame.draw(c);
            // The trimmed result replaces SharedData.bitmap, the image this screen first showed,
            // so later screens read the finished picture.
            SharedData.bitmap = trimTransparent(bitmap);
            File sdCard = Environment.getExternalStorageDirectory();
            File dir = new File(sdCard.getAbsolutePath() + "/" + SharedData.folderName);
            dir.mkdirs();
            // The name is the current time down to the second, so two saves within the same second
            // map to the same file name.
            String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            File outFile = new File(dir, fileName + ".jpeg");
            String photoPath = "file://" + sdCard.getAbsolutePath() + "/" + SharedData.folderName + "/" + fileName + ".jpeg";
            // The plain path is stored before the write starts, so it is already set when the
            // write throws.
            SharedData.savedPath = sdCard.getAbsolutePath() + "/" + SharedData.folderName + "/" + fileName + ".jpeg";
            try {
                FileOutputStream fos = new FileOutputStream(outFile);
                // Quality 100 is the highest JPEG setting that compress accepts.
                SharedData.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                // The media scanner broadcast lets the gallery index the new file without waiting
                // for its own scan.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(photoPath))));

                Toast.makeText(getApplicationContext(), "Image Saved", Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_LONG).show();
                // On any failure the method stops here, so neither the share screen nor the ad is
                // shown.
                return;
            }
            startActivity(new Intent(Image_Edit_Activity2.this, Share_Activity.class));
            // The ad is shown only when it has finished loading; otherwise the user goes straight
            // on to sharing.
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.interstitial.show();
            }
        } else if (v.getId() == R.id.sticker_btn) {
            // The sticker button closes the seek bar and overlay list directly before calling
            // hideAll, then toggles its own list.
            seekLayout.setVisibility(View.GONE);
            overlayList.setVisibility(View.GONE);
            controller.hideAll();
            if (stickerList.getVisibility() == View.VISIBLE) {
                stickerList.setVisibility(View.GONE);
            } else {
                stickerList.setVisibility(View.VISIBLE);
                // Like the overlay list, the sticker id list and its adapter are rebuilt on each
                // opening.
                stickerIds = new ArrayList<>();
                DrawableUtils.addSticker(R.drawable.stt2, stickerIds);
                DrawableUtils.addSticker(R.drawable.stt3, stickerIds);
                DrawableUtils.addSticker(R.drawable.stt4, stickerIds);
                DrawableUtils.addSticker(R.drawable.stt5, stickerIds);
                DrawableUtils.addSticker(R.drawable.stt6, stickerIds);
                DrawableUtils.addSticker(R.drawable.stt7, stickerIds);
                DrawableUtils.addSticker(R.drawable.stt27, stickerIds);
                DrawableUtils.addSticker(R.drawable.stickk_9, stickerIds);
                DrawableUtils.addSticker(R.drawable.stickk_10, stickerIds);
                DrawableUtils.addSticker(R.drawable.stickk_11, stickerIds);
                DrawableUtils.addSticker(R.drawable.stickk_12, stickerIds);
                DrawableUtils.addSticker(R.drawable.stickk_13, stickerIds);
                DrawableUtils.addSticker(R.drawable.stickk_14, stickerIds);
                DrawableUtils.addSticker(R.drawable.stickk_15, stickerIds);
                DrawableUtils.addSticker(R.drawable.stickk_16, stickerIds);
                DrawableUtils.addSticker(R.drawable.stt25, stickerIds);
                // The last id goes straight into the list instead of through
                // DrawableUtils.addSticker.
                stickerIds.add(R.drawable.stt26);
                stickerAdapter = new StickerAdapter(this, stickerIds);
                stickerList.setAdapter(stickerAdapter);
                stickerList.setOnItemClickListener(new StickerItemClickListener(Image_Edit_Activity2.this));

            }
        } else if (v.getId() == R.id.text_btn) {
            controller.hideAll();
            hideLists();
            // A new dialog each time, so no earlier text, texture or colour choice carries over to
            // it.
            textDialog = new Image_Edit_Activity2.TextDailog(this);
            // A transparent window background makes only the custom layout visible, without the
            // default dialog frame.
            textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Touching outside closes the dialog without adding a sticker; only the close button
            // creates one.
            textDialog.setCanceledOnTouchOutside(true);
            textDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image__edit_2);

        interstitialAd = new AdManager(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setLoadListener(new InterstitialLoadListener(Image_Edit_Activity2.this));
        // The ad request starts first, giving it the most time to load before
        // the user reaches save.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.interstitial.loadAd(adRequest.request);
        // When showAds is set, a progress dialog that cannot be cancelled blocks the screen for
        // 4000 ms, and DismissDialogTask, which is given both this activity and the dialog, runs
        // after that delay.
        if (ImageEditActivity.showAds) {
            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage("Ads Loading...");
            dialog.setCancelable(false);
            dialog.show();
            Handler handler = new Handler();
            handler.postDelayed(new DismissDialogTask(this, dialog), 4000);
        }
        // Full screen mode hides the status bar, giving the editing frame more of the display.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        saveButton = findViewById(R.id.save_btn);
        saveButton.setOnClickListener(this);
        mainFrame = findViewById(R.id.main_frm);
        mainFrame.setOnClickListener(this);
        firstDoneImage = findViewById(R.id.first_done_image);
        // Shows the image handed over through SharedData.bitmap by the earlier screen.
        firstDoneImage.setImageBitmap(SharedData.bitmap);
        overlayImage = findViewById(R.id.overlay_image);
        stickerList = findViewById(R.id.all_stick_list);
        overlayList = findViewById(R.id.overlay_list);
        seekLayout = findViewById(R.id.seek_lay);
        opacitySeekBar = findViewById(R.id.opacity_seekbar);
        // The listener gets this activity, so it can reach the overlay and seek bar fields.
        opacitySeekBar.setOnSeekBarChangeListener(new OpacityChangeListener(Image_Edit_Activity2.this));
        overlayButton = findViewById(R.id.overlay_btn);
        overlayButton.setOnClickListener(Image_Edit_Activity2.this);
        opacityButton = findViewById(R.id.opacity_btn);
        opacityButton.setOnClickListener(Image_Edit_Activity2.this);
        textButton = findViewById(R.id.text_btn);
        textButton.setOnClickListener(Image_Edit_Activity2.this);
        stickerButton = findViewById(R.id.sticker_btn);
        stickerButton.setOnClickListener(Image_Edit_Activity2.this);
    }

    /**
     * Closes the overlay and sticker lists but leaves the opacity seek bar as it is.
     */
    public void hideLists() {
        overlayList.setVisibility(View.GONE);
        stickerList.setVisibility(View.GONE);
    }


    // Crops the bitmap to the bounds of its non-transparent pixels; null if none are found.
    public Bitmap trimTransparent(Bitmap bmp) {
        // imgHeight and imgWidth start at the full size and shrink to the smallest row and column
        // holding a visible pixel, while largeX and largeY start at -1 and grow to the largest
        // ones.
        int imgHeight = bmp.getHeight();
        int imgWidth = bmp.getWidth();
        int largeX = -1;
        int largeY = -1;
        int i, j;
        for (i = 0; i < bmp.getHeight(); i++) {
            for (j = 0; j < bmp.getWidth(); j++) {
                // getPixel returns a packed ARGB int whose top byte is alpha. The shift keeps the
                // sign, so the mask is needed: 0x80FF0000 shifted right by 24 gives 0xFFFFFF80,
                // and masking with 255 leaves 128.
                int alpha = (bmp.getPixel(j, i) >> 24) & 255;
                // Any alpha above zero counts, so even a nearly invisible pixel widens the crop.
                if (alpha > 0) {
                    if (j < imgWidth)
                        imgWidth = j;
                    if (j > largeX)
                        largeX = j;
                    if (i < imgHeight)
                        imgHeight = i;
                    if (i > largeY)
                        largeY = i;
                }
            }
        }
        // If no visible pixel was found, largeX is still -1 and below imgWidth, which starts at
        // the width of at least 1, so the method returns null.
        if (largeX < imgWidth || largeY < imgHeight) {

            return null;
        }
        // Width and height include both edges. For a 4 by 3 bitmap whose only visible pixels are
        // at (1,0) and (2,2), the crop starts at x 1, y 0, and is 2 wide and 3 tall.
        Bitmap finalBitmap = Bitmap.createBitmap(bmp,
                imgWidth, imgHeight, largeX - imgWidth + 1,
                largeY - imgHeight + 1);
        return finalBitmap;
    }

    /**
     * As an inner class it writes straight into the enclosing activity's fields, for example
     * textView and editText, which the activity's listener classes can then reach.
     */
    public class TextDailog extends Dialog implements
            View.OnClickListener {

        /**
         * The owning activity, used for the input method service, the font adapter, the shader
         * factory and toasts.
         */
        public Activity activity;

        public TextDailog(Activity a) {

            super(a);
            this.activity = a;

        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // requestWindowFeature must come before setContentView, or Android throws when the
            // window features are requested.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Sets a shared flag marking the text dialog as open; nothing in this class sets it
            // back.
            AppState.textDialogOpen = true;
            setContentView(R.layout.custom_dailog);
            editText = findViewById(R.id.ET_text);
            editLayer = findViewById(R.id.ll_Editlayer);
            doneButton = findViewById(R.id.ed_done);
            doneButton.setOnClickListener(this);
            textView = findViewById(R.id.TV_Text);
            closeButton = findViewById(R.id.dailog_close);
            colorPickButton = findViewById(R.id.colorpic);
            textBackColorButton = findViewById(R.id.text_back_color);

            closeButton.setOnClickListener(this);
            colorPickButton.setOnClickListener(this);
            textBackColorButton.setOnClickListener(this);

            editTextButton = findViewById(R.id.edittxt);
            editTextButton.setOnClickListener(this);
            applyButton = findViewById(R.id.btn);
            radioGroup = findViewById(R.id.rg);
            textLayer = findViewById(R.id.FLText);
            dataLayer = findViewById(R.id.setdata);
            previewImage = findViewById(R.id.imageView1);
            findViewById(R.id.opacity1);
            textureList = findViewById(R.id.hlvTexture);
            closeButton.setVisibility(View.VISIBLE);
            textureNames = new ArrayList<>();
            AssetManager assetmanager = getResources().getAssets();
            try {
                // Lists every asset in the textture folder; each name gets the folder prefix so it
                // can be opened relative to the asset root.
                String[] listTex = assetmanager.list("textture");
                if (listTex != null) {
                    for (int i = 0; i < listTex.length; ++i) {
                        textureNames.add("textture/" + listTex[i]);
                    }
                }
            } catch (IOException e1) {
                // If listing fails, the texture list stays empty and the adapter below is still
                // attached.
                e1.printStackTrace();
            }
            textureAdapter = new TextureAdapter(textureNames, Image_Edit_Activity2.this);
            textureList.setAdapter(textureAdapter);
            textureList.setVisibility(View.VISIBLE);
            textureList.setOnItemClickListener(new TextureItemClickListener(this));

            // The spinner position matches the order of the fonts in this list, so reordering
            // these calls changes which font each entry selects.
            fonts = new ArrayList<>();
            fonts.add(FontLoader.loadFont1(getApplicationContext()));
            fonts.add(FontLoader.loadFont2(getApplicationContext()));
            fonts.add(FontLoader.loadFont3(getApplicationContext()));
            fonts.add(FontLoader.loadFont4(getApplicationContext()));
            fonts.add(FontLoader.loadFont5(getApplicationContext()));
            fonts.add(FontLoader.loadFont6(getApplicationContext()));
            fonts.add(FontLoader.loadFont7(getApplicationContext()));
            fonts.add(FontLoader.loadFont8(getApplicationContext()));
            fonts.add(FontLoader.loadFont9(getApplicationContext()));
            fonts.add(FontLoader.loadFont10(getApplicationContext()));
            fonts.add(FontLoader.loadFont11(getApplicationContext()));
            fonts.add(FontLoader.loadFont12(getApplicationContext()));
            fonts.add(FontLoader.loadFont13(getApplicationContext()));
            fonts.add(FontLoader.loadFont14(getApplicationContext()));
            fonts.add(FontLoader.loadFont15(getApplicationContext()));
            fonts.add(FontLoader.loadFont16(getApplicationContext()));
            fonts.add(FontLoader.loadFont17(getApplicationContext()));
            fonts.add(FontLoader.loadFont18(getApplicationContext()));
            fonts.add(FontLoader.loadFont19(getApplicationContext()));

            fontSpinner = findViewById(R.id.spinnerFont);
            fontAdapter = new FontAdapter(activity, fonts, "Font");
            fontSpinner.setAdapter(fontAdapter);
            fontSpinner.setOnItemSelectedListener(new FontSelectListener(this));
            sizeSeekBar = findViewById(R.id.size);
            sizeSeekBar.setMax(70);
            // The seek bar starts at 30 on a scale of 0 to 70.
            sizeSeekBar.setProgress(defaultSize);
            sizeSeekBar.setOnSeekBarChangeListener(new SizeChangeListener(this));
            applyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The shader is sized to the preview's current laid-out width and height, so a
                    // shader made before layout would be created at size zero.
                    textWidth = textView.getWidth();
                    textHeight = textView.getHeight();
                    Point point = new Point(textWidth, textHeight);
                    textEffect = new TextShaderFactory(activity, point);
                    // nextInt(3) returns 0, 1 or 2, choosing one of three shaders at random on
                    // each tap, so repeated taps can give different effects.
                    final int answer = random.nextInt(3);
                    if (answer == 0) {
                        textShader = textEffect.createShader1();
                        textView.setText(enteredText);
                    } else if (answer == 1) {
                        textShader = textEffect.createShader2();
                        textView.setText(enteredText);
                    } else {
                        textShader = textEffect.createShader3();
                        textView.setText(enteredText);
                    }
                    // Software rendering is set before the shader goes onto the view's paint, so
                    // the text is drawn through the software pipeline with that shader.
                    textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    textView.getPaint().setShader(textShader);
                }
            });
            radioGroup.setOnCheckedChangeListener(new RadioCheckListener(this));
            previewImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the preview image closes the dialog without drawing the text layer
                    // or adding a sticker.
                    dismiss();
                }
            });
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ed_done:
                    // Empty input only shows an error on the field; the editor stays open and
                    // nothing else changes.
                    if (editText.getText().toString().isEmpty()) {
                        editText.setError("Please Enter Text");
                    } else {
                        InputMethodManager inputManager = (InputMethodManager)
                                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // The keyboard is hidden using the done button's window token, because
                        // that button sits in this dialog's window.
                        inputManager.hideSoftInputFromWindow(doneButton.getWindowToken(), 0);

                        editLayer.setVisibility(View.GONE);
                        closeButton.setVisibility(View.VISIBLE);
                        previewImage.setVisibility(View.GONE);
                        dataLayer.setVisibility(View.VISIBLE);
                        // The text is saved in enteredText before the field is cleared, so the
                        // apply button can set it again after picking a shader.
                        enteredText = editText.getText().toString();
                        textView.setText(editText.getText().toString());
                        editText.getText().clear();
                    }
                    break;

                // Reopens the editor and hides the close button, so the dialog cannot be turned
                // into a sticker while text is being edited.
                case R.id.edittxt:
                    editLayer.setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.GONE);
                    dataLayer.setVisibility(View.GONE);
                    break;
                case R.id.colorpic:
                    // Colour is offered only once the preview holds text; otherwise a toast asks
                    // for text first.
                    if (!textView.getText().toString().isEmpty()) {
                        final ColorPickerBuilder textColorPicker = new ColorPickerBuilder(Image_Edit_Activity2.this);
                        textColorPicker.setInitialColor(selectedColor);
                        textColorPicker.setWheelType(ColorPickerView.WHEEL_TYPE.CIRCLE);
                        // Density 12 sets how many colour samples the wheel draws.
                        textColorPicker.colorPickerView.setDensity(12);
                        textColorPicker.setColorChangeListener(new TextColorListener(this));
                        textColorPicker.dialogBuilder.setPositiveButton("ok", new ColorPickerOkListener(textColorPicker, new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                // A paint with a shader ignores its plain colour, so the shader
                                // and mask filter are cleared first so that the solid colour
                                // chosen here shows.
                                textView.getPaint().setMaskFilter(null);
                                textView.getPaint().setShader(null);
                                textView.setTextColor(selectedColor);
                                StringBuilder lStringBuilder = null;
                                if (allColors != null) {
                                    for (Integer lColor : allColors) {
                                        if (lColor != null) {
                                            if (lStringBuilder == null) {
                                                lStringBuilder = new StringBuilder("Color List:");
                                            }
                                            lStringBuilder.append(
                                                    new StringBuilder("\r\n#")
                                                            .append(Integer.toHexString(lColor).toUpperCase())
                                                            .toString()
                                            );
                                        }
                                    }
                                }
                            }
                        }));
                        // Cancel does nothing here; the picker dialog closes and the preview is
                        // left as it was.
                        textColorPicker.dialogBuilder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        textColorPicker.setEnableBrightness(true);
                        textColorPicker.setButtonColor(getResources().getColor(R.color.colorPrimary));
                        textColorPicker.build().show();
                    } else {
                        Toast.makeText(activity, "Text Is Not Found, Please Insert Text First.", Toast.LENGTH_LONG).show();
                    }
                    break;
                case R.id.text_back_color:
                    // Same flow as the text colour picker, but the chosen colour fills the
                    // preview's background instead of its letters.
                    if (!textView.getText().toString().isEmpty()) {
                        final ColorPickerBuilder backColorPicker = new ColorPickerBuilder(Image_Edit_Activity2.this);
                        backColorPicker.setInitialColor(selectedColor);
                        backColorPicker.setWheelType(ColorPickerView.WHEEL_TYPE.CIRCLE);
                        backColorPicker.colorPickerView.setDensity(12);
                        backColorPicker.setColorChangeListener(new BackColorListener(this));
                        backColorPicker.dialogBuilder.setPositiveButton("ok", new ColorPickerOkListener(backColorPicker, new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                // Clearing the shader here also drops any texture or random shader
                                // from the letters when only a background colour is chosen.
                                textView.getPaint().setMaskFilter(null);
                                textView.getPaint().setShader(null);
                                textView.setBackgroundColor(selectedColor);
                                StringBuilder lStringBuilder = null;
                                if (allColors != null) {
                                    for (Integer lColor : allColors) {
                                        if (lColor != null) {
                                            if (lStringBuilder == null) {
                                                lStringBuilder = new StringBuilder("Color List:");
                                            }
                                            lStringBuilder.append(
                                                    new StringBuilder("\r\n#")
                                                            .append(Integer.toHexString(lColor).toUpperCase())
                                                            .toString()
                                            );
                                        }
                                    }
                                }
                            }
                        }));
                        backColorPicker.dialogBuilder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        backColorPicker.setEnableBrightness(true);
                        backColorPicker.setButtonColor(getResources().getColor(R.color.colorPrimary));
                        backColorPicker.build().show();
                    } else {
                        Toast.makeText(activity, "Text Is Not Found, Please Insert Text First.", Toast.LENGTH_LONG).show();
                    }
                    break;
                case R.id.dailog_close:
                    // The text layer is drawn at its on-screen size into an ARGB bitmap, so the
                    // empty space around the text stays transparent and is trimmed away.
                    Bitmap bitmap = Bitmap.createBitmap(textLayer.getWidth(), textLayer.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas c = new Canvas(bitmap);
                    textLayer.draw(c);
                    textBitmap = trimTransparent(bitmap);
                    // The local stickerView hides the activity field of the same name, so the
                    // field is reached through Image_Edit_Activity2.this below.
                    StickerView stickerView = new StickerView(Image_Edit_Activity2.this);
                    stickerView.setBitmap(textBitmap);
                    stickerView.setOperationListener(new StickerOperationListener(this, stickerView));
                    // The sticker fills the whole frame, and mainFrame.draw includes it when the
                    // image is saved.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    mainFrame.addView(stickerView, layoutParams);
                    views.add(stickerView);
                    // The previous sticker leaves edit mode before the field is replaced, so only
                    // the newest text sticker is in edit mode.
                    if (Image_Edit_Activity2.this.stickerView != null) {
                        Image_Edit_Activity2.this.stickerView.setInEdit(false);
                    }
                    Image_Edit_Activity2.this.stickerView = stickerView;
                    stickerView.setInEdit(true);
                    dismiss();
                    break;
                default:
                    break;
            }
        }

        public final void applyTextureShader(Bitmap b) {
            // REPEAT in both directions tiles the texture, so text larger than the bitmap is still
            // fully covered.
            BitmapShader shader = new BitmapShader(b, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            // Software rendering is set before the texture goes onto the paint, matching the apply
            // button's shader path.
            textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            textView.getPaint().setShader(shader);
        }

        // Crops the bitmap to the bounds of its non-transparent pixels; null if none are found.
        public Bitmap trimTransparent(Bitmap bmp) {
            // Same bounding scan as the activity's own trimTransparent, here used for the text
            // layer when the dialog closes.
            int imgHeight = bmp.getHeight();
            int imgWidth = bmp.getWidth();
            int largeX = -1;
            int largeY = -1;
            int i, j;
            for (i = 0; i < bmp.getHeight(); i++) {
                for (j = 0; j < bmp.getWidth(); j++) {
                    // The mask keeps only the alpha byte after the sign-extending shift, giving a
                    // value from 0 to 255.
                    int alpha = (bmp.getPixel(j, i) >> 24) & 255;
                    if (alpha > 0) {
                        if (j < imgWidth)
                            imgWidth = j;
                        if (j > largeX)
                            largeX = j;
                        if (i < imgHeight)
                            imgHeight = i;
                        if (i > largeY)
                            largeY = i;
                    }
                }
            }
            // A text layer with no visible pixel gives null here, and that null is what the close
            // button hands to setBitmap.
            if (largeX < imgWidth || largeY < imgHeight) {

                return null;
            }
            // For a 10 by 10 layer whose visible pixels span columns 2 to 7 and rows 4 to 5, the
            // crop starts at (2,4) and is 6 wide and 2 tall.
            Bitmap finalBitmap = Bitmap.createBitmap(bmp,
                    imgWidth, imgHeight, largeX - imgWidth + 1,
                    largeY - imgHeight + 1);
            return finalBitmap;
        }
    }
}
