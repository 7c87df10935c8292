/*
 * Queues noble, guardian and VIP entrance animations on a VipTimeManager that draws into the
 * effect surface view, and shows a one-time tip about the gift stream. Events reach the @IASlot
 * methods only after onCreate registers the instance with ArkUtils. onDestroy unregisters it,
 * cleans the time manager, cancels the pending hide task and dismisses the popup. The layout and
 * context are held weakly, so every animation method checks that the layout still exists before it
 * builds a VipStream.
 */
package com.dallevex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.duowan.HUYA.AdvanceUserEnterNotice;
import com.duowan.HUYA.EnterBannerUserCardItem;
import com.duowan.HUYA.GuardianPresenterInfoNotice;
import com.duowan.HUYA.NobleInfo;
import com.duowan.HUYA.NobleNotice;
import com.duowan.HUYA.VipEnterBanner;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.duowan.live.webp.time.VipStream;
import com.duowan.live.webp.time.VipTimeManager;
import com.dallevex.callback.CommonNobleCallback;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.noble.NobleHelper;
import com.dallevex.live.service.IManager;
import com.dallevex.noble.api.INobel;

import java.lang.ref.WeakReference;

import app.core.EnterBannerData;
import app.core.NobleEffectViews;
import app.core.EnterBannerHolder;
import app.core.DensityUtil;
import app.core.LiveConfigManager;

public class NobleManager extends IManager implements INobel {
    /**
     * Effect views are read with get(), and each one is checked for null before it is used.
     */
    public NobleEffectViews containers;
    /**
     * Created on the first landscape tip and reused after that; hidden by the hide task and in
     * onDestroy.
     */
    public PopupWindow popupWindow;
    /**
     * Weak references, so this manager does not keep the layout or context alive; get() returns
     * null once they are collected.
     */
    public WeakReference<RelativeLayout> layoutRef;
    public WeakReference<Context> contextRef;
    public VipTimeManager vipTimeManager;
    /**
     * showNobleTips posts this on the main handler. It is kept in a field so onDestroy can remove
     * the same instance.
     */
    private final Runnable hideTipsRunnable = new Runnable() {
        @Override
        public void run() {
            showGiftStreamTips(false);
        }
    };

    public NobleManager(RelativeLayout layout, Context context, NobleEffectViews effectViews) {
        vipTimeManager = new VipTimeManager();

        // The time manager keeps the surface view that is read here; later changes to
        // effectViews.surfaceView do not reach it.
        vipTimeManager.setRenderSurfaceView(effectViews.surfaceView.get());
        this.layoutRef = new WeakReference<>(layout);
        this.contextRef = new WeakReference<>(context);
        this.containers = effectViews;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration lets the @IASlot methods receive events; onDestroy undoes it.
        ArkUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ArkUtils.unregister(this);

        if (vipTimeManager != null) {
            vipTimeManager.clean();
        }
        // Stops a tip-hide that is still pending from running after destroy.
        ArkValue.gMainHandler.removeCallbacks(hideTipsRunnable);
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void adjustStreamAnimatorLayout(boolean isFull, int height, int topBottomMargin) {
        if (containers.layout.get() == null) {
            return;
        }

        // Only topBottomMargin is converted with dip2px; height is added as it is. Example: isFull
        // with height 100 gives 100 plus the pixel value of topBottomMargin. When not full the
        // margin is reset to 0.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) containers.layout.get().getLayoutParams();
        if (isFull) {
            params.bottomMargin = height + DensityUtil.dip2px(topBottomMargin);
        } else {
            params.bottomMargin = 0;
        }

        containers.layout.get().setLayoutParams(params);
    }

    public final boolean shouldShowEnterNotice(AdvanceUserEnterNotice notice) {
        // Passes when any one test holds: guard level 12 or higher, a positive rank on any of the
        // three weekly boards, or a ride pet flag that is set. Example: guard level 11 with
        // iWeekRank 3 still passes.
        return notice.iGuardLevel >= 12
                || notice.iWeekRank > 0
                || notice.iWeekHeartBlockRank > 0
                || notice.iWeekHeartStirRank > 0
                || (notice.tRidePetInfo != null && notice.tRidePetInfo.iPetFlag != 0);
    }

    public final boolean shouldShowEnterBanner(VipEnterBanner banner) {
        // Same tests as for enter notices, but the super-fans check goes through NobleHelper and
        // each rank info is null-checked before its rank is read.
        return NobleHelper.hasSuperFansEnter(banner)
                || (banner.tWeekRankInfo != null && banner.tWeekRankInfo.iRank > 0)
                || (banner.tWeekHeartBlockRankInfo != null && banner.tWeekHeartBlockRankInfo.iRank > 0)
                || (banner.tWeekHeartStirRankInfo != null && banner.tWeekHeartStirRankInfo.iRank > 0)
                || (banner.tRidePetInfo != null && banner.tRidePetInfo.iPetFlag != 0);

    }

    public final void showPopup(Context context) {
        // Built and inflated only once; later calls reuse it.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(context);
            View contentView = LayoutInflater.from(context).inflate(R.layout.noble_layout_item, null);
            popupWindow.setContentView(contentView);
            popupWindow.setBackgroundDrawable(null);
        }

        if (containers.button.get() != null) {
            // Anchored below the button, moved 10 px right and 20 px down. Nothing is shown if the
            // button is gone.
            popupWindow.showAsDropDown(containers.button.get(), 10, 20);
        }
    }


    @IASlot
    public void onNewNobleNotice(CommonNobleCallback.NobleNoticeWithTime noticeWithTime) {
        // Only notices whose noble info names the logged-in user are animated. Any null link in
        // the chain drops the notice.
        if (noticeWithTime == null || noticeWithTime.notice == null || noticeWithTime.notice.tNobleInfo == null || noticeWithTime.notice.tNobleInfo.lPid != LoginApi.getUid()) {
            return;
        }
        showNewNobleAnimation(noticeWithTime.notice);
    }

    @IASlot
    public void onVipEnterNotice(EnterBannerHolder holder) {
        AdvanceUserEnterNotice enterNotice = holder.enterNotice;
        VipEnterBanner vipEnterBanner = holder.vipBanner;
        // Only holders with a banner and no enter notice are animated here; holders that carry an
        // enter notice are ignored by this slot.
        if (enterNotice == null && vipEnterBanner != null){
            showVipEnterAnimation(vipEnterBanner);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses both effect containers that still exist; onResume below mirrors this.
        if (containers.effect3Container.get() != null) {
            containers.effect3Container.get().onPause();
        }
        if (containers.effectContainer.get() != null) {
            containers.effectContainer.get().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (containers.effect3Container.get() != null) {
            containers.effect3Container.get().onResume();
        }
        if (containers.effectContainer.get() != null) {
            containers.effectContainer.get().onResume();
        }
    }


    @Override
    public void showGiftStreamTips(boolean isShow) {
        // Landscape uses the popup anchored to the button, and needs the button even to hide it.
        // Portrait toggles the inline text view between VISIBLE and GONE.
        if (LiveConfigManager.getInstance().isLandscape()) {
            if (containers.button.get() == null)
                return;
            if (isShow) {
                if (contextRef.get() != null) {
                    showPopup(contextRef.get());
                }
            } else {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        } else {
            if (containers.textView.get() == null) {
                return;
            }
            if (isShow) {
                containers.textView.get().setVisibility(View.VISIBLE);
            } else {
                containers.textView.get().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showNewGuardianNotice(GuardianPresenterInfoNotice notice) {
        if (notice != null && vipTimeManager != null && layoutRef.get() != null) {
            VipStream vipStream = new VipStream(notice, contextRef.get(), layoutRef.get());
            vipTimeManager.addAnimationItem(vipStream);
        }
    }

    @Override
    public void showNewNobleAnimation(NobleNotice notice) {
        if (notice != null && vipTimeManager != null && layoutRef.get() != null) {
            VipStream vipStream = new VipStream(notice, contextRef.get(), layoutRef.get());
            vipTimeManager.addAnimationItem(vipStream);
        }
    }



    /**
     * 显示贵族提示
     */
    @Override
    public void showNobleTips() {
        // The flag is true until first cleared. It is cleared before the tip shows, so the tip
        // appears once per uid and build type and hides after 5000 ms.
        if (NobleChannelConfig.isFlagEnabled(NobleChannelConfig.NewFlag.Guide_Live_New_Vip)) {
            NobleChannelConfig.setFlag(NobleChannelConfig.NewFlag.Guide_Live_New_Vip, false);
            showGiftStreamTips(true);
            ArkValue.gMainHandler.postDelayed(hideTipsRunnable, 5000);
        }
    }

    @Override
    public void showVipEnterAnimation(AdvanceUserEnterNotice notice) {
        if (notice != null && vipTimeManager != null && layoutRef.get() != null && shouldShowEnterNotice(notice)) {
            VipStream vipStream = new VipStream(notice, contextRef.get(), layoutRef.get());
            // Noble level 7 goes through insertAnimationItem; every other level goes through
            // addAnimationItem.
            if (notice.iNobleLevel == 7) {
                vipTimeManager.insertAnimationItem(vipStream);
            } else {
                vipTimeManager.addAnimationItem(vipStream);
            }
        }
    }

    @Override
    public void showVipEnterAnimation(VipEnterBanner banner) {
        if (banner != null && vipTimeManager != null && layoutRef.get() != null && shouldShowEnterBanner(banner)) {
            NobleInfo nobleInfo = banner.tNobleInfo;

            VipStream vipStream = new VipStream(banner, contextRef.get(), layoutRef.get());
            // When the stream has a user card for 11, it is broadcast with the banner as
            // EnterBannerData before the stream is queued.
            EnterBannerUserCardItem uesrCard = vipStream.getEnterBannerCard(11);
            if (uesrCard != null) {
                ArkUtils.send(new EnterBannerData(uesrCard, banner));
            }

            // A banner without noble info is always queued with addAnimationItem.
            if (nobleInfo != null) {
                if (nobleInfo.iNobleLevel == 7) {
                    vipTimeManager.insertAnimationItem(vipStream);
                } else {
                    vipTimeManager.addAnimationItem(vipStream);
                }
            } else {
                vipTimeManager.addAnimationItem(vipStream);
            }
        }
    }


}
