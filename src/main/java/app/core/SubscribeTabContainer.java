/*
 * Supplies the bottom-bar item for the subscribe tab and decides whether that tab shows a red dot.
 * Every instance shares and edits one static BarItem, and updateUI needs mBarItemObserver to be
 * set before it can act.
 */
package app.core;

import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.ui.IUiBizModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.moment.api.IMomentModule;
import com.duowan.kiwi.discovery.api.IDiscoveryComponent;
import com.duowan.kiwi.homepage.IHomepageFragmentContainer;
import com.duowan.kiwi.list.api.IListComponent;
import com.duowan.kiwi.list.api.SkinRes;
import com.duowan.subscribe.api.ISubscribeModule;

/**
 * 首页底部的订阅Tab，以及订阅Tab的红点
 */
public class SubscribeTabContainer implements IHomepageFragmentContainer {

    /**
     * Because the item is static, every change a getBarItem call makes to index, iconDir and
     * mIconDefaultResId is seen by all users of it.
     */
    public static IHomepageFragmentContainer.BarItem subscribeTab = new IHomepageFragmentContainer.BarItem(R.string.home_tab_name_subscribe, "anim/homepage_subscribe_tab.json", 2131235759, "SubscribeTab", "PageView/Subscribe", "订阅", "Click/Subscribe");
    public BarItemObserver mBarItemObserver;

    @Override
    public BarItem getBarItem(int position) {
        // Each call overwrites the shared index; updateUI passes 0 here.
        subscribeTab.index = position;

        // 皮肤可用时使用皮肤目录下的动画
        if (ServiceCenter2.getService(IUiBizModule.class).isS10DynamicConfigOn() &&
                ServiceCenter2.getService(IListComponent.class).isSkinDirAvailable(SkinRes.HOMEPAGE_BOTTOM_SUBSCRIBE.getFileName())) {
            subscribeTab.iconDir = ServiceCenter2.getService(IListComponent.class).getSkinDir(SkinRes.HOMEPAGE_BOTTOM_SUBSCRIBE.getFileName());
        } else {
            subscribeTab.iconDir = "anim/homepage_subscribe_tab.json";
            subscribeTab.mIconDefaultResId = 2131235759;
        }

        return subscribeTab;
    }

    public static void refreshUi(SubscribeTabContainer subscribeTabContainer) {
        //触发更新
        subscribeTabContainer.updateUI();
    }

    /**
     * 刷新订阅页的红点
     */
    public final void updateUI() {
        if (mBarItemObserver == null) {
            KLog.error("SubscribeFragmentContainerImpl", "updateUI failed!");
            return;
        }

        // While the renew guard bubble is flagged, the dot is left untouched.
        if(ServiceCenter2.getService(IDiscoveryComponent.class).getReNewModule().getReNewGuardBubble()) {
            return;
        }

        boolean showRedPoint = false;
        BarItem item = getBarItem(0);
        int barItemPosition = item.getIndex();
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLocalLogin()) {
            IMomentModule module = ServiceCenter2.getService(IMomentModule.class);
            boolean notInSubscribeTab = mBarItemObserver.getCurrentItem() != barItemPosition;
            boolean isVisible = item.isBarItemShow();
            // A logged-in user qualifies for the dot when there are unread moments, or when
            // subscribe moments exist and the module's context is null.
            if (module.getUnreadMomentCount() > 0 || (!module.isSubscribeMomentEmpty() && module.getContext() == null)) {
                showRedPoint = true;
            } else {
                showRedPoint = false;
            }

            // This branch can only raise the dot, and only when the user is on another tab and the
            // item is not already shown; it then also sets the renew module flag and reports the
            // red-dot event.
            if (showRedPoint && notInSubscribeTab && !isVisible) {
                mBarItemObserver.onBarItemVisibilityChanged(barItemPosition, showRedPoint);

                ServiceCenter2.getService(IDiscoveryComponent.class).getReNewModule().setSubscribeRedDot(true);
                ServiceCenter2.getService(IReportModule.class).event("PageView/Subscribe/RedDot");
            }
        } else {
            //动态开关控制推荐红点
            boolean isRecommendOpen = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_subscribe_recommend_anchor_enable", true);
            boolean isShow = ServiceCenter2.getService(ISubscribeModule.class).getISubscribeTab().isNeedShowRecommendRedDot();
            ServiceCenter2.getService(IDiscoveryComponent.class).getReNewModule().setSubscribeRedDot(isRecommendOpen&&isShow);
            mBarItemObserver.onBarItemVisibilityChanged(barItemPosition, isRecommendOpen && isShow);
        }
    }
}
