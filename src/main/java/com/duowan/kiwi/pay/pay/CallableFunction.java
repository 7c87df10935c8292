/*
 * Base for a single request: a subclass starts the work in execute and reports through the
 * callback fixed at construction, with a response plus cache flag or an error.
 */
package com.duowan.kiwi.pay.pay;

import androidx.annotation.NonNull;

import com.dallevex.mtp.data.exception.DataException;

public abstract class CallableFunction<Rsp> {

    public final ICallback<Rsp> mCallback;

    public CallableFunction(@NonNull ICallback<Rsp> callback) {
        this.mCallback = callback;
    }

    public abstract void execute();

    public interface ICallback<Rsp> {

        void onResponse(Rsp rsp, boolean isFromCache);

        void onError(DataException error);
    }
}
