/*
 * Two helpers that append to caller-owned lists: an OverlayItem pairing a thumbnail id with an
 * overlay id, or a bare sticker resource id.
 */
package unnamed;

import java.util.ArrayList;

public class DrawableUtils {
    public static void addOverlay(int thumbId, int overlayId, ArrayList<OverlayItem> list) {
        list.add(new OverlayItem(thumbId, overlayId));
    }

    public static void addSticker(int id, ArrayList<Integer> list) {
        list.add(id);
    }
}
