/*
 * Posted to the main thread when marking IM messages read fails; it reports code -1 and the
 * exception message.
 */
package com.duowan.kiwi.im;

import com.dallevex.mtp.data.exception.DataException;

public class MarkMsgReadError implements Runnable {
    public final MarkMsgReadFunction owner;
    public final DataException error;

    public MarkMsgReadError(MarkMsgReadFunction owner, DataException error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        if (owner.msgCallBack != null) {
            // Same -1 failure code as MarkAIReadError, so callers cannot tell the two calls apart
            // by the code.
            owner.msgCallBack.callbackInner(-1, error.getMessage());
        }

    }
}
