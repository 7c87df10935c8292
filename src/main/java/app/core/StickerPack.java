/*
 * The constructor accepts stickers and a size but stores none of them, so instances carry no
 * state.
 */
package app.core;

import com.dallevex.live.conventional.view.canvasdrawer.sticker.IStickerItem;

import java.util.List;

/**
 * 一组贴纸
 */

public class StickerPack {

    public StickerPack(List<IStickerItem> stickers, int width, int height) {

    }
}
