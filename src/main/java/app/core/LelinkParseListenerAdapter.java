/*
 * Bridges LelinkServiceListener to the Lelink SDK's IParceResultListener, passing each
 * found-service callback's code and device through unchanged.
 */
package app.core;

import com.hpplay.sdk.source.browse.api.IParceResultListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public class LelinkParseListenerAdapter implements LelinkServiceListener {
    public final  IParceResultListener listener;

    public  LelinkParseListenerAdapter(IParceResultListener listener) {
        this.listener = listener;
    }

    /**
     * @param code 状态码
     * @param serviceInfo 返回设备
     */
    @Override
    public void onServiceFound(int code, LelinkServiceInfo serviceInfo) {
        // A null wrapped listener turns every callback into a no-op.
        if (listener != null) {
            listener.onParceResult(code, serviceInfo);
        }
    }
}
