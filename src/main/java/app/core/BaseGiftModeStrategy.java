/*
 * Base strategy for the on-TV gift send button. onSendBtnClick checks the shared state checker for
 * a valid state and for high-guard eligibility, and only then calls the subclass's sendGift.
 * Subclasses can use reportAndSendGift to post a send-props event for the item selected in
 * giftView and to report the click with TV type, TV id and orientation. register and unregister
 * are empty defaults.
 */
package app.core;

import com.duowan.HUYA.OnTVItemPackage;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.gotv.api.IGoTVShowModule;
import com.duowan.kiwi.gotv.impl.common.utils.GoTVStateChecker;
import com.duowan.kiwi.gotv.impl.giftmode.stragety.interfaces.IGoTVGiftModeStrategy;
import com.duowan.kiwi.gotv.impl.giftmode.view.IGoTVShowSendGiftView;
import com.duowan.kiwi.props.api.bean.PropsSendFrom;
import com.duowan.kiwi.props.api.events.PropsEvents;

import java.util.HashMap;
import java.util.Map;

/**
* @description : 礼物支付策略的基类
*/
public abstract class BaseGiftModeStrategy implements IGoTVGiftModeStrategy {

    /**
     * The view supplies the context for the state check and the selected gift package.
     */
    public IGoTVShowSendGiftView giftView;

    public BaseGiftModeStrategy(IGoTVShowSendGiftView giftView) {
        this.giftView = giftView;
    }

    @Override
    public void register() {
    }

    @Override
    public void unregister() {

    }

    @Override
    public void onSendBtnClick() {
        // An invalid state ends the click here, without a toast from this method.
        if (!GoTVStateChecker.Companion.getInstance().isStateValid(giftView.getContext())) {
            return;
        }
        // Users the checker rejects get a toast and no send.
        if (!GoTVStateChecker.Companion.getInstance().isHighGuardCanParticipate()) {
            ToastUtil.showToastResId(R.string.gotv_act_only_high_guard);
            return;
        }
        KLog.info("AbsGiftModeStrategy", "sendGiftClicked");
        sendGift();
    }

    /**
     * Called only after both checks in onSendBtnClick pass.
     */
    public abstract void sendGift();

    @Override
    public String getSendBtnText() {
        return BaseApp.gContext.getResources().getString((R.string.send_gift));
    }

    public final void reportAndSendGift(){
        OnTVItemPackage giftPackage  = giftView.getSelectedItem();
        // With no selected package, no send event is posted, but the click report below is still
        // sent.
        if (giftPackage != null) {
            ArkUtils.send(new PropsEvents.SendPropsPage(giftPackage.iItemId, giftPackage.iItemNum, 3,
                    PropsSendFrom.ON_TV_GIFT.getSource()));
        } else {
            KLog.info("AbsGiftModeStrategy", "gift package is null");
        }

        RefInfo refInfo = RefManager.getInstance().getUnBindViewRef("上电视浮层");
        Map<String, String> properties = new HashMap<>();
        // The TV type and the current TV id are converted to strings; the orientation becomes
        // "horizontal" or "vertical".
        MapUtils.put(properties, "tv_type", String.valueOf(ServiceCenter2.getService(IGoTVShowModule.class).wrapOnTVType()));
        MapUtils.put(properties, "tv_id", String.valueOf(ServiceCenter2.getService(IGoTVShowModule.class).getCurrOnTVId()));
        MapUtils.put(properties, "screen_orientation", OrientationUtil.isLandscape()
                ? "horizontal" : "vertical");
        ServiceCenter2.getService(INewReportModule.class).eventWithLive("click/uptv/sendgift",
                refInfo,
                properties);
    }
}
