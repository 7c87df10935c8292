/*
 * Listener base that also starts its own request through execute; cancellation does nothing by
 * default.
 */
package com.duowan.ark.http.v2;

import com.dallevex.mtp.data.exception.DataException;

public abstract class Function<Rsp> implements ResponseListener<Rsp> {

    public abstract void execute();

    public abstract void onResponse(Rsp response, boolean isCache);

    public void onCancelled() {
    }


    @Deprecated
    public abstract void onError(DataException e);

    @Override
    public void onError(DataException e, boolean isCache) {
        onError(e);
    }
}
