/*
 * Turns many kinds of room notices into marquee items and queues them on a single marquee UI bound
 * to the bulletin container. Each addAsMarquee overload asks a different service for the item that
 * fits its notice type. It then hands that item to addAnimation, which creates and binds the
 * marquee UI on first use. The other methods pass start and stop on to the bulletin presenter, or
 * cancel and stop the marquee once it exists.
 */
package com.duowan.kiwi.fm.effect.bulletin;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.duowan.HUYA.ACIntimacyLevelUpgradeMarquee;
import com.duowan.HUYA.GeneralGameNotice;
import com.duowan.HUYA.TreasureBoxBigAwardNotice;
import com.duowan.HUYA.TreasureBoxNoticeElem;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.anchorlabel.api.IAnchorLabelComponent;
import com.duowan.kiwi.channel.effect.api.IEffectComponent;
import com.duowan.kiwi.channel.effect.api.IMarqueeUI;
import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItem;
import com.duowan.kiwi.livecommonbiz.api.GameCallback;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommonUI;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.lottery.api.ILotteryComponent;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.treasuremap.api.ITreasureMapComponent;
import com.duowan.kiwi.treasuremapv2.api.LotteryBroadcast;
import com.duowan.kiwi.ui.moblieliving.base.BaseContainer;
import com.google.gson.JsonObject;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;

import app.core.AnnounceInfo;
import app.core.BulletinPresenter;
import app.core.DiyPetMountsInfo;
import app.core.GuardNotice;
import app.core.ItemList;
import app.core.LotteryMarqueeInfo;
import app.core.NoblePromotionInfo;
import app.core.ListUtils;
import app.core.SendItemInfo;
import app.core.ServiceCenter2;
import app.core.StringPair2;
import app.core.TreasureMapData;

public class FMBulletinContainer extends BaseContainer<BulletinPresenter> {

    /**
     * Set by init. Items added before init bind the marquee to a null container.
     */
    public FrameLayout mContainer;
    /**
     * Created lazily by the first queued item and reused for every later item. Until then it stays
     * null and the pause and clean calls do nothing.
     */
    public IMarqueeUI mMarqueeUI;

    public FMBulletinContainer(View mRootView) {
        super(mRootView);
    }

    @Override
    public BulletinPresenter createPresenter() {
        return new BulletinPresenter(this);
    }

    @Override
    public void init(View rootView) {
        mContainer = (FrameLayout) rootView.findViewById(R.id.bulletin_view_container);
    }

    @Override
    public int getContainerId() {
        return R.id.bulletin_view_container;
    }

    public void onStart() {
        if (mBasePresenter != null) {
            mBasePresenter.onStart();
        }
    }

    public void onStop() {
        if (mBasePresenter != null) {
            mBasePresenter.onStop();
        }
    }

    /**
     * Creating and binding happen together, so the marquee UI is bound only once, to the container
     * found at that moment. Later items go into the same queue.
     */
    private void addAnimation(IMarqueeItem item) {
        if (mMarqueeUI == null) {
            mMarqueeUI = ServiceCenter2.getService(IEffectComponent.class).createMarqueeUI();
            mMarqueeUI.bindView(mContainer);
        }

        mMarqueeUI.insert(item);
    }

    public void addAsMarquee(NoblePromotionInfo promotionInfo) {
        addAnimation(ServiceCenter2.getService(ILiveCommonUI.class).createPromoteMarquee(promotionInfo));
    }

    public void addAsMarquee(GuardNotice guardNotice) {
        addAnimation(ServiceCenter2.getService(ILiveCommonUI.class).createGuardMarquee(guardNotice));
    }

    public void addAsMarquee(DiyPetMountsInfo info) {
        addAnimation(ServiceCenter2.getService(ILiveCommonUI.class).createDIYPetMarquee(info));
    }

    public void addAsMarquee(AnnounceInfo announceInfo) {
        addAnimation(ServiceCenter2.getService(ILotteryComponent.class).getUI().createAnnounceItem(announceInfo));
    }

    public void addAsMarquee(@NonNull SendItemInfo sendItemInfo) {
        addAnimation(ServiceCenter2.getService(IPropsComponent.class).getPropUI().createSendItemNotice(sendItemInfo));
    }

    public void addAsMarquee(@NonNull LotteryMarqueeInfo info) {
        addAnimation(ServiceCenter2.getService(IPropsComponent.class).getPropUI().createLotteryNotice(info));
    }

    /**
     * Queues the marquee and then, on every call, also reports a show event with the current room
     * id.
     */
    public void addAsMarquee(GameCallback.AccompanyMarqueeNotice accompanyMarqueeNotice) {
        addAnimation(ServiceCenter2.getService(ILiveCommonUI.class).createAccompanyMarquee(accompanyMarqueeNotice));

        JsonObject jsonObject = new JsonObject();
        // Reports 4 when the notice type equals 6338 and 1 for any other type. For example, type
        // 6338 gives 4 and type 7 gives 1.
        jsonObject.addProperty("type", accompanyMarqueeNotice.type == 6338 ? 4 : 1);
        jsonObject.addProperty("orderId", accompanyMarqueeNotice.marqueeNotic.sId);
        jsonObject.addProperty("roomUid", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getRoomid());
        ServiceCenter2.getService(IReportModule.class).event("sys/show/peiwan_horseLight", jsonObject);
    }

    public void addAsMarquee(@NonNull ACIntimacyLevelUpgradeMarquee marquee) {
        addAnimation(ServiceCenter2.getService(ILiveCommonUI.class).createACIntimacyMarquee(marquee));
    }

    public void addAsMarquee(@NonNull GeneralGameNotice info) {
        addAnimation(ServiceCenter2.getService(IAnchorLabelComponent.class).getAnchorLabelUI().createAnchorLabelMarquee(info));
    }

    public void addAsMarquee(TreasureMapData treasureMapData) {
        addAnimation(ServiceCenter2.getService(ITreasureMapComponent.class).getUI().createMarquee(treasureMapData));
    }

    /**
     * Builds a marquee from the text parts of a big award notice. A missing notice or an empty
     * element list adds nothing.
     */
    public void addAsMarquee(LotteryBroadcast lotteryBroadcast) {
        TreasureBoxBigAwardNotice notice = lotteryBroadcast.getNotice();
        if (notice == null || FP.empty(notice.vElem)) {
            return;
        }

        ArrayList<StringPair2> list = new ArrayList<>();
        // Each non-null element becomes one content and colour pair, kept in notice order. Null
        // elements are skipped, so three elements with one null give two pairs.
        for (TreasureBoxNoticeElem elem : notice.vElem) {
            if (elem != null) {
                ListUtils.add(list, new StringPair2(elem.sContent, elem.sColor));
            }
        }
        ItemList itemList = new ItemList(list);
        // Uses the v2 treasure map component, not the one behind the TreasureMapData overload, and
        // passes the notice background URL along with the pairs.
        addAnimation(ServiceCenter2.getService(com.duowan.kiwi.treasuremapv2.api.ITreasureMapComponent.class).getUI()
                .createMarquee(itemList, notice.sBGUrl));
    }

    public void removeRunningAnimation() {
        if (mMarqueeUI != null) {
            mMarqueeUI.cancel();
        }
    }

    /**
     * Stops the marquee without cancelling it, unlike removeRunningAnimation and clean.
     */
    public void pause() {
        if (mMarqueeUI != null) {
            mMarqueeUI.stop();
        }
    }

    /**
     * Cancels first and then stops, combining the two calls above.
     */
    public void clean() {
        if (mMarqueeUI != null) {
            mMarqueeUI.cancel();
            mMarqueeUI.stop();
        }
    }
}
