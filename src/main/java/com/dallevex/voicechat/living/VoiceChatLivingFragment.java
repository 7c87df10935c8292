/*
 * Runs the portrait voice chat live room: the mic seat list, the PK overlays and the video surface
 * shown during PK. initLiveOption registers the interact, anchor task, PK and react managers on
 * mLiveOption. Later handlers look them up with getApi and skip their work when one is absent.
 * Virtual PK and multi-PK events show or hide the surface, which moves the content box and gift
 * overlays through adjustGitShowPosition. Virtual PK also switches resolution, frame rate and the
 * broadcast image, and surfaceDestroyed re-applies that image while vcVirtualPk is set. A
 * successful start creates the React game service, and stopping destroys it.
 */
package com.dallevex.voicechat.living;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.duowan.ark.ui.ArkView;
import com.duowan.auk.util.L;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.live.living.anchorinfo.api.IAnchorService;
import com.duowan.live.ordercover.IOrderCallback;
import com.duowan.live.voicechat.IVoiceChatLiveView;
import com.duowan.live.voicechat.bean.MicSeatData;
import com.duowan.live.voicechat.living.BaseVoiceChatLivingFragment;
import com.duowan.live.voicechat.setting.MoreSettingDialogFragment;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.endLive.api.IEndLiveService;
import com.dallevex.live.common.base.feature.AppFeature;
import com.dallevex.live.common.ui.FrameAnimationImageView;
import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.live.interact.IInteract;
import com.dallevex.live.interact.InteractTipData;
import com.dallevex.live.interact.VoiceChatInteractManager;
import com.dallevex.live.interact.game.api.bean.BaseComponentInfo;
import com.dallevex.live.link.common.data.FunSwitch;
import com.dallevex.live.liveroom.baselive.LiveApiOption;
import com.dallevex.live.multipk.api.MultiPKOption;
import com.dallevex.live.rngame.api.IReactGameService;
import com.dallevex.live.room.api.LiveApiOptionHelper;
import com.dallevex.live.room.api.LiveRoomEvent;
import com.dallevex.live.share.api.IShareInterface;
import com.dallevex.live.ui.TopSnackBar;
import com.dallevex.live.ui.interact.InteractChannelContainer;
import com.dallevex.liveconfig.api.LiveProperties;
import com.dallevex.pk.api.IVoiceChatPK;
import com.dallevex.voicechat.R;
import com.dallevex.voicechat.bridge.BridgeApiImpl;
import com.dallevex.voicechat.bridge.IReactManager;
import com.dallevex.voicechat.bridge.VoiceChatReactManager;
import com.dallevex.voicechat.micaction.InteractClickUserDialogFragment;
import com.dallevex.voicechat.pk.virtual.event.VirtualPkEvent;
import com.hy.component.im.api.IIMLiving;
import com.live.living.anchortask.IAnchorTask;
import com.live.living.anchortask.IAnchorTaskCallback;
import com.live.living.anchortask.NewAnchorTaskManager;

import java.io.FileOutputStream;
import java.util.ArrayList;

import app.core.AisleOption;
import app.core.BitmapDiskCache;
import app.core.BooleanFlag4;
import app.core.ChannelInfoCache;
import app.core.DisplayUtil;
import app.core.DensityUtil5;
import app.core.FallbackValues;
import app.core.ContextHolderPresenter;
import app.core.IntTriple;
import app.core.LiveConfigManager;
import app.core.LiveConfigStore;
import app.core.LiveEncodeConfigs;
import app.core.PkInteractHelper;
import app.core.PkVoiceProperties;
import app.core.ResolutionOptions2;
import app.core.ServiceCenter;
import app.core.VoiceChatMediaManager;

/**
 * 语音直播间界面
 */
public class VoiceChatLivingFragment extends BaseVoiceChatLivingFragment<BridgeApiImpl> implements
        IVoiceChatLiveView,
        View.OnClickListener,
        BaseRecyclerAdapter.OnItemClick<MicSeatData>, IOrderCallback,
        IInteract.Callback, IIMLiving.Callback, IShareInterface.Callback,
        SurfaceHolder.Callback, TopSnackBar.SnackBarListener, IAnchorTaskCallback {

    private static final String TAG = "VoiceChatLivingFragment";

    /**
     * Each ArkView is unwrapped with get() where it is used. initView, initLiveOption and the PK
     * handlers call methods on the result directly.
     */
    public ArkView<InteractChannelContainer> mLiveInteractWidget;
    public ArkView<LinearLayout> mLlFloatingButton;
    public ArkView<FrameAnimationImageView> mPkAnimImg;
    public ArkView<View> mPkInfoContainer;
    public ArkView<RelativeLayout> mRlPkInfoParent;
    public ArkView<RelativeLayout> mRlPkTopParent;
    /**
     * Its visibility is the state the PK handlers check. showSurfaceView and hideSurfaceView run
     * only when that state changes, so a repeated start or stop event does not lay out the views
     * again.
     */
    public ArkView<SurfaceView> mSurfaceView;

    @IASlot(executorID = 1)
    public void onVirtualPk(VirtualPkEvent.StartSuccess event) {
        L.debug(TAG, "onVirtualPk: ");
        SurfaceView surfaceView = mSurfaceView.get();
        //1.显示surfaceView
        if (surfaceView.getVisibility() != View.VISIBLE) {
            showSurfaceView(surfaceView, 1280.0F, 1024.0F);
        }
        LiveConfigManager manager = LiveConfigManager.getInstance();
        //2.切换分辨率
        manager.applyResolution(ResolutionOptions2.createHighParam(false));
        //3.切换帧率
        mPresenter.changeRate(surfaceView, true);
        //4.设置直播显示的图片
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.vc_pk_stop);
        L.info(TAG, "onVirtualPk_start_getBitmap w:" + bitmap.getWidth() + " h:" + bitmap.getHeight());
        // Here the bitmap is set directly on the video source. The stop path and surfaceDestroyed
        // go through mPresenter.changeLiveShowBitmap instead.
        mPresenter.getMediaManager().getMediaClient().getVideoSource().setShowBitmap(bitmap);
        mRecyclerView.get().setVisibility(View.GONE);
        //5.启动pk扩展页
        IReactService mHYExtService = ServiceCenter.getInstance().getService(IReactService.class);
        // The extension id is read from a live property, and the stop handler closes the page by
        // reading the same property.
        mHYExtService.openHYExt(PkVoiceProperties.virtualPkExtIdProperty.get(), getActivity().getSupportFragmentManager());
        //6.通知房间内layout改变
        notifySeatLayoutInfo();
    }

    @IASlot(executorID = 1)
    public void onVirtualPk(VirtualPkEvent.StopSuccess event) {
        SurfaceView surfaceView = mSurfaceView.get();
        //1.隐藏surfaceView
        if (surfaceView.getVisibility() == View.VISIBLE) {
            hideSurfaceView(surfaceView);
        }
        LiveConfigManager manager = LiveConfigManager.getInstance();
        //2.切换分辨率
        manager.applyResolution(ResolutionOptions2.getInstance().getVoiceChatParam());
        //3.切换帧率
        mPresenter.changeRate(surfaceView, false);
        //4.还原直播间直播图片
        Bitmap bitmap = BitmapDiskCache.getInstance().getBitmap(ChannelInfoCache.liveShowBitmapKey.get());
        if (bitmap != null) {
            L.info(TAG, "onVirtualPk_stop_getBitmap w:" + bitmap.getWidth() + " h:" + bitmap.getHeight());
            // The cached bitmap passes through LiveEncodeConfigs.createFrameBitmap first, while
            // the start path sets its resource bitmap unwrapped.
            mPresenter.changeLiveShowBitmap(LiveEncodeConfigs.createFrameBitmap(bitmap));
        }
        //5.关闭pk扩展页
        IReactService mHYExtService = ServiceCenter.getInstance().getService(IReactService.class);
        if (mHYExtService != null) {
            mHYExtService.closeExt(PkVoiceProperties.virtualPkExtIdProperty.get());
        }
        // Clearing this flag stops surfaceDestroyed from putting the PK image back once the PK is
        // over.
        FunSwitch.getInstance().vcVirtualPk.set(false);
        // The mic seat list hidden at start is shown again before the layout is announced.
        mRecyclerView.get().setVisibility(View.VISIBLE);
        //6.通知房间内layout改变
        notifySeatLayoutInfo();
    }

    @Override
    public ContextHolderPresenter createMediaManager() {
        return new VoiceChatMediaManager(mActivity);
    }

    @Override
    public void getComponentDistribute(long vid, boolean isLiving, boolean isLandscape) {
        if (!isApiOptionAvailable(IInteract.class)) {
            return;
        }
        if (AppFeature.featureFlagA) {
            mLiveOption.getApi(IInteract.class).getComponentDistribute(vid, isLiving, isLandscape);
        }
    }

    @Override
    public void handleStopLive() {
        super.handleStopLive();
        //停播时销毁react native
        IReactGameService reactGameService = ServiceCenter.getInstance().getService(IReactGameService.class);
        if (reactGameService != null) {
            reactGameService.onDestroy();
        }
    }

    @Override
    public void handlerStartLiveSuccess() {
        super.handlerStartLiveSuccess();
        IReactGameService reactGameService = ServiceCenter.getInstance().getService(IReactGameService.class);
        if (reactGameService != null) {
            // The service is created with the media session and video source of the presenter's
            // media client, after the base start handling has run.
            reactGameService.onCreate(mPresenter.getMediaManager().getMediaClient().getMediaSession(),
                    mPresenter.getMediaManager().getMediaClient().getVideoSource());
        }
    }

    @Override
    public void updateToolBtnEnable(ArrayList<BaseComponentInfo> components) {

    }

    @Override
    public void showVoiceChatMoreSetting() {
        // A session time of 0 counts as no configured session, so the settings dialog is not
        // opened.
        if (LiveConfigManager.getInstance().getSessionTime() == 0) {
            L.info(TAG, "showMoreSettingFragment VoiceChatLiveConfig is null or getSessionId == 0");
            return;
        }
        MoreSettingDialogFragment fragment = MoreSettingDialogFragment.getInstance(
                mActivity.getSupportFragmentManager(), null, null);
        fragment.setLiveOption(mLiveOption);
        fragment.show(mActivity.getSupportFragmentManager());
    }

    @Override
    public void initMicSeatList() {
        super.initMicSeatList();
        // The PK item decoration is added only when an IVoiceChatPK manager is registered on
        // mLiveOption.
        if (mLiveOption.getApi(IVoiceChatPK.class) != null) {
            mRecyclerView.get().addItemDecoration(mLiveOption.getApi(IVoiceChatPK.class).getPkDecoration());
        }
    }

    @Override
    public void showShare() {
    }

    @Override
    public void initView() {
        super.initView();
        // Registering the fragment as the holder callback routes surface create, change and
        // destroy events to the presenter through the three methods at the end of this class.
        mSurfaceView.get().getHolder().addCallback(this);
        mPkAnimImg.get().setFps(10);
        mPkAnimImg.get().setLoopTime(1);
        // When featureFlagE is off, the widget is INVISIBLE rather than GONE, so it still takes
        // its space in the layout.
        mLiveInteractWidget.get().setVisibility(AppFeature.featureFlagE ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void liveEnd(long pid, long sid, long time, String liveNick, int liveScreenType, int type) {
        super.liveEnd(pid, sid, time, liveNick, liveScreenType, type);
        L.info(TAG, "liveEnd");
        if (LoginApi.isLogined()) {
            String liveShot = getLiveShot(mActivity);
            // needRecordLiveShot is true exactly when no share manager is registered, and in that
            // case the reported share count is 0.
            boolean needRecordLiveShot = mLiveOption.getApi(IShareInterface.class) == null;
            int liveShareCount = needRecordLiveShot ? 0 : mLiveOption.getApi(IShareInterface.class).getShareCount();
            IEndLiveService endLiveService = ServiceCenter.getInstance().getService(IEndLiveService.class);
            if (null != endLiveService) {
                endLiveService.liveEnd(mActivity, pid,
                        sid, time,
                        liveNick,
                        liveScreenType, type, needRecordLiveShot, liveShot, liveShareCount);
            }

            IAnchorService anchorService = ServiceCenter.getInstance().getService(IAnchorService.class);
            if (anchorService != null) {
                anchorService.addLiveCount();
            }
            LiveConfigStore.setLiveTime(type);
            LiveConfigStore.setEndLiveTime(System.currentTimeMillis());
        }
        ArkUtils.send(new LiveRoomEvent.EndLiving());
    }

    /**
     * Writes ChannelInfoCache.liveShotBitmap to app-private storage as liveshot.png and returns
     * that name for the end-live report. With no cached bitmap it writes nothing and returns an
     * empty string.
     */
    private String getLiveShot(FragmentActivity activity) {
        Bitmap bitmap = ChannelInfoCache.liveShotBitmap.get();
        if (bitmap == null) {
            return "";
        }
        String fileName = "liveshot";
        fileName += ".png";
        try {
            // MODE_PRIVATE replaces any liveshot.png left by an earlier live.
            FileOutputStream fos = mActivity.openFileOutput(fileName, Context.MODE_PRIVATE);
            // PNG is lossless, so the quality value 0 does not lower the image quality.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, fos);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileName;
    }

    @Override
    public void updateComponentPoint(boolean isShow) {
        // The point view is optional, so a null view makes this call do nothing.
        if (null != mIvComponentPotint) {
            mIvComponentPotint.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void updateRlToolInteractive(ArrayList<BaseComponentInfo> components) {
        //RDV工具栏：没有组件或主模块为语音SDK时不显示
        mRlToolInteractive.setVisibility((components == null || components.isEmpty() ||
                "VoiceChatSdk".equals(LiveProperties.mainModuleName.get())) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onFinishTask(int index) {
        if (!LiveApiOptionHelper.isApiOptionAvailable(mLiveOption, IInteract.class)) {
            return;
        }
        IInteract iInteract = mLiveOption.getApi(IInteract.class);
        InteractTipData data = new InteractTipData(index, ArkValue.gContext.getString(R.string.anchor_task_taohuabao_zhengzaihuodong),
                ArkValue.gContext.getString(R.string.anchor_task_taohuabao_qukanan),
                () -> {
                    IAnchorTask iAnchorTask = mLiveOption.getApi(IAnchorTask.class);
                    if (iAnchorTask != null) {
                        iAnchorTask.openAnchorTaskExtDialog();
                    }
                });
        // Three background color stops and three action background stops, all fully opaque with
        // alpha 255.
        data.setBgColors(new int[]{Color.argb(255, 255, 127, 52), Color.argb(255, 255, 190, 21), Color.argb(255, 255, 190, 21)});
        data.setActionBgColors(new int[]{Color.argb(255, 255, 255, 255), Color.argb(255, 255, 255, 255), Color.argb(255, 255, 255, 255)});
        data.setTextColor(Color.argb(255, 255, 255, 255));
        data.setActionTextColor(Color.argb(255, 255, 153, 0));
        iInteract.showEntranceTip(data);
    }

    @Override
    public void onCreateTask(int index) {
        if (!LiveApiOptionHelper.isApiOptionAvailable(mLiveOption, IInteract.class)) {
            return;
        }
        IInteract iInteract = mLiveOption.getApi(IInteract.class);
        InteractTipData data = new InteractTipData(index, ArkValue.gContext.getString(R.string.anchor_task_taohuabao_zhushouyouli),
                ArkValue.gContext.getString(R.string.anchor_task_taohuabao_chakan),
                () -> {
                    IAnchorTask iAnchorTask = mLiveOption.getApi(IAnchorTask.class);
                    if (iAnchorTask != null) {
                        iAnchorTask.openAnchorTaskExtDialog();
                    }
                });
        data.setBgColors(new int[]{Color.argb(255, 255, 127, 52), Color.argb(255, 255, 190, 21), Color.argb(255, 255, 190, 21)});
        data.setActionBgColors(new int[]{Color.argb(255, 255, 255, 255), Color.argb(255, 255, 255, 255), Color.argb(255, 255, 255, 255)});
        data.setTextColor(Color.argb(255, 255, 255, 255));
        data.setActionTextColor(Color.argb(255, 255, 153, 0));
        iInteract.showEntranceTip(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.voice_chat_fragment_portrait;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSignalRegisterLifeCycle = 1;
    }

    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public void onItemClick(MicSeatData data, int position) {
        if (data == null || data.getMicSeat() == null) {
            L.error(TAG, "mic seat onclick data is null");
            return;
        }
        LiveConfigManager manager = LiveConfigManager.getInstance();
        if (!manager.isConfigured()) {
            L.error(TAG, "mic seat onclick VoiceChatLiveConfig is null");
            return;
        }

        InteractClickUserDialogFragment fragment = InteractClickUserDialogFragment.getInstance(mActivity.getSupportFragmentManager());
        fragment.show(mActivity.getSupportFragmentManager(), manager.getSessionTime(), data.getMicSeat(), mMeetingStatMode);
    }

    @Override
    public BridgeApiImpl createBridgeApiImpl() {
        return new BridgeApiImpl(mLiveOption, mActivity);
    }

    @Override
    public LiveApiOption initLiveOption(BridgeApiImpl bridgeApi) {
        super.initLiveOption(bridgeApi);

        // AisleOption carries the views the interact manager works on. Each view is fetched with
        // get() here, when the option is built.
        AisleOption aisleOption = new AisleOption();
        aisleOption.setAnnualActivityView(mHwvAnnualActivity.get());
        aisleOption.setInteractWidget(mLiveInteractWidget.get());
        aisleOption.setActivity(getActivity());
        aisleOption.setFloatingButton(mLlFloatingButton.get());
        aisleOption.setToolPlayCenter(mRdvToolPlayCenter.get());
        aisleOption.setBannerToolPlayCenter(mBannerToolPlayCenter.get());

        PkInteractHelper pkInteractHelper = new PkInteractHelper();
        MultiPKOption multiPKOption = new MultiPKOption();
        multiPKOption.setLlFloatingButton(mLlFloatingButton.get()).setRlPkInfoParent(mRlPkInfoParent.get()).setRlPkTopParent(mRlPkTopParent.get());
        pkInteractHelper.initVoiceChatPk(mLiveOption, mActivity, mPkAnimImg.get(), mPkInfoContainer.get(), mRecyclerView.get(), this);

        mLiveOption.registerManager(IInteract.class, new VoiceChatInteractManager(this, aisleOption, mActivity, bridgeApi));

        pkInteractHelper.initMultiPk(mLiveOption, mActivity, multiPKOption, bridgeApi);

        // This fragment implements IAnchorTaskCallback and is handed to the task manager,
        // alongside onCreateTask and onFinishTask.
        mLiveOption.registerManager(IAnchorTask.class, new NewAnchorTaskManager(mActivity, this));
        mLiveOption.registerManager(IReactManager.class, new VoiceChatReactManager(mLiveOption));
        return mLiveOption;
    }

    /**
     * Reverses showSurfaceView: it hides the surface, sets the content box top margin back to 0,
     * and anchors the overlays again below the bulletin and the header.
     */
    public void hideSurfaceView(View surfaceView) {
        surfaceView.setVisibility(View.GONE);
        RelativeLayout voiceChatPos = mRlVoiceChatPos.get();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) voiceChatPos.getLayoutParams();
        layoutParams.topMargin = 0;
        voiceChatPos.requestLayout();

        adjustGitShowPosition(false, 0, 0);
    }

    /**
     * Makes the surface as wide as the screen, with height scaled by height/width. For example,
     * width 16 and height 9 on a 1080 px screen give 9/16*1080 = 607.5, truncated to 607 px. It
     * then places the surface below the top bar plus the status bar, sends the margin in an
     * IntTriple, pushes the content box down and moves the overlays.
     */
    public void showSurfaceView(View surfaceView, float width, float height) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) surfaceView.getLayoutParams();

        int statusBarHeight = DensityUtil5.getStatusBarHeight();
        layoutParams.width = DensityUtil5.getScreenWidth(getActivity());
        layoutParams.height = (int) (height / FallbackValues.orDefaultFloat(width, 1) * layoutParams.width);
        // The margin is both stored on the surface and kept in topMargin for
        // adjustGitShowPosition.
        int topMargin = layoutParams.topMargin = mRlVoiceChatLiveTop.get().getBottom() + statusBarHeight;
        surfaceView.setVisibility(View.VISIBLE);
        surfaceView.requestLayout();


        ArkUtils.send(new IntTriple(layoutParams.topMargin, layoutParams.topMargin, 0));

        // posTop adds only the surface height and the status bar height.
        int posTop = layoutParams.height + statusBarHeight;

        ViewGroup.MarginLayoutParams cPosLp = (ViewGroup.MarginLayoutParams) mRlVoiceChatPos.get().getLayoutParams();
        //内容框位置
        cPosLp.topMargin = posTop;
        mRlVoiceChatPos.get().requestLayout();

        //礼物流水、点赞数、历程等
        adjustGitShowPosition(true, layoutParams.height, topMargin);
    }

    @IASlot(executorID = 1)
    public void onMultiPkUpdate(BooleanFlag4 event) {
        if (event == null) {
            L.error(TAG, "onMultiPkUpdate, event is null.");
            return;
        }
        boolean isPk = event.enabled;
        L.info(TAG, "onMultiPkUpdate, isPk=%b", isPk);
        SurfaceView surfaceView = mSurfaceView.get();
        if (isPk && surfaceView.getVisibility() != View.VISIBLE) {
            showSurfaceView(surfaceView, 16, 9);
        } else if (!isPk && surfaceView.getVisibility() == View.VISIBLE) {
            hideSurfaceView(surfaceView);
        }
    }

    /**
     * Moves the annual activity view and the gift content between two anchorings. RelativeLayout
     * keeps every rule that has been added, so each branch removes the other branch's vertical
     * rule before adding its own. In the show branch the margins include the surface: 24 dp at
     * density 3 is 72 px, so pkTopHeight 607 and marTop 200 give 879 px. The gift content gets 65
     * dp (195 px) + 200 = 395 px.
     */
    public void adjustGitShowPosition(boolean show, int pkTopHeight, int marTop) {
        if (show) {
            View view = mHwvAnnualActivity.get();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            //清除下面锚点填充控件
            layoutParams.removeRule(RelativeLayout.BELOW);
            //添加上top锚点
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.topMargin = DisplayUtil.dip2px(view.getContext(), 24) + pkTopHeight + marTop;
            view.requestLayout();

            view = mLlVoiceChatGiftContent.get();
            layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.ALIGN_TOP);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.topMargin = DisplayUtil.dip2px(view.getContext(), 65) + marTop;
            layoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.spec_50px);
            view.requestLayout();
        } else {
            View view = mHwvAnnualActivity.get();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            //清除上面锚点填充控件
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            //添加下方锚点
            layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_live_bulletin_1);
            layoutParams.topMargin = DisplayUtil.dip2px(view.getContext(), 10);
            view.requestLayout();

            view = mLlVoiceChatGiftContent.get();
            layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.ll_voice_chat_header);
            layoutParams.topMargin = 0;
            layoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.spec_2dp);
            view.requestLayout();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A surface event that arrives while mPresenter is null is dropped; all three holder
        // callbacks use the same guard.
        if (mPresenter == null) {
            return;
        }
        mPresenter.surfaceCreated(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mPresenter == null) {
            return;
        }
        mPresenter.surfaceChanged(holder, format, width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mPresenter == null) {
            return;
        }
        // The presenter handles the destroy first, and only then is the PK image put back.
        mPresenter.surfaceDestroyed(holder);

        // 虚拟pk进行中时，把直播显示图换回pk图
        if (FunSwitch.getInstance().vcVirtualPk.get()) {
            // The bitmap is decoded again from resources each time, as in the start handler.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.vc_pk_stop);
            L.info(TAG, "onVirtualPk_start_getBitmap w:" + bitmap.getWidth() + " h:" + bitmap.getHeight());
            mPresenter.changeLiveShowBitmap(bitmap);
        }
    }
}
