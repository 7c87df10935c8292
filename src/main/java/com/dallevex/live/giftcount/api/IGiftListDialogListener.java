/*
 * Callbacks for a gift list dialog: a gift type was chosen, or the dialog closed.
 */
package com.dallevex.live.giftcount.api;

import app.core.GiftTypeSelectedEvent;

public interface IGiftListDialogListener {
    void onGiftSelected(GiftTypeSelectedEvent giftEmojiInfo);

    void onHideDialog();
}
