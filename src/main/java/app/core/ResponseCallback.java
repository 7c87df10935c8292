/*
 * Receives the raw reply of one enqueued call and moves it off the callback thread: it reports
 * producer event 102, removes the request from the transporter's pendingCalls so a later cancel
 * finds nothing, and schedules a ResponseTask carrying the body, code and subCode on the IO
 * scheduler.
 */
package app.core;

import com.duowan.ark.data.transporter.TransportRequestListener;
import com.duowan.ark.data.transporter.param.HttpParams;
import com.dallevex.mtp.hyns.api.Callback;

public class ResponseCallback implements Callback {
    public final HttpParams params;
    public final TransportRequestListener listener;
    public final HttpRequestTransporter transporter;

    public ResponseCallback(HttpRequestTransporter transporter, TransportRequestListener listener, HttpParams params) {
        this.transporter = transporter;
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void onResponse(final byte[] body, final int code, final int subCode) {
        listener.onProducerEvent(102);
        MapUtils.remove(transporter.pendingCalls, params);
        HttpRequestTransporter.IoScheduler.runOnIo(new ResponseTask(this, code, subCode, body));
    }
}
