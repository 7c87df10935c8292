package app.core;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 按顺序尝试多个传输器：前一个出错时交给下一个，最后一个的错误才交给调用方
 */
public class FallbackHttpTransporter extends HttpTransporter {

    public final List<HttpTransporter> transporters;

    public FallbackHttpTransporter(HttpTransporter... transporters) {
        this.transporters = new ArrayList<>(Arrays.asList(transporters));
    }

    @Override
    public void read(HttpParams params, TransportRequestListener<HttpResult> listener) {
        read(0, params, listener);
    }

    private void read(final int index, final HttpParams params, final TransportRequestListener<HttpResult> listener) {
        transporters.get(index).read(params, new TransportRequestListener<HttpResult>() {
            @Override
            public void onResponse(HttpResult response, Transporter<?, ?> transporter) throws DataException {
                listener.onResponse(response, transporter);
            }

            @Override
            public void onError(DataException e, Transporter<?, ?> transporter) {
                if (index + 1 < transporters.size()) {
                    read(index + 1, params, listener);
                } else {
                    listener.onError(e, transporter);
                }
            }

            @Override
            public void onProducerEvent(int eventCode) {
                listener.onProducerEvent(eventCode);
            }

            @Override
            public void onCancelled() {
                listener.onCancelled();
            }
        });
    }

    @Override
    public boolean cancel(HttpParams params) {
        boolean cancelled = true;
        for (HttpTransporter transporter : transporters) {
            cancelled &= transporter.cancel(params);
        }
        return cancelled;
    }
}
