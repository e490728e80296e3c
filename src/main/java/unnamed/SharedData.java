package unnamed;

import android.graphics.Bitmap;

/**
 * Static slots that carry the picked bitmap, the save folder name and the last saved path between
 * screens.
 */
public class SharedData {
    public static Bitmap bitmap;
    public static String folderName = "PhotoEditor";
    public static String savedPath;
}
