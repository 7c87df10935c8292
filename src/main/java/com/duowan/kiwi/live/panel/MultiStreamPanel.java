/*
 * Shows a portrait panel listing stream groups, lines and bitrates, with FLAC and image-enhance
 * switches and an optional ad image. show() writes "1" to the shared cache key, reports page-show
 * events and then refreshes and binds the enhance switch; dismiss() writes "0" and unbinds it.
 * updateLineInfo fills the lists and picks between the list and the empty view, and reset()
 * returns to the loading state. The panel height follows a dynamic-config mode; in mode 2 in game
 * rooms it is recomputed whenever the display ratio changes while attached. mSyncingEnhanceSwitch
 * keeps programmatic switch updates from reaching the check listener.
 */
package com.duowan.kiwi.live.panel;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.common.util.FoldedScreenHelper;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.live.multiline.module.lineinfo.MultiLineConfig;
import com.duowan.kiwi.liveinfo.api.constant.StreamInfoTag;
import com.duowan.kiwi.live.model.ABSLine;
import com.duowan.kiwi.live.model.MultiBitrateInfo;
import com.duowan.kiwi.live.panel.recyclerview.BasePortraitMultiStreamPanel;
import com.duowan.kiwi.live.panel.recyclerview.adapter.MultiBaseRecyclerViewAdapter;
import com.duowan.kiwi.live.panel.recyclerview.adapter.MultiGroupRecyclerViewAdapter;
import com.duowan.kiwi.live.panel.recyclerview.adapter.MultiLineRecyclerViewAdapter;
import com.duowan.kiwi.live.panel.recyclerview.adapter.MultiRateRecyclerViewAdapter;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveRoomType;
import com.duowan.kiwi.player.ILivePlayerComponent;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core.DensityUtil2;
import app.core.DeviceCapability;
import app.core.DisplayRatioConfig;
import app.core.MapUtils;
import app.core.MathUtils2;
import app.core.MultiLineInfo;
import app.core.MultiStreamInfo3;
import app.core.ListUtils;
import app.core.ScreenUtil3;
import app.core.ServiceCenter2;
import app.core.SharedStringCache;

/**
 * Portrait multi-stream panel
 */
public class MultiStreamPanel extends BasePortraitMultiStreamPanel {
    public static final String TAG = "MultiStreamPanel";
    /**
     * Dynamic-config key; when its value is 1 (the default), initViews gives the root layout the
     * cover background color.
     */
    public static final String PORTRAIT_STREAM_PANEL_SHADE = "portrait_stream_panel_shade";

    public SimpleDraweeView mAdView;
    public String mAdUrl;

    public View mEmptyView;
    public View mLoadingView;
    public View mListContainer;
    public View mPanelLayout;
    public View mRootLayout;
    public FlacSwitchView mFlacSwitchView;
    public EnhanceSwitchView mEnhanceSwitchView;
    public TextView mRateText;
    public static final int DEFAULT_CONFIG_HAS_SHADE = 1;

    /**
     * Dynamic-config key for the height mode: 1 sets a minimum height, 2 computes the height from
     * the screen minus the video, and any other value keeps the layout's own height.
     */
    public static final String PORTRAIT_STREAM_PANEL_HEIGHT = "portrait_stream_panel_height";

    public static final int EXTRA = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.rec_container_video_margin_top);
    public static final int DIVIDER_WIDTH = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.rec_container_video_margin_right);
    public static final int DEFAULT_CONFIG_HEIGHT_TYPE = 1;

    /**
     * Created only in onAttachedToWindow for height mode 2 in a game room; it stays null
     * otherwise, and onDetachedFromWindow then skips the unsubscribe.
     */
    public DependencyProperty.Observer<Float> mRatioObserver;

    /**
     * Set to true around each programmatic updateSwitchStatus call so the enhance check listener
     * returns early instead of calling enableEnhance, closing the panel and reporting a click.
     */
    private boolean mSyncingEnhanceSwitch = false;

    /**
     * Holds the width passed to setContainerWidth; it is -1 until that is called.
     */
    public int mMaxWidth = -1;
    /**
     * Twice the minimum-width dimension, used as the panel's minimum height in height mode 1.
     */
    public static final int PANEL_MIN_HEIGHT = 2 * BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.rec_container_video_min_width);

    public MultiStreamPanel(Context context) {
        super(context);
    }

    public MultiStreamPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiStreamPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public MultiBaseRecyclerViewAdapter<MultiStreamInfo3, MultiGroupRecyclerViewAdapter.ViewHolder> createGroupAdapter() {
        return new MultiGroupRecyclerViewAdapter(getContext());
    }

    @Override
    public MultiBaseRecyclerViewAdapter<MultiLineInfo, MultiLineRecyclerViewAdapter.ViewHolder> createLineAdapter() {
        return new MultiLineRecyclerViewAdapter(getContext());
    }



    @Override
    public MultiBaseRecyclerViewAdapter<MultiBitrateInfo, MultiRateRecyclerViewAdapter.ViewHolder> createRateAdapter() {
        return new MultiRateRecyclerViewAdapter(getContext());
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Mirrors show(), which writes "1" under the same key, so the cache reflects whether the
        // panel is open.
        SharedStringCache.putValue("REC_CONTAINER_KEY_MULTI_STREAM_PANEL", "0");
        unbindEnhanceSwitch();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.base_multi_stream_panel_portraie;
    }
    /**
     * An empty URL hides the ad view and ends there. Otherwise the view is shown and Fresco loads
     * the URL. A load failure, or a final image with no info, hides the view again.
     */
    public void initAD(String url) {
        mAdUrl = url;
        if (TextUtils.isEmpty(mAdUrl)) {
            mAdView.setVisibility(GONE);
            return;
        }

        mAdView.setVisibility(VISIBLE);

        BaseControllerListener<ImageInfo> imageInfoControllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFailure(String id, Throwable throwable) {
                mAdView.setVisibility(GONE);

            }

            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                if (imageInfo != null) {
                    ViewGroup.LayoutParams lp = mAdView.getLayoutParams();
                    // On success only the height is fixed, at 60dp converted to pixels; the width
                    // comes from the layout.
                    lp.height = DensityUtil.dip2px(getContext(),60);
                    mAdView.setLayoutParams(lp);
                } else {
                    mAdView.setVisibility(GONE);
                }
            }
        };

        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(imageInfoControllerListener)
                .setUri(mAdUrl)
                .build();

        mAdView.setController(controller);
    }

    @Override
    public void initViews(Context context, AttributeSet attrs) {
        // The child views are looked up here, before super.initViews runs.
        mRootLayout = findViewById(R.id.video_line_switch);
        mPanelLayout = findViewById(R.id.portrait_panel_layout);

        if (isShadeEnabled()) {
            mRootLayout.setBackgroundColor(BaseApp.gContext.getResources().getColor(R.color.bg_cover_panel));
        }

        // Mode 1 applies PANEL_MIN_HEIGHT, mode 2 computes an exact height, and any other config
        // value leaves the XML height in place.
        int heightType = getHeightType();

        switch (heightType) {
            case 1:
                mPanelLayout.setMinimumHeight(PANEL_MIN_HEIGHT);
                break;
            case 2:
                adjustPanelHeight();
                break;
            default:
                // keep layout config value
        }

        mLoadingView = findViewById(R.id.loading_view);
        mEmptyView = findViewById(R.id.empty_line_view);
        mListContainer = findViewById(R.id.list_content_layout);
        mFlacSwitchView = (FlacSwitchView) findViewById(R.id.flac_switch_container);
        mFlacSwitchView.setTitleTextColor(getResources().getColor(R.color.live_panel_title_black_bg));
        mEnhanceSwitchView = (EnhanceSwitchView)findViewById(R.id.enhance_switch_container);
        mEnhanceSwitchView.setTitleTextColor(getResources().getColor(R.color.live_panel_title_black_bg));
        mRateText = (TextView) findViewById(R.id.tv_rate_value);
        mAdView = (SimpleDraweeView) findViewById(R.id.deck_ad_img);
        super.initViews(context, attrs);
        // A click on the panel's own area, outside children that handle their own clicks, closes
        // the panel through the action listener.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionListener != null) {
                    mActionListener.onPanelClosed();
                }
            }
        });
    }

	/**
	 * When both the line and rate layouts are gone (for example after showEmptyLine), the list and
	 * both switches are hidden and the empty view is shown. Otherwise the list is shown and the
	 * switches keep their current visibility. In either case the loading view is hidden.
	 */
	public final void updateListVisibility() {
        
        if (mLineLayout.getVisibility() == GONE && mRateLayout.getVisibility() == GONE) {
            mListContainer.setVisibility(GONE);
            mFlacSwitchView.setVisibility(GONE);
            mEnhanceSwitchView.setVisibility(GONE);
            mEmptyView.setVisibility(VISIBLE);
        } else {
            mListContainer.setVisibility(VISIBLE);
            mEmptyView.setVisibility(GONE);
        }
        mLoadingView.setVisibility(GONE);
    }

    /**
     * Any earlier listener is removed before the new one is set. A user toggle calls enableEnhance
     * on the player, closes the panel, stores the choice in DeviceCapability and reports the
     * click. mEnhanceListener is also registered with the player module; unbindEnhanceSwitch and
     * reset remove it.
     */
    public final void bindEnhanceSwitch() {
        //register listener
        ThreadUtils.runOnMainThread(() -> {
            mEnhanceSwitchView.setOnCheckedChangeListener(null);
            mEnhanceSwitchView.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (mSyncingEnhanceSwitch) {
                    return;
                }
                ThreadUtils.runOnMainThread(() -> {
                    ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().enableEnhance(0L, isChecked);
                    IBaseMultiPanel.ActionListener actionListener = mActionListener;
                    if (actionListener != null) {
                        actionListener.onPanelClosed();
                    }
                    DeviceCapability.setEnhanceSwitchOpen(isChecked);
                    reportClickImageQualityEnhance(isChecked);
                });

            });

            ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().addEnhanceListener(0L, mEnhanceListener);
        });
    }

    /**
     * The panel fills the screen height minus the video height. Video height is the smaller screen
     * dimension divided by the player ratio (width over height). For example, 1080 / 1.778 gives
     * 607, so on a 2340px-tall screen the panel is 1733px. In the folded flat state the value goes
     * through getSpaceHeight. Otherwise a game room uses the configured display ratio in place of
     * the normal player ratio.
     */
    public final void adjustPanelHeight() {
        int height;
        // 全状态下的高度调整
        if (FoldedScreenHelper.isFoldedFlatState()) {
            float retRatio = MathUtils2.validRatio(FoldedScreenHelper.normalScreenPlayerRatio(), 1.0F);
            float videoHeight = (float) Math.min(ScreenUtil3.getScreenWidth(), ScreenUtil3.getScreenHeight()) / retRatio;
            height = FoldedScreenHelper.getSpaceHeight((int) videoHeight, FoldedScreenHelper.normalScreenPlayerRatio());
        } else {
            DisplayMetrics displayMetrics = ScreenUtil3.getDisplayMetrics();
            LiveRoomType roomType = LiveRoomType.getType(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo());
            float aspectRatio = FoldedScreenHelper.normalScreenPlayerRatio();
            if (roomType == LiveRoomType.GAME_ROOM) {
                aspectRatio = DisplayRatioConfig.getDisplayRatioDp().get();
            }
            float videoHeight;
            float retRatio;
            // Both branches use the same ratio; they differ only in where the smaller screen
            // dimension is read from.
            if (displayMetrics != null) {
                videoHeight = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
                retRatio = MathUtils2.validRatio(aspectRatio, FoldedScreenHelper.normalScreenPlayerRatio());
            } else {
                videoHeight = Math.min(ScreenUtil3.getScreenWidth(), ScreenUtil3.getScreenHeight());
                retRatio = MathUtils2.validRatio(aspectRatio, FoldedScreenHelper.normalScreenPlayerRatio());
            }
            videoHeight = videoHeight / retRatio;
            height = (int) videoHeight;
        }

        // The layout params are changed and a layout is requested so the new height is applied.
        mPanelLayout.getLayoutParams().height = DensityUtil2.getScreenHeight() - height;
        mPanelLayout.requestLayout();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        LiveRoomType roomType = LiveRoomType.getType(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo());
        // Only mode 2 in a game room reads DisplayRatioConfig in adjustPanelHeight, so only that
        // case needs to follow ratio changes.
        if (getHeightType() != 2 || roomType != LiveRoomType.GAME_ROOM) {
            return;
        }
        mRatioObserver = new DependencyProperty.Observer<Float>() {
            @Override
            public void onPropChange(Float aFloat) {
                adjustPanelHeightOnRatioChange(MultiStreamPanel.this);
            }
        };

        DisplayRatioConfig.getDisplayRatioDp().subscribe(mRatioObserver);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (mRatioObserver != null) {
            DisplayRatioConfig.getDisplayRatioDp().unsubscribe(mRatioObserver);
        }
    }

    @Override
    public MultiLineInfo updateLineList(@NotNull List<? extends MultiLineInfo> liveLines, int defaultIndex) {
        mLineLayout.setVisibility(liveLines.size() > 1 ? VISIBLE : GONE);
        return super.updateLineList(liveLines, defaultIndex);
    }
    private int getHeightType() {
        // Defaults to mode 1 (minimum height) when the config has no value.
        return ServiceCenter2.getService(IDynamicConfigModule.class).getInt(PORTRAIT_STREAM_PANEL_HEIGHT, DEFAULT_CONFIG_HEIGHT_TYPE);
    }

    public final boolean isShadeEnabled() {
        return ServiceCenter2.getService(IDynamicConfigModule.class).getInt(PORTRAIT_STREAM_PANEL_SHADE, DEFAULT_CONFIG_HAS_SHADE) == 1;
    }

    public final void unbindEnhanceSwitch() {
        ThreadUtils.runOnMainThread(() -> {
            mEnhanceSwitchView.setOnCheckedChangeListener(null);
            ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().removeEnhanceListener(0L, mEnhanceListener);
        });
    }

    /**
     * Sends the definition-window page-show event. It returns without reporting when there are no
     * bitrates or none is selected. has_reddot is "1" when any HDR bitrate exists and its red dot
     * has not yet been consumed.
     */
    public void reportShowPanel() {
        long sid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        long aid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId();
        List<MultiBitrateInfo> multiBitrateInfos = mRateAdapter.getList();
        MultiBitrateInfo selectMultiBitrateInfo = mRateAdapter.getSelectedItem();
        if (ListUtils.empty(multiBitrateInfos) || selectMultiBitrateInfo == null) {
            return;
        }
        boolean hasHevc = false;
        for (MultiBitrateInfo info : multiBitrateInfos) {
            if (info.isHDR() && !DeviceCapability.isHdrRedDotConsumed()) {
                hasHevc = true;
                break;
            }
        }
        // A selected bitrate of 0 is replaced by the live info bitrate. If that gives 1, or the
        // selection was 1, the original bitrate is used. For example, 0 becomes 1, which then
        // becomes the original bitrate.
        int quality = selectMultiBitrateInfo.getBitrate();
        if (quality == 0) {
            quality = ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().getLiveInfo().getBitrate();
        }
        if (quality == 1) {
            quality = ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().getLiveInfo().getOriginalBitrate();
        }
        Map map = new HashMap();
        MapUtils.put(map, "anchor_uid", String.valueOf(sid));
        MapUtils.put(map, "game_id", String.valueOf(aid));
        MapUtils.put(map, "screen_type", "vertical");
        MapUtils.put(map, "quality", String.valueOf(quality));
        MapUtils.put(map, "has_reddot", hasHevc ? "1" : "0");
        // The status field is added only when current live info exists.
        if (getCurrentLiveInfo() != null) {
            MapUtils.put(map, "status", String.valueOf(getCurrentLiveInfo().getLivingStatus()));
        }
        ServiceCenter2.getService(INewReportModule.class).eventWithProps("sys/pageshow/liveroom/definition_window", map);
    }

    /**
     * Returns to the loading state: everything else is hidden and all three adapters are cleared.
     * The player enhance listener is removed, but the switch's check listener stays until
     * unbindEnhanceSwitch.
     */
    @Override
    public void reset() {
        this.mLoadingView.setVisibility(View.VISIBLE);
        this.mListContainer.setVisibility(View.GONE);
        this.mFlacSwitchView.setVisibility(View.GONE);
        this.mEnhanceSwitchView.setVisibility(View.GONE);
        this.mEmptyView.setVisibility(View.GONE);
        this.mGroupAdapter.clearItems();
        this.mLineAdapter.clearItems();
        this.mRateAdapter.clearItems();
        // reset enhance listener
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().removeEnhanceListener(0L, mEnhanceListener);
    }

    /**
     * The switch is visible only when the player reports business support and the device
     * capability allows it. Its checked state comes from checkIsEnhance and is applied under the
     * sync flag, so no enable call or report is triggered.
     */
    public final void refreshEnhanceSwitchState() {
        ThreadUtils.runOnMainThread(() -> {
            //图像提清
            boolean businessSupport = ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().isSupportEnhance(0L);
            boolean bEnhanceEnable = ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().checkIsEnhance(0L);
            //用用手机必须在能力之内
            this.mEnhanceSwitchView.setVisibility((businessSupport && DeviceCapability.isShowEnhanceSwitch()) ?  VISIBLE : GONE);
            mSyncingEnhanceSwitch = true;
            this.mEnhanceSwitchView.updateSwitchStatus(bEnhanceEnable);
            mSyncingEnhanceSwitch = false;
        });
    }

    @Override
    public void setContainerWidth(int width) {
        mMaxWidth = width;
    }

    @Override
    public void setDefaultRate(String rate) {
        mRateText.setText(rate);
    }

    /**
     * The ad page-show event is sent only when initAD received a non-empty URL. reportShowPanel is
     * posted to the view's queue rather than called directly. The switch state refresh is
     * requested before the user listener is bound.
     */
    @Override
    public void show() {
        super.show();
        SharedStringCache.putValue("REC_CONTAINER_KEY_MULTI_STREAM_PANEL", "1");
        if (!TextUtils.isEmpty(mAdUrl)) {
            Map map = new HashMap();
            // "v" for portrait orientation, "h" for anything else.
            MapUtils.put(map, "orient", BaseApp.gContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? "v" : "h");
            ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/pageshow/videostream/live", map);
        }
        post(this::reportShowPanel);
        refreshEnhanceSwitchState();
        bindEnhanceSwitch();
    }

	@Override
    public void showEmptyLine() {
        KLog.info(TAG, "enter showEmptyLine");
        mLineLayout.setVisibility(View.GONE);
        mRateLayout.setVisibility(View.GONE);

    }

    @Override
    public void switchFlac(boolean isFlac) {
        mFlacSwitchView.setOnCheckedChangeListener(null);
        mFlacSwitchView.updateFlacSwitchStatus(isFlac);
        mFlacSwitchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mActionListener != null) {
                    mActionListener.switchFlac(isChecked);
                }
            }
        });
    }

    @Override
    public void switchStream(List<MultiStreamInfo3> list, MultiStreamInfo3 multiStreamInfo) {
        super.switchStream(list, multiStreamInfo);
        if (!multiStreamInfo.hideLineInfo) {
            List<ABSLine> liveLines = multiStreamInfo.getLines();
            mLineLayout.setVisibility(liveLines.size() > 1 ? VISIBLE : GONE);
        } else {
            mLineLayout.setVisibility(GONE);
        }
        refreshEnhanceSwitchState();
    }

    /**
     * Uses the same detach, update, reattach order as switchFlac, so changing the support flag
     * does not fire switchFlac.
     */
    public final void setFlacSupport(boolean isSupport) {
        mFlacSwitchView.setOnCheckedChangeListener(null);
        mFlacSwitchView.setIsSuportFlac(isSupport);
        mFlacSwitchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mActionListener != null) {
                    mActionListener.switchFlac(isChecked);
                }
            }
        });
    }

    @Override
    public void updateLineInfo(List<MultiStreamInfo3> multiStreamInfos, MultiStreamInfo3 defaultMultiStream) {
        if (FP.empty(multiStreamInfos)) {
            showEmptyLine();
        } else {
            updateGroupList(multiStreamInfos, defaultMultiStream.getId());
            showLineAndRate(defaultMultiStream);
        }
        if (defaultMultiStream == null) {
            updateListVisibility();
        } else if (defaultMultiStream.getCurrentStreamType() != StreamInfoTag.VR_STREAM.mValue || !FP.empty(defaultMultiStream.getLines())) {
            updateListVisibility();
        }

        setFlacSupport(defaultMultiStream != null && MultiLineConfig.getInstance().isFlacSupport());
    }


    /**
     * Static forwarder used by mRatioObserver to recompute the height.
     */
    public static void adjustPanelHeightOnRatioChange(@NotNull MultiStreamPanel self) {
        self.adjustPanelHeight();
    }

    /**
     * Static forwarder used by mEnhanceListener to refresh the switch.
     */
    public static void refreshEnhanceSwitchForPanel(@NotNull MultiStreamPanel self) {
        self.refreshEnhanceSwitchState();
    }

    /**
     * A support callback re-reads the switch state. A non-zero error, when the switch is visible,
     * turns the switch off under the sync flag, disables enhance in the player and shows a
     * not-supported toast. Error code 0 is only logged.
     */
    public HYMediaPlayer.OnVideoEnhanceListener mEnhanceListener = new HYMediaPlayer.OnVideoEnhanceListener() {
        @Override
        public void onVideoEnhanceSupport(boolean isSuport) {
            refreshEnhanceSwitchForPanel(MultiStreamPanel.this);
        }

        @Override
        public void onVideoEnhanceError(int errorCode) {
            KLog.error(TAG, "onVideoEnhanceError"+errorCode);
            if(errorCode != 0){
                ThreadUtils.runOnMainThread(() -> {
                    if(mEnhanceSwitchView.getVisibility() == VISIBLE){
                        //关闭
                        mSyncingEnhanceSwitch = true;
                        mEnhanceSwitchView.updateSwitchStatus(false);
                        mSyncingEnhanceSwitch = false;
                        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().enableEnhance(0L, false);
                        ToastUtil.showToastResId(R.string.live_video_solution_not_support);
                    }
                });
            }
        }
    };
}
