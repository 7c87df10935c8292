/*
 * Gift-mode strategy for the go-TV panel that requires following the presenter before sending.
 * When the subscription status is anything but 1, sendGift starts a subscription and reports a
 * click. The gift is then sent only from the subscription callback, after it succeeds. When the
 * viewer already follows, the gift is sent and reported directly. The send button label switches
 * to a follow text while the viewer is not subscribed.
 */
package app.core;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.basesubscribe.api.ISubscribeBaseModule;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.gotv.api.IGoTVComponent;
import com.duowan.kiwi.gotv.api.IGoTVShowModule;
import com.duowan.kiwi.gotv.impl.giftmode.view.IGoTVShowSendGiftView;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;

import java.util.HashMap;
import java.util.Map;

/**
 *特殊处理模式 - 未关注主播时，先关注，再上TV
 */
public class SubscribeUpTvPresenter extends BaseGiftModeStrategy {

    public SubscribeUpTvPresenter(IGoTVShowSendGiftView view) {
        super(view);
    }

    @Override
    public void sendGift() {
        // Not following yet, so the subscription starts first; the gift is sent later from its
        // callback, not here.
        if (!isSubscribed()) {
            subscribeUpTv();
            RefInfo refInfo = RefManager.getInstance().getUnBindViewRef("上电视浮层");
            Map<String, String> map = new HashMap<>();
            // The click report carries the TV type, the current TV id and the screen orientation,
            // along with the view ref.
            MapUtils.put(map, "tv_type", String.valueOf(ServiceCenter2.getService(IGoTVShowModule.class).wrapOnTVType()));
            MapUtils.put(map, "tv_id", String.valueOf(ServiceCenter2.getService(IGoTVShowModule.class).getCurrOnTVId()));
            MapUtils.put(map, "screen_orientation", OrientationUtil.isLandscape() ? "horizontal" : "vertical");
            ServiceCenter2.getService(INewReportModule.class).eventWithLive("click/subscribe_up_tv", refInfo, map);
        } else {
            // Already following, so the gift goes out at once and the click is reported under an
            // orientation-specific event.
            reportAndSendGift();
            ServiceCenter2.getService(IReportModule.class).event(OrientationUtil.isLandscape() ? "Click/UpTV/horizongift" : "Click/UpTV/verticalgift");
        }
    }

    public final void subscribeUpTv() {
        long uid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();

        // The go-TV module holds the presenter uid while the request is pending. The callback
        // resets it to -1 whatever the outcome.
        ServiceCenter2.getService(IGoTVComponent.class).getModule().setSubscribePid(uid);

        ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().subscribeWithUid(uid, "Live", (success, isSubscribe, targetUid, fail) -> {

            ServiceCenter2.getService(IGoTVComponent.class).getModule().setSubscribePid(-1L);

            // Only a subscribe outcome is acted on: success reports a follow and sends the gift,
            // and failure shows an error toast. Any other callback only clears the pending uid.
            if (isSubscribe) {
                if (success) {
                    String subReportEvent = OrientationUtil.isLandscape() ? "Click/UpTV/horizongift" : "Click/UpTV/verticalgift"; //根据横竖屏修改上报事件
                    ServiceCenter2.getService(IReportModule.class).event(subReportEvent, "follow");
                    reportAndSendGift();
                } else {
                    ToastUtil.showToastResId(R.string.hyme_follow_error);
                }
            }
        });
    }

    public final boolean isSubscribed() {
        // Only status 1 counts as followed; every other value takes the follow-first path.
        return ServiceCenter2.getService(ISubscribeBaseModule.class).getSubscribeStatus() == 1;
    }
    @Override
    public String getSendBtnText() {
        // The button reads as a follow action until the subscription status becomes 1.
        if (!isSubscribed()) {
            return BaseApp.gContext.getResources().getString(R.string.hyme_gotv_send_gift_text_follow);
        } else {
            return super.getSendBtnText();
        }
    }
}
