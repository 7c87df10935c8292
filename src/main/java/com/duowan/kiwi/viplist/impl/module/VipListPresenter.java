/*
 * Feeds an IVipListView with VIP list responses and noble status taken from the rank and noble
 * services. init binds to both services and registers for bus events, and release undoes all of
 * it, so the two calls should be paired. Between them, updates arrive through the binders and the
 * event handlers, and queryVipListData pushes the currently cached list through the same path on
 * demand. Every list response goes through onVipListRspChanged, which chooses between the empty
 * and filled view states.
 */
package com.duowan.kiwi.viplist.impl.module;

import com.duowan.HUYA.NobleInfo;
import com.duowan.HUYA.NobleLevelAttr;
import com.duowan.HUYA.VipBarListRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.ranklist.api.IRankModule;
import com.duowan.kiwi.ranklist.api.event.RankEvents;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.ServiceCenter2;

public class VipListPresenter {

    /**
     * Receives all callbacks; it is public and not final, so replacing it redirects every later
     * update.
     */
    public IVipListView view;

    public VipListPresenter(IVipListView view) {
        this.view = view;
    }

    public void queryVipListData(String from) {
        KLog.info(TAG, "queryVipListData from %s", from);
        // Reads the rank module's cached response rather than requesting one; a null cache leaves
        // the view untouched.
        onVipListRspChanged(ServiceCenter2.getService(IRankModule.class).getVipListModule().getVipBarListRsp());
    }

    public void init() {
        bindListeners();
    }

    public void release() {
        unbindListeners();
    }


    public final void bindListeners() {
        // Registration lets the @Subscribe methods below receive list-failure and channel-leave
        // events.
        ArkUtils.register(this);

        //贵族
        ServiceCenter2.getService(INobleComponent.class).getModule().bindNobleInfo(this, new ViewBinder<VipListPresenter, NobleInfo>() {
            @Override
            public boolean bindView(VipListPresenter vipListPresenter, NobleInfo nobleInfo) {
                KLog.debug(TAG, "nobelInfo: " + nobleInfo);
                if (nobleInfo == null) {
                    KLog.info(TAG, "nobel is null");
                    return false;
                }
                //贵族等级
                int nobleLevel = nobleInfo.iNobleLevel;
                //贵族剩余天数
                int iRemainDays = nobleInfo.iRemainDays;
                //贵族有效期时间
                long lValidDate = nobleInfo.lValidDate;
                //贵族状态
                int nobleStatus = nobleInfo.iNobleStatus;
                //贵族加成类型
                int attrType = 0;

                NobleLevelAttr attr = nobleInfo.tLevelAttr;
                //有有效的等级加成时，使用加成中的状态与有效期
                if (nobleStatus != 4 && attr != null && attr.iAttrStatus != 0 && attr.iAttrStatus != 4) {
                    nobleStatus = attr.iAttrStatus;
                    lValidDate = attr.lValidDate;
                    iRemainDays = attr.iRemainDays;
                    attrType = 66;
                }

                view.onNobleInfoChanged(  nobleLevel, iRemainDays, lValidDate,nobleStatus, attrType);


                KLog.debug(TAG, "iNobleLevel: " + nobleLevel + " lValidDate: " + lValidDate + " iRemainDays: " + iRemainDays + " attrType: " + attrType);

                return false;
            }
        });

        ServiceCenter2.getService(IRankModule.class).getVipListModule().bindVipBarListRsp(this, new ViewBinder<VipListPresenter, VipBarListRsp>() {
            @Override
            public boolean bindView(VipListPresenter vipListPresenter, VipBarListRsp vipBarListRsp) {
                onVipListRspChanged(vipBarListRsp);
                return false;
            }
        });
    }

    public final void unbindListeners() {
        // Unbinds with this presenter as the key, the same object given when binding.
        ServiceCenter2.getService(IRankModule.class).getVipListModule().unbindVipBarListRsp(this);
        ServiceCenter2.getService(INobleComponent.class).getModule().unBindNobleInfo(this);

        ArkUtils.unregister(this);
    }

    public final void onVipListRspChanged( VipBarListRsp VipBarListRsp) {
        KLog.debug(TAG, "[onVipListRspChanged] VipBarListRsp = %s", VipBarListRsp);
        // A null response is ignored, so the view keeps whatever it last showed.
        if (VipBarListRsp == null) {
            return;
        }

        // A response with no items is shown as the empty state rather than passed on.
        if (FP.empty(VipBarListRsp.vVipBarItem)) {
            view.onVipListEmpty();
        } else {
            view.onVipListRsp( VipBarListRsp);
        }
    }

    public void queryNobleInfo() {
        // Nothing is returned; noble data reaches the view only through the binder set in
        // bindListeners, and logged-out users trigger no query.
        long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            ServiceCenter2.getService(INobleComponent.class).getModule().queryNobleInfo( uid);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetVipListFail(RankEvents.OnGetVipListFail event) {
        KLog.info(TAG, "[onGetVipListFail]");
        view.onLoadFailView();
    }

    /**
     * Leaving a channel clears the list display by reporting it as empty.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel leaveChannel) {
        view.onVipListEmpty();
    }

    private static final String TAG = "VipListPresenter";

}
