package app.core;

import com.duowan.HUYA.ItemLotterySubNotice;
import com.duowan.ark.util.KLog;
import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.impl.impl.PropsModule;

/**
 * Shows another user's lottery gift result once the delay has passed, the way the sender's own
 * result is shown at once: the result event, then the resource visits of both props.
 */
public class DelayedNoticeTask implements Runnable {
    private final PropsModule propsModule;
    private final ItemLotterySubNotice notice;
    private final PropItem propCombo;
    private final PropItem propDraw;
    private final LotterySubInfo detailInfo;

    public DelayedNoticeTask(PropsModule propsModule, ItemLotterySubNotice notice, PropItem propCombo,
                             PropItem propDraw, LotterySubInfo detailInfo) {
        this.propsModule = propsModule;
        this.notice = notice;
        this.propCombo = propCombo;
        this.propDraw = propDraw;
        this.detailInfo = detailInfo;
    }

    @Override
    public void run() {
        KLog.info("PropsModule", "delayed lottery notice, sender=%d", notice.lSenderUid);
        ArkUtils.send(new LotterySubEvent(detailInfo));
        PropsModule.countPropResVisitOf(propsModule, propCombo, false);
        PropsModule.countPropResVisitOf(propsModule, propCombo, true);
        PropsModule.countPropResVisitOf(propsModule, propDraw, false);
        PropsModule.countPropResVisitOf(propsModule, propDraw, true);
    }
}
