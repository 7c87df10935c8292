/*
 * Sends quick-charge click events through report modules fetched from ServiceCenter2. Price clicks
 * go to INewReportModule with a view reference, while pattern and charge clicks go to
 * IReportModule as JSON objects.
 */
package app.core;

import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 充值快捷通道Reporter
 */
public class QuickChargeReporter {

    public static void reportPriceClick(String price, String goldBean, String type, String onsaleType) {

        Map<String, String> reportParam = new HashMap<>();
        MapUtils.put(reportParam ,"goldbean", goldBean);
        MapUtils.put(reportParam ,"price", price);
        MapUtils.put(reportParam ,"type", type);
        MapUtils.put(reportParam ,"onsale_type", onsaleType);

        //当前的reference
        RefInfo refInfo = OrientationUtil.isHorizontal() ? RefManager.getInstance().getUnBindViewRef("横屏模块","礼物模块入口","充值") : RefManager.getInstance().getUnBindViewRef("礼物模块入口", "充值");

        ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/quickcharge/price", refInfo, reportParam);
    }

    public static void reportPatternClick(String ways) {
        JsonObject jsonParams = new JsonObject();
        jsonParams.addProperty("ways", ways);
        ServiceCenter2.getService(IReportModule.class).event("click/quickcharge/pattern", jsonParams);
    }

    public static void reportChargeClick(double price) {
        JsonObject jsonParams = new JsonObject();
        // The logged-in uid and the presenter uid from the current live info are both sent as
        // strings.
        jsonParams.addProperty("uid", String.valueOf(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()));
        jsonParams.addProperty("pid", String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()));
        jsonParams.addProperty("device", "adr");
        // The price goes through String.valueOf(double), so 6 is sent as "6.0".
        jsonParams.addProperty("price", String.valueOf(price));
        ServiceCenter2.getService(IReportModule.class).event("click/quickcharge/charge", jsonParams);
    }

}
