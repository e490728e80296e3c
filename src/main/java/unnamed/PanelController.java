package unnamed;

/**
 * One-method callback, hideAll, which PanelClickHandler implements.
 */
public interface PanelController {
    void hideAll();
}
