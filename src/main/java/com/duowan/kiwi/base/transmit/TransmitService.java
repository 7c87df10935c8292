/*
 * Implements ITransmitService by handing most calls to a shared helper: HTTP signal transport, the
 * push service, subscribe switching, HTTP DNS flags and a network test guid. onStart and onStop do
 * nothing, so no call order is required.
 */
package com.duowan.kiwi.base.transmit;

import com.duowan.ark.data.transporter.http.HttpTransporter;
import com.duowan.kiwi.base.transmit.api.IPushService;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.base.transmit.base.NetworkTestModule;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.HttpDnsConfig;
import app.core.HttpRequestTransporter;
import app.core.PushServiceImpl;
import app.core.SubscribeConfig2;

@Service
public class TransmitService extends AbsXService implements ITransmitService {

    /**
     * Created once per service instance and returned by every pushService call.
     */
    public IPushService mPush = new PushServiceImpl();

    @Override
    public HttpTransporter getHySignalExecutor() {
        // Returns a fresh transporter on each call; isHySignalExecutor recognizes one by its type,
        // not by identity.
        return new HttpRequestTransporter();
    }

    @Override
    public boolean isHySignalExecutor(HttpTransporter executor) {
        return executor instanceof HttpRequestTransporter;
    }

    @Override
    public IPushService pushService() {
        return mPush;
    }

    @Override
    public void disableSubscribe(boolean disable) {
        // The flag is stored in SubscribeConfig2, which isDisableSubscribe reads back.
        SubscribeConfig2.setSubscribeDisabled(disable);
    }

    @Override
    public boolean isDisableSubscribe() {
        return SubscribeConfig2.isSubscribeDisabled();
    }

    @Override
    public boolean useConsistenHash() {
        return HttpDnsConfig.getInstance().getUseConsistentHash();
    }

    @Override
    public boolean cdnLineUseLocalDns() {
        return HttpDnsConfig.getInstance().getUseLocalDns();
    }

    @Override
    public void setTestGuid(String guid) {
        NetworkTestModule.getInstance().setGuid(guid);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {

    }
}
