package app.core;

import android.content.Context;

import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.hal.IHal;
import com.dallevex.hysignal.biz.HySignalPushManager;

/**
 * Startup task for the network layer: the WUP transporter holder that KiwiWupFunction.execute
 * needs, then the HAL (long link and NS protocols) and the signal push manager, in that order.
 */
public class NetworkInitTask extends BaseRunnable {

    public NetworkInitTask(Context context) {
        super(context);
    }

    @Override
    public void run() {
        KiwiWupFunction.init();
        ServiceCenter2.getService(IHal.class).init(mContext);
        HySignalPushManager.getInstance().init();
    }
}
