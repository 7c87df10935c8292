package com.dallevex.giftlist.callback;

/**
 * Outcome of a gift list load: rows present, no rows, or failure.
 */
public enum GiftListCallback$RESPONSE_STATE {
    NORMAL,
    EMPTY,
    ERROR
}
