/*
 * Callbacks a request reports to: responses, errors, cancellation and producer event codes, with
 * isCache flagging cached results.
 */
package com.duowan.ark.http.v2;

import com.dallevex.mtp.data.exception.DataException;

public interface ResponseListener<T> {
    void onResponse(T response, boolean isCache);

    @Deprecated
    void onError(DataException e);

    void onError(DataException e, boolean isCache);

    void onCancelled();

    void onProducerEvent(int code);
}
