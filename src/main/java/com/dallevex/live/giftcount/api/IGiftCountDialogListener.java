/*
 * Callbacks a gift-count dialog raises: choosing a gift for a sticker together with the current
 * selection list, closing itself, and deleting a sticker.
 */
package com.dallevex.live.giftcount.api;

import com.dallevex.live.giftcount.model.GiftCountInfo;
import com.dallevex.live.textwidget.bean.PluginStickerInfo;

import java.util.List;

public interface IGiftCountDialogListener {
    void selectGift(PluginStickerInfo sticker, GiftCountInfo giftCountInfo, List<GiftCountInfo> selectGiftCountInfos);

    void hideDialog();

    void deleteSticker(PluginStickerInfo info);
}
