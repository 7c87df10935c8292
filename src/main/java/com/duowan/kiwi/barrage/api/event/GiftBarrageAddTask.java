/*
 * Event object that carries one gift message, passed on unchanged in the public field arg0.
 */
package com.duowan.kiwi.barrage.api.event;

import app.core.GiftMessage2;

public class GiftBarrageAddTask {
    public GiftBarrageAddTask(GiftMessage2 giftMessage) {
        this.arg0 = giftMessage;
    }

    public GiftMessage2 arg0;

}
