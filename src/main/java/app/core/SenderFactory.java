/*
 * Chooses a renderer for a drawable data object by its runtime type, testing the four types in
 * order so the first match wins, and returns null for any other type or for null.
 */
package app.core;

public class SenderFactory {

    public static FrameProcessor createSender(final CanvasDrawerData data) {
        if (data instanceof ViewDanmakuItem ) {
            return new ViewCoverRenderer();
        } else if (data instanceof BitmapDanmaku) {
            return new BitmapCoverRenderer();
        } else if (data instanceof BitmapCoverData) {
            return new TextureCoverDrawer();
        } else if (data instanceof PositionedBlock) {
            return new CoverCanvasDrawer();
        } else {
            return null;
        }
    }
}
