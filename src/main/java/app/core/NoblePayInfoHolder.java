/*
 * Wraps a PayInfo result and exposes its payment channels. toString labels the holder as
 * OnGetNoblePayInfoSuccess and includes the wrapped info.
 */
package app.core;

import androidx.annotation.NonNull;

import com.duowan.kiwi.pay.entity.PayChannel;
import com.duowan.kiwi.pay.entity.PayInfo;

import java.util.List;

public class NoblePayInfoHolder {

    public final PayInfo payInfo;

    public NoblePayInfoHolder(PayInfo payInfo) {
        this.payInfo = payInfo;
    }

    public PayInfo getPayInfo() {
        return payInfo;
    }

    public List<PayChannel> getPayTypes() {
        // A holder built with a null PayInfo yields null here instead of throwing.
        return null != payInfo ? payInfo.getPayChannels() : null;
    }

    @NonNull
    @Override
    public String toString() {
        return "OnGetNoblePayInfoSuccess{" +
                "mPayInfoData=" + payInfo +
                '}';
    }
}
