package unnamed;

/**
 * Pairs the drawable id shown in the list with the drawable id put on the overlay image.
 */
public class OverlayItem {
    public int thumbId, overlayId;

    public OverlayItem(int thumbId, int overlayId) {
        this.thumbId = thumbId;
        this.overlayId = overlayId;
    }
}
