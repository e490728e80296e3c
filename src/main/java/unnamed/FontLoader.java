/*
 * Loads typefaces from the app's assets by number. load builds the path "fonts/font" + n + ".ttf",
 * so n = 7 opens fonts/font7.ttf. loadFont1 to loadFont19 are fixed wrappers for n from 1 to 19.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

public class FontLoader {
    /**
     * Reads the asset afresh on each call with no caching. Typeface.createFromAsset throws a
     * RuntimeException when the file is not in the assets.
     */
    public static Typeface load(Context context, int n) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/font" + n + ".ttf");
    }

    public static Typeface loadFont1(Context context) {
        return load(context, 1);
    }

    public static Typeface loadFont2(Context context) {
        return load(context, 2);
    }

    public static Typeface loadFont3(Context context) {
        return load(context, 3);
    }

    public static Typeface loadFont4(Context context) {
        return load(context, 4);
    }

    public static Typeface loadFont5(Context context) {
        return load(context, 5);
    }

    public static Typeface loadFont6(Context context) {
        return load(context, 6);
    }

    public static Typeface loadFont7(Context context) {
        return load(context, 7);
    }

    public static Typeface loadFont8(Context context) {
        return load(context, 8);
    }

    public static Typeface loadFont9(Context context) {
        return load(context, 9);
    }

    public static Typeface loadFont10(Context context) {
        return load(context, 10);
    }

    public static Typeface loadFont11(Context context) {
        return load(context, 11);
    }

    public static Typeface loadFont12(Context context) {
        return load(context, 12);
    }

    public static Typeface loadFont13(Context context) {
        return load(context, 13);
    }

    public static Typeface loadFont14(Context context) {
        return load(context, 14);
    }

    public static Typeface loadFont15(Context context) {
        return load(context, 15);
    }

    public static Typeface loadFont16(Context context) {
        return load(context, 16);
    }

    public static Typeface loadFont17(Context context) {
        return load(context, 17);
    }

    public static Typeface loadFont18(Context context) {
        return load(context, 18);
    }

    /**
     * The highest wrapper; a font numbered 20 or above needs load(context, n) called directly.
     */
    public static Typeface loadFont19(Context context) {
        return load(context, 19);
    }
}
