package props;

/**
 * The sticker panel became visible (true) or hidden (false).
 */
public class StickerPanelVisibleEvent {
    public final boolean visible;

    public StickerPanelVisibleEvent(boolean visible) {
        this.visible = visible;
    }
}
