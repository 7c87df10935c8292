package app.core;

import com.duowan.kiwi.pay.entity.PayChannel;
import com.duowan.kiwi.pay.entity.PayInfo;

import java.util.List;

/**
 * 获取守护支付信息成功
 */
public class GetPayInfoSuccessEvent {
    public final PayInfo payInfo;

    public GetPayInfoSuccessEvent(PayInfo payInfo) {
        this.payInfo = payInfo;
    }

    public List<PayChannel> getPayTypes() {
        return payInfo != null ? payInfo.getPayChannels() : null;
    }
}
