/*
 * Posted to the main thread when marking AI messages read fails; it reports code -1 and the
 * exception message to the callback.
 */
package com.duowan.kiwi.im;

import com.dallevex.mtp.data.exception.DataException;

public class MarkAIReadError implements Runnable {
    public final MarkAIReadFunction owner;
    public final DataException error;

    public MarkAIReadError(MarkAIReadFunction owner, DataException error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        if (owner.msgCallBack != null) {
            // -1 marks failure, against the 200 that MarkAIReadSuccess sends.
            owner.msgCallBack.callbackInner(-1, error.getMessage());
        }

    }
}
