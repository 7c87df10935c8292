package app.core;

import com.dallevex.live.conventional.utils.StickerSpringAnimUtils;
import com.dallevex.live.conventional.view.canvasdrawer.sticker.IStickerItem;

/**
 * Moves a canvas sticker along with its spring-back animation: every position update of the
 * spring moves the item's top-left corner there.
 */
public class StickerAnimUpdateListener implements StickerSpringAnimUtils.AnimUpdateListener {

    private final IStickerItem item;

    public StickerAnimUpdateListener(IStickerItem item) {
        this.item = item;
    }

    @Override
    public void onPositionUpdate(int x, int y) {
        IStickerItem.moveStickerTo(item, x, y);
    }
}
