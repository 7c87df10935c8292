/*
 * Main-thread success handler for MarkAIReadFunction: it reports code 200 with no payload.
 */
package com.duowan.kiwi.im;

public class MarkAIReadSuccess implements Runnable {
    public final MarkAIReadFunction owner;

    public MarkAIReadSuccess(MarkAIReadFunction owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.msgCallBack != null) {
            owner.msgCallBack.callbackInner(200, null);
        }

    }
}
