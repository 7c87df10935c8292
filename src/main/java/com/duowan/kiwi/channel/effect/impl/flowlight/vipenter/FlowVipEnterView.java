/*
 * Shows one VIP entry card in the channel's flowing effects list. setupViewInfo reads the
 * VipEnterNotice inside a FlowItem and turns each user-card item into a typed entry animation
 * queued in mFlowEnterAnimList. It then wires the nickname and avatar to open the user card and
 * posts the executor to play the queue. The two texture views come from outside through the
 * setters and should be set before setupViewInfo, because each animation captures them when it is
 * constructed. Detaching from the window hides and cancels both views, and setupViewInfo makes
 * them visible again.
 */
package com.duowan.kiwi.channel.effect.impl.flowlight.vipenter;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.EnterBannerUserCardItem;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.alphavideo.view.EffectTextureView;
import com.duowan.kiwi.channel.effect.api.flow.FlowItem;
import com.duowan.kiwi.channel.effect.impl.common.view.AbsSimpleView;
import com.duowan.kiwi.channel.effect.impl.flowlight.vipenter.anim.item.AbsFlowEnterAnim;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.res.sync.IAvatarPendantManager;
import com.duowan.kiwi.ui.DebouncingOnClickListener;
import com.duowan.kiwi.ui.widget.NobleAvatarViewWithPendant;
import com.duowan.kiwi.usercard.api.constants.UserCardReportHelper;

import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;

import app.core.FlowAnimHelper;
import app.core.ImageConfigConstants;
import app.core.ViewInflater;
import app.core.FlowEnterAnimExecutor;
import app.core.DecorationUtil;
import app.core.VipEnterAnim;
import app.core.VipEnterEvent;
import app.core.WeekRankSecondEnterAnim;
import app.core.HeartRankEnterAnim;
import app.core.VipEnterNotice;
import app.core.HeartBlockRankEnterAnim;
import app.core.WeekRankThirdEnterAnim;
import app.core.MountEnterAnim;
import app.core.SuperFansPlusEnterAnim;
import app.core.SuperVipEnterAnim;
import app.core.WeekRankEnterAnim;
import app.core.FrescoImageUtils;
import app.core.ServiceCenter2;
import app.core.ShowUserCardEvent;
import app.core.FlowOrderClickReport;
import app.core.SafeQueueOps;

/**
 * ChannelPage流水-进场特效
 */
public class FlowVipEnterView extends AbsSimpleView<FlowItem> {

    public static final String TAG = "FlowVipEnterView";
    public static final int DISPLAY_DURATION = -1;

    @Nullable
    public EffectTextureView mEffectTextureView;

    @Nullable
    public EffectTextureView mDIYMountsEffectTextureView;

    /**
     * Animations for this card in queue order. The executor is handed this same instance, so
     * whatever is added here is visible to it.
     */
    public final Deque<AbsFlowEnterAnim> mFlowEnterAnimList = new LinkedList<>();
    /**
     * Field initializers run in textual order, so mFlowEnterAnimList must stay declared above this
     * line or the executor would receive null.
     */
    public final FlowEnterAnimExecutor mFlowEnterAnimExecutor = new FlowEnterAnimExecutor(this, mFlowEnterAnimList);

    public FlowVipEnterView(Context context) {
        super(context);
        // Inflates the card layout into this view so setupViewInfo and the animations can find the
        // nickname, avatar, background and tip children by id.
        initViews(context);
    }

    private void initViews(Context context) {
        // flow vip enter layout
        ViewInflater.inflate(context, 2131493525, this);
    }

    @Nullable
    @Override
    public Animator getAnimatorIn() {
        return FlowAnimHelper.createOvershootSlideIn(this);
    }

    @Nullable
    @Override
    public Animator getAnimatorOut() {
        return FlowAnimHelper.createFadeOutSlide(this);
    }

    @Override
    public void onRepeat(FlowItem item) {

    }

    @Override
    public void onDetachedFromWindow() {
        // Stops both effect players when the card leaves the window. Alpha 0 hides any last frame
        // and cancel stops playback; setupViewInfo restores alpha 1 and VISIBLE for the next card.
        super.onDetachedFromWindow();
        KLog.info(TAG, "[onDetachedFromWindow] mEffectTextureView and mDIYMountsEffectTextureView cancel");
        if (mEffectTextureView != null) {
            mEffectTextureView.setAlpha(0);
            mEffectTextureView.cancel();
        }
        if (mDIYMountsEffectTextureView != null) {
            mDIYMountsEffectTextureView.setAlpha(0);
            mDIYMountsEffectTextureView.cancel();
        }
    }

    /**
     * Animations already created keep whatever reference was set when they were built, so set this
     * before setupViewInfo.
     */
    public void setEffectTextureView(@Nullable EffectTextureView effectTextureView) {
        mEffectTextureView = effectTextureView;
    }

    public void setDIYMountsEffectTextureView(@Nullable EffectTextureView DIYMountsEffectTextureView) {
        mDIYMountsEffectTextureView = DIYMountsEffectTextureView;
    }

    @Override
    public long getDisplayDuration(@NonNull FlowItem item) {
        // Reads the display time from dynamic config under key_vip_enter_anim_duration, with 30000
        // as the fallback. The item is not consulted, so every entry card gets the same duration.
        return ServiceCenter2.getService(IDynamicConfigModule.class).getLong(
                "key_vip_enter_anim_duration", 30000L);
    }

    @Override
    @SuppressLint("AvoidJavaCollection")
    public void setupViewInfo(@NonNull FlowItem item) {
        // Guards despite @NonNull. A null item, event or notice logs and leaves the card
        // unpopulated, with no animation posted.
        if (item == null) {
            KLog.error(TAG, "[setupViewInfo] item == null");
            return;
        }

        // The payload is taken to be a VipEnterEvent; any other type throws ClassCastException
        // here.
        VipEnterEvent eventInfo = (VipEnterEvent) item.getItem();
        if (eventInfo == null) {
            KLog.error(TAG, "[setupViewInfo] info == null");
            return;
        }

        VipEnterNotice notice = eventInfo.enterNotice;
        if (notice == null) {
            KLog.error(TAG, "[setupViewInfo] notice == null");
            return;
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[setupViewInfo] notice:" + notice);
        }
        // A missing list is replaced with an empty one, stored back on the notice. The loop then
        // runs zero times and the mount fallback further down still applies.
        if (notice.userCardItems == null) {
            KLog.info(TAG, "[setupViewInfo] cardItems == null");
            notice.userCardItems = new ArrayList<>();
        }
        KLog.info(TAG, "[setupViewInfo] cardItems len: " + notice.userCardItems.size());

        for (EnterBannerUserCardItem cardItem : notice.userCardItems) {
            if (cardItem == null) {
                KLog.error(TAG, "[setupViewInfo] cardItem == null");
                continue;
            }
            KLog.info(TAG, "[setupViewInfo] cardItem iType:" + cardItem.iType);
            AbsFlowEnterAnim anim;
            // Maps each card type to its animation class, all sharing mEffectTextureView; only
            // type 7 (MountEnterAnim) also gets the DIY mounts view. Unknown types yield null and
            // are dropped. Example: types [4, 9, 1] queue VipEnterAnim then WeekRankEnterAnim, and
            // type 9 is only logged.
            switch (cardItem.iType) {
                case 4:
                    anim = new VipEnterAnim(this, mEffectTextureView, notice, cardItem);
                    break;
                case 7:
                    anim = new MountEnterAnim(this, mEffectTextureView, mDIYMountsEffectTextureView, notice, cardItem);
                    break;
                case 3:
                    anim = new SuperVipEnterAnim(this, mEffectTextureView, notice, cardItem);
                    break;
                case 11:
                    anim = new SuperFansPlusEnterAnim(this, mEffectTextureView, notice, cardItem);
                    break;
                case 8:
                    anim = new HeartBlockRankEnterAnim(this, mEffectTextureView, notice, cardItem);
                    break;
                case 1:
                    anim = new WeekRankEnterAnim(this, mEffectTextureView, notice, cardItem);
                    break;
                case 2:
                    anim = new WeekRankSecondEnterAnim(this, mEffectTextureView, notice, cardItem);
                    break;
                case 6:
                    anim = new WeekRankThirdEnterAnim(this, mEffectTextureView, notice, cardItem);
                    break;
                case 5:
                    anim = new HeartRankEnterAnim(this, mEffectTextureView, notice, cardItem);
                    break;
                default:
                    anim = null;
                    break;
            }
            if (anim == null) {
                KLog.error(TAG, "[setupViewInfo] card item type not exists");
            } else {
                mFlowEnterAnimList.add(anim);
            }
        }
        KLog.info(TAG, "[setupViewInfo] mFlowEnterAnimList len: " + mFlowEnterAnimList.size());

        // If nothing usable was queued (an empty list, all nulls or only unknown types), a
        // synthetic type-7 item is built so a MountEnterAnim is queued. The deque is therefore
        // never empty when the executor is posted. The other fields of the synthetic item keep
        // their constructor defaults.
        if (mFlowEnterAnimList.size() == 0) {
            EnterBannerUserCardItem cardItem = new EnterBannerUserCardItem();
            cardItem.iType = 7;
            mFlowEnterAnimList.add(new MountEnterAnim(this, mEffectTextureView, mDIYMountsEffectTextureView, notice, cardItem));
        }

        // One debounced listener serves both the nickname and the avatar. Each click builds a
        // report from the current live room ids and the sender fields of the captured notice,
        // attaches the notice's ext data, and broadcasts a ShowUserCardEvent tagged for the VIP
        // entry flow.
        DebouncingOnClickListener onItemClicker = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                FlowOrderClickReport clickReport = new FlowOrderClickReport(
                        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSid(),
                        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid(),
                        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid(),
                        notice.uid,
                        notice.senderHead,
                        notice.nickName,
                        notice.nobleLevel,
                        notice.nobleAttrType,
                        110);
                clickReport.setExtraInfo(notice.ext);
                ArkUtils.send(new ShowUserCardEvent(clickReport, UserCardReportHelper.TAG_FOR_VIP_ENTER_FLOWING));
            }
        };

        // nick name and avatar views
        TextView nickNameView = findViewById(2131303634);
        NobleAvatarViewWithPendant avatarView = findViewById(2131299816);
        if (nickNameView != null) {
            nickNameView.setOnClickListener(onItemClicker);
        }
        if (avatarView != null) {
            avatarView.setOnClickListener(onItemClicker);
            FrescoImageUtils.display(notice.senderHead, avatarView.avatarImageView(), ImageConfigConstants.DisplayConfigs.liveCardConfig);
            // Resolves the avatar pendant from the notice's decoration list, passing 0L as the
            // fallback decoration id.
            String url = ServiceCenter2.getService(IAvatarPendantManager.class).url(DecorationUtil.getAvatarDecoId(notice.decorationList, 0L), 32);
            avatarView.setAvatarPendantUrl(url);
            // The noble frame comes from the head animation when one is queued; otherwise it is
            // applied directly. In both cases it is applied only for noble senders.
            final AbsFlowEnterAnim peekAnim = SafeQueueOps.peek(mFlowEnterAnimList);
            if (peekAnim == null) {
                if (notice.isNoble()) {
                    avatarView.setAvatarNoble(notice.nobleLevel, notice.nobleAttrType);
                }
            } else {
                peekAnim.setAvatarBorder();
            }
        }

        // Undoes the hiding done in onDetachedFromWindow so a reused player shows again.
        if (mEffectTextureView != null) {
            KLog.info(TAG, "[setupViewInfo] mEffectTextureView != null, set VISIBLE");
            mEffectTextureView.setAlpha(1);
            mEffectTextureView.setVisibility(View.VISIBLE);
        }

        if (mDIYMountsEffectTextureView != null) {
            KLog.info(TAG, "[setupViewInfo] mDIYMountsEffectTextureView != null, set VISIBLE");
            mDIYMountsEffectTextureView.setAlpha(1);
            mDIYMountsEffectTextureView.setVisibility(View.VISIBLE);
        }

        // Starts the executor on a later main-loop pass, after this method has finished queueing
        // and the views above are set up.
        post(mFlowEnterAnimExecutor::execute);
    }
}
