package com.dallevex.live.giftcount.api;

import app.core.GiftEmojiInfo;

/**
 * Callbacks from the gift list dialog: a gift was picked, or the dialog closed.
 */
public interface IGiftListDialogListener {
    void onGiftSelected(GiftEmojiInfo giftEmojiInfo);

    void onHideDialog();
}
