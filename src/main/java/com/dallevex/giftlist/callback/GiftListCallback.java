package com.dallevex.giftlist.callback;

public class GiftListCallback {

    /**
     * Outcome of a gift list load: rows present, no rows, or failure.
     */
    public enum RESPONSE_STATE {
        NORMAL,
        EMPTY,
        ERROR
    }
}
