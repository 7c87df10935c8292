/*
 * Base for treasure-box event handlers that show or hide a view and send a page-view report about
 * the current box. Subclasses supply an animation receiver and the screen orientation when
 * constructed. showView and hideView only forward visibility to that receiver. reportTreasureBox
 * reads the current box from the treasure map service and checks it. It then posts the box type,
 * award type, presenter uid, viewer uid and orientation as one event.
 */
package app.core;

import com.duowan.HUYA.TreasureBox;
import com.duowan.HUYA.TreasureBoxBaseCfg;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.treasuremapv2.api.module.ITreasureMapModule;
import com.duowan.kiwi.treasuremapv2.impl.treasure.animation.ViewAnimReceiver;
import com.duowan.kiwi.treasuremapv2.impl.treasure.handler.IEventHandler;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseTreasureHandler implements IEventHandler {

    public ViewAnimReceiver animReceiver;
    public boolean horizontal;

    public BaseTreasureHandler(ViewAnimReceiver animReceiver, boolean horizontal) {
        this.animReceiver = animReceiver;
        this.horizontal = horizontal;
    }

    public void showView() {
        animReceiver.setViewVisible(true);
    }

    public void hideView() {
        animReceiver.setViewVisible(false);
    }

    public void reportTreasureBox() {
        ITreasureMapModule itm = ServiceCenter2.getService(ITreasureMapModule.class);
        TreasureBox boxItem = itm.getCurrentTreasureBoxInfo();
        if (boxItem == null) {
            KLog.warn("BaseHandler", "report return, cause boxItem == null");
            return;
        }

        TreasureBoxBaseCfg boxBaseInfo = boxItem.tBaseInfo;
        // A missing base config or a box type of zero or below ends the report with only a
        // warning. For example, iBoxType 0 sends nothing.
        if (boxBaseInfo == null || boxBaseInfo.iBoxType <= 0) {
            KLog.warn("BaseHandler", "report return, cause boxBaseInfo invalid");
            return;
        }

        Map<String, String> data = new HashMap<>();
        MapUtils.put(data, "treasure_id", String.valueOf(boxBaseInfo.iBoxType));
        MapUtils.put(data, "treasure_type", String.valueOf(boxBaseInfo.iAwardType));
        MapUtils.put(data, "ayyuid",
                String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()));
        MapUtils.put(data, "uid", String.valueOf(WupHelper.getUid()));
        // The orientation fixed at construction picks the screen value.
        MapUtils.put(data, "screen", horizontal ? "horizontal" : "vertical");
        IReportModule reportModule = ServiceCenter2.getService(IReportModule.class);
        reportModule.eventWithProps("sys/pageview/studio/chest", data);
    }
}
