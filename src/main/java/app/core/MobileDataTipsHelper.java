package app.core;

import com.duowan.HUYA.GetAllMobileDataTipsReq;
import com.duowan.HUYA.GetAllMobileDataTipsRsp;
import com.duowan.HUYA.MobileDataTipsConf;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.freeflow.api.constant.MobileDataCardType;
import com.duowan.kiwi.wupuifunction.WupFunction;
import com.dallevex.mtp.data.exception.DataException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 非 wifi 提示的配置：服务端按卡类型下发（getAllMobileDataTips），取当前流量卡类型对应的那条。
 * 第一次取时去拉取，拉到之前返回 null（提示用默认文案）。
 */
public class MobileDataTipsHelper {
    private static final String TAG = "MobileDataTipsHelper";

    private static volatile List<MobileDataTipsConf> sAllTipsConf;
    private static final AtomicBoolean sRequesting = new AtomicBoolean(false);

    public static MobileDataTipsConf getTipsConf() {
        List<MobileDataTipsConf> all = sAllTipsConf;
        if (all == null) {
            requestTipsConf();
            return null;
        }
        MobileDataCardType cardType = ServiceCenter2.getService(IFreeFlowModule.class).getMobileDataCardType();
        String cardKey = cardType == null ? "" : cardType.getKey();
        for (MobileDataTipsConf conf : all) {
            if (conf != null && cardKey.equals(conf.sCardKey)) {
                return conf;
            }
        }
        return null;
    }

    private static void requestTipsConf() {
        if (!sRequesting.compareAndSet(false, true)) {
            return;
        }
        new WupFunction.WupUiFunction.GetAllMobileDataTips(new GetAllMobileDataTipsReq()) {
            @Override
            public void onResponse(GetAllMobileDataTipsRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                sAllTipsConf = response != null && response.vTipsConf != null ? response.vTipsConf : new ArrayList<MobileDataTipsConf>();
                sRequesting.set(false);
            }

            @Override
            public void onError(DataException e, boolean isFromCache) {
                super.onError(e, isFromCache);
                KLog.info(TAG, "getAllMobileDataTips error: " + e);
                sRequesting.set(false);
            }
        }.execute();
    }
}
