/*
 * Main-thread success handler for MarkMsgReadFunction: it reports 200 with a null payload.
 */
package com.duowan.kiwi.im;

public class MarkMsgReadSuccess implements Runnable {
    public final MarkMsgReadFunction owner;

    public MarkMsgReadSuccess(MarkMsgReadFunction owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.msgCallBack != null) {
            owner.msgCallBack.callbackInner(200, null);
        }

    }
}
