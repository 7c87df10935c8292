/*
 * Event carrying a PayInfo. getPayTypes returns its pay channels, or null when the event was built
 * with a null PayInfo.
 */
package app.core;

import com.duowan.kiwi.pay.entity.PayChannel;
import com.duowan.kiwi.pay.entity.PayInfo;

import java.util.List;

/**
 * 获取贵族支付信息成功
 *
 */
public class NoblePayInfoEvent {
    public final PayInfo payInfo;

    public NoblePayInfoEvent(PayInfo payInfo) {
        this.payInfo = payInfo;
    }

    public List<PayChannel> getPayTypes() {
        return payInfo != null ? payInfo.getPayChannels() : null;
    }

    @Override
    public String toString() {
        return "OnGetNoblePayInfoSuccess{" +
                "mPayInfoData=" + payInfo +
                '}';
    }
}
