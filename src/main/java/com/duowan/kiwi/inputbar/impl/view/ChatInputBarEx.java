/*
 * Adds live-room behaviour to the base chat input bar: click handling, event-bus handlers and data
 * bindings. initView wires the prop, input, smile, badge, VR and commercial entrances, and
 * registers the entry-list listener. onAttachedToWindow binds the mini-app component list, its red
 * point and the barrage count source to this view. onDetachedFromWindow unbinds them and cancels
 * the pending icon-recovery task. Fan-group tips arrive as ShowActTipsInfo events and either play
 * the animation directly or go through the popup pipeline, whose show and dismiss events come back
 * here; the animation's completion callback asks the module for the next tip.
 */
package com.duowan.kiwi.inputbar.impl.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.duowan.HUYA.ActTipsInfo;
import com.duowan.HUYA.QueryMatchPassRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.badge.IBadgeComponent;
import com.duowan.kiwi.badge.IMatchBadgeModule;
import com.duowan.kiwi.barragecount.api.IBarrageCountModule;
import com.duowan.kiwi.barragecount.api.data.BarrageCountData;
import com.duowan.kiwi.barragecount.api.util.BarrageCountUtil;
import com.duowan.kiwi.common.event.BadgeEvent;
import com.duowan.kiwi.inputbar.api.IInputBarComponent;
import com.duowan.kiwi.inputbar.api.IInputBarModule;
import com.duowan.kiwi.inputbar.api.bar.IChatInputBar;
import com.duowan.kiwi.inputbar.api.bean.InputConf;
import com.duowan.kiwi.inputbar.api.event.InputBarEvent;
import com.duowan.kiwi.inputbar.api.giftquick.IDirectGiftAction;
import com.duowan.kiwi.inputbar.api.giftquick.IDirectGiftEntrance;
import com.duowan.kiwi.inputbar.api.utils.FansGroupAnimationExecutor;
import com.duowan.kiwi.inputbar.api.view.InputEntryType;
import com.duowan.kiwi.inputbar.api.view.entryview.AccompanyEntryView;
import com.duowan.kiwi.inputbar.api.view.entryview.CommercialEntryView;
import com.duowan.kiwi.inputbar.api.view.entryview.FansOrderEntryView;
import com.duowan.kiwi.inputbar.api.view.entryview.GamePromoteEntryView;
import com.duowan.kiwi.inputbar.api.view.entryview.QuickSendGiftEntryView;
import com.duowan.kiwi.inputbar.api.view.entryview.SendGiftEntryView;
import com.duowan.kiwi.inputbar.api.view.entryview.ShoppingEntryView;
import com.duowan.kiwi.inputbar.api.view.entryview.VirtualLiveEntryView;
import com.duowan.kiwi.inputbar.api.view.entryview.base.BottomBarEntryListView;
import com.duowan.kiwi.inputbar.impl.InputBarABTest;
import com.duowan.kiwi.interaction.api.IInteractionComponent;
import com.duowan.kiwi.interaction.api.InteractionType;
import com.duowan.kiwi.interaction.api.MiniAppEntranceRedPoint;
import com.duowan.kiwi.interaction.api.data.ComponentPanelItemInfo;
import com.duowan.kiwi.interaction.api.events.InteractionEvents;
import com.duowan.kiwi.interaction.api.helper.MiniAppComponentPagerHelper;
import com.duowan.kiwi.livead.api.adcommercial.api.IAdCommercialModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.liveinfo.api.LiveIcon;
import com.duowan.kiwi.popuppipeline.api.IPopupPipelineModule;
import com.duowan.kiwi.popuppipeline.api.PipelineEvent;
import com.duowan.kiwi.popuppipeline.api.PopupItem;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.duowan.kiwi.utils.ObjectEx;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.List;

import app.core.ServiceCenter2;
import app.core.MapUtils;
import app.core.OrientationUtil;
import app.core.VirtualEntranceClickEvent;

public class ChatInputBarEx extends ChatInputBar implements IChatInputBar {

    public ChatInputBarEx(Context context) {
        super(context);
    }

    public ChatInputBarEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatInputBarEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Set through setOnIconClickListener and null until then, so the input-edit and smile-button
     * clicks check it before forwarding.
     */
    public IChatInputBar.OnIconClickListener mIconClickListener;
    /**
     * Kept as a field, like propClick below, so initSendGiftEntryView can put the same handler on
     * the gift entry view; both are assigned in initView before the entry-added listener is
     * registered.
     */
    public View.OnLongClickListener propLongClick;
    public View.OnClickListener propClick;
    /**
     * Created lazily in bindMiniAppComponent and reused on later attaches, so re-attaching the
     * view does not build a new binder each time.
     */
    public ViewBinder<ChatInputBarEx, List<ComponentPanelItemInfo>> visibleData;
    public ViewBinder<ChatInputBarEx, MiniAppEntranceRedPoint> miniAppEntranceRedPointBinder;
    /**
     * Puts the default mini-app entrance icon back. It is one final instance because
     * removeRunOnMainThread cancels a task only by the same reference, and both the binder and
     * onDetachedFromWindow cancel it.
     */
    public final Runnable mRecoverEntranceIconRunnable = () -> mMiniAppComponentEntranceIcon.setImageDrawable("default",miniAppDefaultDrawable,false);

    @Override
    public void initView(Context context) {
        super.initView(context);
        // The entrance starts hidden, and its red point is hidden too; the visible-data binder
        // shows the entrance only once the component list is non-empty.
        mMiniAppComponentEntrance.setVisibility(View.GONE);
        mMiniAppComponentEntrance.setOnClickListener(v -> {
            // Reports the click with the red-point count stored by the last visible-data bind,
            // then sends the event that opens the component pager.
            MiniAppComponentPagerHelper.onEntranceClick(false, mMiniAppComponentEntranceRedPointCount);
            KLog.info("ChatInputBar", "click send event open mini app component pager");
            ArkUtils.send(new InteractionEvents.ShowMiniAppComponentPagerEvent());
            //小组件面板弹出后，关闭粉丝团Bubble气泡
            FansGroupAnimationExecutor.INSTANCE.closeFanGroupTip();
        });
        mMiniAppComponentEntranceRedPoint.setVisibility(View.GONE);
        // Records the ref path and reports the gift click with an empty property map before
        // opening the property page, so the report is sent before the page opens.
        propClick = v -> {
            ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().addRefs("直播间", "聊天", "礼物");
            RefInfo refInfo = RefManager.getInstance().getViewRefWithLocation(ChatInputBarEx.this , "礼物模块入口");
            HashMap<String, String> maps = new HashMap<String, String>();
            ServiceCenter2.getService(INewReportModule.class).eventWithRef("Click/VerticalLive/Gift", refInfo,maps);
            ArkUtils.send(new PropsEvents.OpenPropertyPage(false));
        };
        mPropIcon.setOnClickListener(propClick);
        // The long press is consumed only in debuggable builds, where it opens the test panel;
        // elsewhere it returns false, so normal long-press handling continues.
        propLongClick = v -> {
            if (ArkValue.debuggable()) {
                ArkUtils.send(new InputBarEvent.OpenBizTestPanel());
                return true;
            }
            return false;
        };
        mPropIcon.setOnLongClickListener(propLongClick);
        mInputEdit.setOnClickListener(v -> {

            // 强制请求亲密度文字
            ServiceCenter2.getService(IInputBarModule.class).updateInputConfig();

            if (mIconClickListener != null) {
                mIconClickListener.onClickInputView();
            }

            // 清除亲密度文案
            // 1. 当前有底部弹幕UI时，不能点击输入框发送亲密度
            if (BarrageCountUtil.isBarrageCountExisted()) {
                return;
            }

            // 2  当前没有input conf时，无需扭转亲密度文案
            InputConf inputConf = ServiceCenter2.getService(IInputBarModule.class).getInputConfig();
            // This branch only logs; neither branch changes any text.
            if (null == inputConf || FP.empty(inputConf.confList())) {
                KLog.info("ChatInputBar", "[QuotaUsedText] 清除亲密度文案，但这里无需执行（接口变更）");
            }
        });
        mSmileBtn.setOnClickListener(v -> {
            if (mIconClickListener != null) {
                mIconClickListener.onClickSmileButton();
            }
        });
        mBadgeArea.setOnClickListener(view -> {
            HashMap<String, String> props = new HashMap<>();
            // The click report with screen type is sent only when live info exists; the fans click
            // report below is sent in every case.
            if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo() != null) {
                MapUtils.put(props, "screen_type", OrientationUtil.isLandscape() ? "horizontal" : "vertical");
                RefInfo refInfo = RefManager.getInstance().getViewRefWithLocation(mBadgeArea , "底部面板-成为粉丝按钮");
                ServiceCenter2.getService(INewReportModule.class).eventWithRef("usr/click/superfansbadge/room", refInfo, props);
            }

            HashMap<String, String> hashMap = new HashMap<String, String>();
            MapUtils.put(hashMap, "type", String.valueOf(mBadgeBtn.getState()));
            ServiceCenter2.getService(INewReportModule.class).eventWithProps("click/fans", hashMap);
            // The page is chosen in order. It starts at DEFAULT, switches to MATCH_BADGE_TAB when
            // the user has no team medal, and switches to KPL_MATCH_PASS when a match pass with a
            // non-empty logo exists. The last check wins, so a user with no medal but a logo'd
            // pass lands on the match-pass page.
            BadgeEvent.OpenFansBadgeFragment.PageSelected pageSelected = BadgeEvent.OpenFansBadgeFragment.PageSelected.DEFAULT;
            if (ServiceCenter2.getService(IMatchBadgeModule.class).getCurrentUserTeamMedalInfo() == null) {
                pageSelected = BadgeEvent.OpenFansBadgeFragment.PageSelected.MATCH_BADGE_TAB;
            }
            QueryMatchPassRsp currentMatchPass = ServiceCenter2.getService(IMatchBadgeModule.class).getCurrentMatchPass();
            if (currentMatchPass != null && !FP.empty(currentMatchPass.sLogo)) {
                pageSelected = BadgeEvent.OpenFansBadgeFragment.PageSelected.KPL_MATCH_PASS;
            }
            ArkUtils.send(new BadgeEvent.OpenFansBadgeFragment(pageSelected));
            // After the page-open event is sent, the user's badge list is queried again.
            ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().queryUserBadgeList();
        });
        // Requests the first act tip with argument 0; after each fan-group animation finishes,
        // showFansGroupAnimation requests the next one with 2000.
        ServiceCenter2.getService(IInputBarComponent.class).getModule().askForNextActTips(0L);
        // The VR entrance and the commercial ad entrance are null-checked because they may be
        // absent; each click is routed only when its view exists.
        if (mVREntranceView != null) {
            mVREntranceView.setOnClickListener(view -> onVirtualMatchEntranceClick());
        }
        if (mCommercialAdEntranceIv != null) {
            mCommercialAdEntranceIv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ServiceCenter2.getService(IAdCommercialModule.class).onCommercialAdEntryClick(mCommercialAdEntranceIv);
                }
            });
        }
        // Registered last so that propClick and propLongClick are already set when gift entry
        // views are added.
        initEntryListListener();
    }

    @Override
    public void resetInputBar() {
        // The reset is skipped while barrage-count UI exists or the input config has entries,
        // which keeps their text. Otherwise isHintToSend is cleared before the base reset, so
        // getHintToEdit returns an empty string afterwards.
        InputConf inputConf = ServiceCenter2.getService(IInputBarModule.class).getInputConfig();
        boolean hasBarrageCount = BarrageCountUtil.isBarrageCountExisted();
        boolean hasInputConfig = inputConf != null && !FP.empty(inputConf.confList());
        KLog.info("ChatInputBar", "[resetInputBar] hasBarrageCount %s, hasInputConfig: %s", hasBarrageCount, hasInputConfig);

        if (hasBarrageCount || hasInputConfig) {
            return;
        }

        isHintToSend = false;
        super.resetInputBar();
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancels the pending icon recovery first, so it cannot fire after the view leaves the
        // window. It then undoes every binding made in onAttachedToWindow and releases the
        // fan-group animation executor.
        BaseApp.removeRunOnMainThread(mRecoverEntranceIconRunnable);
        ServiceCenter2.getService(IInteractionComponent.class).getModule().unbindVisibleToUserComponentInfo(this,InteractionType.MINI_APP);
        ServiceCenter2.getService(IInteractionComponent.class).getModule().unbindMiniAppEntranceRedPoint(this);
        super.onDetachedFromWindow();
        FansGroupAnimationExecutor.INSTANCE.release();
        ServiceCenter2.getService(IBarrageCountModule.class).getDataSource().unbind(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel event) {
        // Leaving the channel stops any running fan-group animation or tip, as detaching does.
        FansGroupAnimationExecutor.INSTANCE.release();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The bindings are made after the base attach and are mirrored by the unbinds in
        // onDetachedFromWindow; the barrage count source calls onBarrageCountChanged on each
        // change.
        bindMiniAppComponent();
        ServiceCenter2.getService(IBarrageCountModule.class).getDataSource().bind(this, this::onBarrageCountChanged);
    }

    public final void bindMiniAppComponent() {
        // Each binder is built once and bound again on every attach.
        if (visibleData == null){
            visibleData = new ViewBinder<ChatInputBarEx, List<ComponentPanelItemInfo>>() {

                @Override
                public boolean bindView(ChatInputBarEx chatInputBarEx, List<ComponentPanelItemInfo> componentPanelItemInfos) {
                    // The visible-data binder shows the entrance for a non-empty list and reports
                    // its exposure only when it changes from not visible to visible. For example,
                    // a 3-item list while the entrance is GONE makes it VISIBLE and reports once;
                    // another 3-item update sends no report; a null or empty list hides it again.
                    boolean haveMiniAppData = componentPanelItemInfos != null && !componentPanelItemInfos.isEmpty();
                    boolean needEntranceShowReport = haveMiniAppData && mMiniAppComponentEntrance.getVisibility() != View.VISIBLE;
                    mMiniAppComponentEntrance.setVisibility(haveMiniAppData ? View.VISIBLE : View.GONE);
                    // The red-point count is recomputed on every bind, even for an empty list, so
                    // the click report always uses the latest value.
                    mMiniAppComponentEntranceRedPointCount = MiniAppComponentPagerHelper.getDataRedPoint(componentPanelItemInfos);
                    if (needEntranceShowReport){
                        MiniAppComponentPagerHelper.reportEntranceShow(false, mMiniAppComponentEntranceRedPointCount);
                    }
                    /**
                     * 1.当有数据时显示入口，否则隐藏入口；
                     * 2.从不显示到显示需要上报
                     * 3.记录当前入口红点的个数，为后续点击入口上报红点个数使用
                     */
                    return true;
                }
            };
        }
        ServiceCenter2.getService(IInteractionComponent.class).getModule().bindVisibleToUserComponentInfo(this,InteractionType.MINI_APP,visibleData);
        if (miniAppEntranceRedPointBinder == null){
            miniAppEntranceRedPointBinder = new ViewBinder<ChatInputBarEx, MiniAppEntranceRedPoint>() {

                @Override
                public boolean bindView(ChatInputBarEx chatInputBarEx, MiniAppEntranceRedPoint miniAppEntranceRedPoint) {
                    //防止之前赋值图标的任务与后来的冲突
                    BaseApp.removeRunOnMainThread(mRecoverEntranceIconRunnable);
                    // A non-null red point shows the dot and loads the portrait icon as a bitmap,
                    // with loading errors only logged, which keeps the previous icon. On success
                    // the icon is set with its URL as key, and recovery is scheduled with a delay
                    // of 80000 unless a newer bind cancels it first.
                    if (miniAppEntranceRedPoint != null){
                        mMiniAppComponentEntranceRedPoint.setVisibility(View.VISIBLE);
                        String iconUrl = miniAppEntranceRedPoint.portraitIconUrl;
                        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
                        builder.setLoadAsBitmap(true);
                        IImageLoaderStrategy.ImageDisplayConfig config = builder.build();
                        ImageLoader.getInstance().loaderImage(mMiniAppComponentEntranceIcon, iconUrl, config, new IImageLoaderStrategy.BitmapLoadListener() {
                            @Override
                            public void onLoadingComplete(Bitmap loadedImage) {
                                mMiniAppComponentEntranceIcon.setImageDrawable(iconUrl,new BitmapDrawable(loadedImage),false);
                                //因为对象需要根据键来判，所以这里使用同一个引用来操作，传递不同的Runnable对象则不起作用
                                BaseApp.runOnMainThreadDelayed(mRecoverEntranceIconRunnable, 80000L);
                            }

                            @Override
                            public void onLoadingFail(@Nullable String msg) {
                                KLog.info("ChatInputBar", "update mMiniAppComponentEntranceIcon fail !!! reason: %s", msg);
                            }
                        });
                        /**
                         * 1.有小组件新内容时显示红点；
                         */
                    }else {
                        // With no red point data, the dot is hidden and the default icon is
                        // restored at once instead of waiting for the scheduled recovery.
                        mMiniAppComponentEntranceRedPoint.setVisibility(View.GONE);
                        //无小组件新内容时使用默认配置
                        mMiniAppComponentEntranceIcon.setImageDrawable("default",miniAppDefaultDrawable,false);
                    }
                    return true;
                }
            };
        }
        ServiceCenter2.getService(IInteractionComponent.class).getModule().bindMiniAppEntranceRedPoint(this,miniAppEntranceRedPointBinder);
    }

    /**
     * 弹幕数值变化
     */
    public final void onBarrageCountChanged(ChatInputBarEx view, BarrageCountData data) {
        // Both arguments are ignored; any barrage-count change just recomputes the input bar
        // through changeInputBar.
        changeInputBar();
    }

    public final void onVirtualMatchEntranceClick() {
        KLog.info("ChatInputBar", "Marlow** Click vertical bar entrance, entrance type is match hall.");
        // The report always marks the vertical screen and the toolbar, and carries the current
        // entrance icon URL. The click event is sent before the report.
        HashMap<String, String> report = new HashMap<String, String>();
        MapUtils.put(report, "screen", "vertical");
        MapUtils.put(report, "virtual_type", "1"); // 代表赛事馆
        MapUtils.put(report, "is_toolbar", "1");
        MapUtils.put(report, "url", LiveIcon.sVirtualMatchEntranceIconUrl);
        ArkUtils.send(new VirtualEntranceClickEvent());
        RefInfo refInfo = RefManagerEx.getInstance().getUnBindViewRef("聊天/虚拟直播间按钮");
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/virtual_entry", refInfo,report);
    }

    @Override
    public void updateDirectSendGift(IDirectGiftEntrance directGiftEntrance) {
        // The gift goes to the direct-gift view and to the quick-gift entry of the entry list;
        // either may be missing. The list field is read once into a local before the null check.
        if (mGiftDirectView != null) {
            mGiftDirectView.setDirectGift(directGiftEntrance);
        }
        BottomBarEntryListView entryListView = mEntryListView;
        if (entryListView != null) {
            QuickSendGiftEntryView quickSendGiftEntryView =
                    (QuickSendGiftEntryView) entryListView.findEntry(InputEntryType.QuickGift.getType());
            if (quickSendGiftEntryView != null) {
                quickSendGiftEntryView.get().setDirectGift(directGiftEntrance);
            }
        }
    }

    @Override
    public void updateVirtualEntrance() {
        bindVirtualMatchEntrance2();
    }

    @Override
    public void dispatchGiftQuickAction(IDirectGiftAction action) {
        // Guide actions are dropped while the commercial ad entrance or the VR entrance is
        // visible. Every other action reaches both the direct-gift view and the quick-gift entry.
        if (action instanceof IDirectGiftAction.IGuideAction
                && ((mCommercialAdEntranceIv != null && mCommercialAdEntranceIv.getVisibility() == View.VISIBLE) || (mVREntranceView != null
                && mVREntranceView.getVisibility() == View.VISIBLE))) {
            return;
        }
        if (mGiftDirectView != null) {
            mGiftDirectView.dispatchAction(action);
        }
        BottomBarEntryListView entryListView = mEntryListView;
        if (entryListView != null) {
            QuickSendGiftEntryView quickSendGiftEntryView =
                    (QuickSendGiftEntryView) entryListView.findEntry(InputEntryType.QuickGift.getType());
            if (quickSendGiftEntryView != null) {
                quickSendGiftEntryView.get().dispatchAction(action);
            }
        }
    }

    @Override
    public void setHint(CharSequence hint, boolean isHintToSend) {
        mInputEdit.setHint(hint);
        // The flag marks the hint as text that getHintToEdit may hand back; resetInputBar clears
        // it.
        this.isHintToSend = isHintToSend;
    }

    @Override
    public CharSequence getHintToEdit() {
        if (!isHintToSend) {
            return "";
        }
        return mInputEdit.getHint();
    }

    @Override
    public void setText(CharSequence text) {
        mInputEdit.setText(text);
    }

    @Override
    public void setTextColor(int color) {
        mInputEdit.setTextColor(color);
    }

    @Override
    public void setVisible(boolean visible, boolean isAmusement) {
        // isAmusement is not used; GONE, rather than INVISIBLE, frees the bar's space when it is
        // hidden.
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setOnIconClickListener(OnIconClickListener listener) {
        mIconClickListener = listener;
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onFanMissionCompleted(InputBarEvent.ShowActTipsInfo event) {
        KLog.info("ChatInputBar", "[onFanMissionCompleted]");
        // Tips are shown only in portrait; in landscape the event is dropped, not queued.
        if (!OrientationUtil.isLandscape()) {
            showActTipsInfo(event.actTipsInfo);
        }
    }

    public final void showActTipsInfo(ActTipsInfo actTipsInfo) {
        //游戏直播间、赛事直播间走Popup显示，其他走光效
        if (!ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isGameRoom() && !ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMatchLiveRoom()) {
            showFansGroupAnimation(actTipsInfo);
        } else {
            // The popup's business key must equal the strings checked in onPopupDismiss and
            // onShowPipelinePopup; otherwise the animation would never start from the pipeline and
            // its tip would not be closed.
            PopupItem popupItem = new PopupItem(13, "yingshou_fansbadge");
            popupItem.setData(actTipsInfo);
            ServiceCenter2.getService(IPopupPipelineModule.class).tryShowPopup(popupItem);
        }
    }

    /**
     * 在主线程隐藏动画视图并播放粉丝团光效
     */
    public final void showFansGroupAnimation(ActTipsInfo actTipsInfo) {
        // Posted to the main thread because it is also reached from handlers that run on the
        // posting thread. The animation view is hidden first and shown again through the
        // executor's first callback; the second callback requests the next act tip.
        BaseApp.runOnMainThread(() -> {
            mAnimationView.setVisibility(View.GONE);
            FansGroupAnimationExecutor.INSTANCE.start(mActTipsEntrance, mBadgeBtn, getContext(), actTipsInfo, () -> mAnimationView.setVisibility(View.VISIBLE), () -> {
                KLog.info("ChatInputBar", "[FansGroupAnimationExecutor-Callback] 开始执行下一个弹窗");
                ServiceCenter2.getService(IInputBarComponent.class).getModule().askForNextActTips(2000);
            });
        });
    }

    @Override
    public void onVisibleToUser() {
        // Each time the bar becomes visible to the user, the VR entrance position is reported
        // again.
        reportVrEntrancePosition();
    }

    @Override
    public void onInVisibleToUser() {
        // Hiding the bar closes the fan-group tip bubble, as opening the mini-app pager does.
        FansGroupAnimationExecutor.INSTANCE.closeFanGroupTip();
    }

    //粉丝勋章弹窗关闭时，关闭粉丝团气泡
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onPopupDismiss(PipelineEvent.DismissPipelinePopupEvent event) {
        PopupItem popupItem = event.mPopupItem;
        // Only popups with the fan-badge business key close the tip; dismissals of other popups
        // are ignored.
        if (popupItem != null && "yingshou_fansbadge".equals(popupItem.getBusinessKey())) {
            FansGroupAnimationExecutor.INSTANCE.closeFanGroupTip();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowPipelinePopup(PipelineEvent.ShowPipelinePopupEvent event) {
        PopupItem popupItem = event.mPopupItem;
        if (popupItem != null && "yingshou_fansbadge".equals(popupItem.getBusinessKey())) {
            // The data was set as an ActTipsInfo in showActTipsInfo, so the cast holds for popups
            // with this key.
            showFansGroupAnimation((ActTipsInfo) popupItem.getData());
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUpdateLiveEntranceIcon(LiveChannelEvent.UpdateLiveEntranceIcon event) {
        // Reloads the VR entrance icon whenever the channel signals an icon update.
        loadVirtualMatchIcon();
    }

    public final void initEntryListListener() {
        if (mEntryListView != null) {
            // Every added entry is logged, but the setup below runs only under the new entry
            // style. Types are matched in order against their entry-type ids; other types, such as
            // the quick-gift entry, get no setup here.
            mEntryListView.setOnEntryAddedListener(v -> {
                KLog.info("ChatInputBar", "onEntryAdded, entryView: %s.", v.getTitle());
                if (!InputBarABTest.isNewEntryStyle()) {
                    return;
                }
                if (v.getType() == InputEntryType.Commercial.getType()) {
                    initCommercialAdEntryView(ObjectEx.smartCast(v));
                } else if (v.getType() == InputEntryType.Game.getType()) {
                    initGamePromoteEntryView(ObjectEx.smartCast(v));
                } else if (v.getType() == InputEntryType.Gift.getType()) {
                    initSendGiftEntryView(ObjectEx.smartCast(v));
                } else if (v.getType() == InputEntryType.VR.getType()) {
                    initVirtualLiveEntryView(ObjectEx.smartCast(v));
                } else if (v.getType() == InputEntryType.Shopping.getType()) {
                    initShoppingEntryView(ObjectEx.smartCast(v));
                } else if (v.getType() == InputEntryType.Fans.getType()) {
                    initFansOrderEntryView(ObjectEx.smartCast(v));
                } else if (v.getType() == InputEntryType.Accompany.getType()) {
                    initAccompanyEntryView(ObjectEx.smartCast(v));
                }
            });
        }
    }

    private void initAccompanyEntryView(@Nullable AccompanyEntryView entryView) {
        KLog.info("ChatInputBar", "initAccompanyEntryView, entryView: %s.", entryView);
        // Like the other init methods, it returns on a null entry or under the old style. Exposure
        // is reported only in portrait, and only if the entry is already visible when it is added.
        if (entryView == null) {
            return;
        }
        if (!InputBarABTest.isNewEntryStyle()) {
            return;
        }

        //横屏时不上报陪伴入口曝光
        if (OrientationUtil.isLandscape()) {
            return;
        }
        if (entryView.getVisibility() == View.VISIBLE) {
            RefInfo refInfo = RefManager.getInstance().getUnBindViewRef("聊天/组队入口");
            ServiceCenter2.getService(INewReportModule.class).eventWithRef("show/teamup_liveresident_entrance", refInfo);
        }
    }

    private void initCommercialAdEntryView(@Nullable CommercialEntryView entryView) {
        KLog.info("ChatInputBar", "initCommercialAdEntryView, entryView: %s.", entryView);
        if (entryView == null) {
            return;
        }
        if (!InputBarABTest.isNewEntryStyle()) {
            return;
        }
        // The exposure is reported as soon as the entry is added; the flag false passed to the ad
        // module, both here and on click, separates the commercial entry from the game promotion
        // entry, which passes true.
        ServiceCenter2.getService(IAdCommercialModule.class).onCommercialAdEntryShow(entryView.getIcon(), false);
        entryView.setOnEntryClickListener(v -> ServiceCenter2.getService(IAdCommercialModule.class).onCommercialAdEntryClick(entryView.getIcon(), false));
    }

    private void initGamePromoteEntryView(@Nullable GamePromoteEntryView entryView) {
        KLog.info("ChatInputBar", "initGamePromoteEntryView, entryView: %s.", entryView);
        if (entryView == null) {
            return;
        }
        if (!InputBarABTest.isNewEntryStyle()) {
            return;
        }
        // This shares the commercial ad module's show and click calls, with the flag set to true.
        ServiceCenter2.getService(IAdCommercialModule.class).onCommercialAdEntryShow(entryView.getIcon(), true);
        entryView.setOnEntryClickListener(v -> ServiceCenter2.getService(IAdCommercialModule.class).onCommercialAdEntryClick(entryView.getIcon(), true));
    }

    /**
     * There is no style check here because the listener already returns under the old style; the
     * gift entry reuses the prop handlers, so it behaves like the prop icon.
     */
    private void initSendGiftEntryView(@Nullable SendGiftEntryView entryView) {
        KLog.info("ChatInputBar", "initSendGiftEntryView, entryView: %s.", entryView);
        if (entryView == null) {
            return;
        }
        entryView.get().setOnClickListener(propClick);
        entryView.get().setOnLongClickListener(propLongClick);
    }

    private void initVirtualLiveEntryView(@Nullable VirtualLiveEntryView entryView) {
        KLog.info("ChatInputBar", "initVirtualLiveEntryView, entryView: %s.", entryView);
        if (entryView == null) {
            return;
        }
        if (!InputBarABTest.isNewEntryStyle()) {
            return;
        }
        // The icon is loaded only when the entrance URL is non-empty; otherwise the entry keeps
        // its current icon. The click goes through the same handler as the VR entrance view.
        String virtualMatchEntranceIconUrl = LiveIcon.sVirtualMatchEntranceIconUrl;
        if (!FP.empty(virtualMatchEntranceIconUrl)) {
            ImageLoader.getInstance().displayImage(virtualMatchEntranceIconUrl, entryView.get().getEntranceIcon());
        }
        entryView.get().setOnClickListener(v -> onVirtualMatchEntranceClick());
    }

    private void initShoppingEntryView(@Nullable ShoppingEntryView entryView) {
        KLog.info("ChatInputBar", "initShoppingEntryView, entryView: %s.", entryView);
        if (entryView == null) {
            return;
        }
        if (!InputBarABTest.isNewEntryStyle()) {
            return;
        }

        //横屏时不上报电商入口曝光
        if (OrientationUtil.isLandscape()) {
            return;
        }

        if (entryView.getVisibility() == View.VISIBLE) {
            RefInfo refInfo = RefManager.getInstance().getUnBindViewRef("聊天/小黄车入口");
            ServiceCenter2.getService(INewReportModule.class).eventWithRef("show/mshop_liveresident_entrance", refInfo);
        }
    }

    private void initFansOrderEntryView(@Nullable FansOrderEntryView entryView) {
        KLog.info("ChatInputBar", "initFansOrderEntryView, entryView: %s.", entryView);
        if (entryView == null) {
            return;
        }
        if (!InputBarABTest.isNewEntryStyle()) {
            return;
        }

        //横屏时不上报带粉入口曝光
        if (OrientationUtil.isLandscape()) {
            return;
        }
        if (entryView.getVisibility() == View.VISIBLE) {
            RefInfo refInfo = RefManager.getInstance().getUnBindViewRef("聊天/带粉入口");
            ServiceCenter2.getService(INewReportModule.class).eventWithRef("show/bringfans_liveresident_entrance", refInfo);
        }
    }
}
