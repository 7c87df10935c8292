/*
 * Gift-send strategy for the GoTV show view: each send first records a click event keyed by screen
 * orientation, then hands off to the base class's reportAndSendGift.
 */
package app.core;

import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.gotv.impl.giftmode.view.IGoTVShowSendGiftView;

public class GoTvGiftClickPresenter extends BaseGiftModeStrategy {

    public GoTvGiftClickPresenter(IGoTVShowSendGiftView iGoTVShowSendGiftView) {
        super(iGoTVShowSendGiftView);
    }

    @Override
    public void sendGift() {
        ServiceCenter2.getService(IReportModule.class).event(OrientationUtil.isHorizontal() ? "Click/UpTV/horizongift" : "Click/UpTV/verticalgift");
        reportAndSendGift();
    }
}
