/*
 * Sends a getDiffUrl request through the NS network layer and adapts its callback to
 * RequestCallback, which always gets back the original request. NSCallbackProxy turns a
 * cancellation into RequestCancelledException and passes NS errors through unchanged. It reports a
 * missing response or missing data as ResponseNullPointerException, so onResponse only ever gets a
 * non-null body.
 */
package com.dallevex.hybrid.react.net;

import androidx.annotation.NonNull;

import com.duowan.MidExtDiff.GetDiffUrlReq;
import com.duowan.MidExtDiff.GetDiffUrlRsp;
import com.dallevex.hybrid.react.net.jce.MidExtDiff.api.MidExtDiffUI;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;

public class NetService {
    /**
     * The class-level lock covers creating and enqueueing the call.
     */
    public static synchronized void getDiffUrl(@NonNull GetDiffUrlReq req, @NonNull RequestCallback<GetDiffUrlReq, GetDiffUrlRsp> callback) {
        NS.get(MidExtDiffUI.class).getDiffUrl(req).enqueue(new NSCallbackProxy(req, callback));
    }

    public static class NSCallbackProxy<Req, Resp> implements NSCallback<Resp> {
        @NonNull
        public final Req mRequest;
        @NonNull
        public final RequestCallback<Req, Resp> callback;

        public NSCallbackProxy(@NonNull Req request, @NonNull RequestCallback<Req, Resp> callback) {
            this.mRequest = request;
            this.callback = callback;
        }

        @Override
        public void onCancelled() {
            this.callback.onError(mRequest, new RequestCancelledException());
        }

        @Override
        public void onError(NSException e) {
            this.callback.onError(mRequest, e);
        }

        @Override
        public void onResponse(NSResponse<Resp> response) {
            Resp body = response != null ? response.getData() : null;
            if (body != null) {
                this.callback.onResponse(mRequest, body);
            } else {
                this.callback.onError(mRequest, new ResponseNullPointerException());
            }
        }
    }
}
