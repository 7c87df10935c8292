package com.duowan.kiwi.push;

/**
 * Where a push-permission prompt comes from; the code is what the dialogs and reports carry.
 */
public enum PushType {
    ActiveType(1),
    LiveType(2),
    SubscribeTabType(3),
    SubscribeTabFloatTipType(4),
    ChatFloatTipType(5),
    ChangeToClose(6),
    HomePageType(7);

    private final int code;

    PushType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
