/*
 * Runs a sliding side panel where the viewer picks a stream group, a line and a bitrate, toggles
 * lossless audio and video enhancement, and may see an ad image. The base panel drives the three
 * adapters created here; updateLineInfo, switchStream and updateLineList set whether the line and
 * rate layouts are shown, and updateEmptyState then chooses between the loading, empty and list
 * views. show() and dismiss() write a shared cache flag, and show() sends exposure reports. The
 * enhance switch is kept in step with the player through a player listener that show() registers
 * and dismiss() and reset() remove. While attached, the panel listens on the event bus for
 * ItemTagEvent.
 */
package com.duowan.kiwi.live.panel.test;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.live.multiline.module.lineinfo.MultiLineConfig;
import com.duowan.kiwi.liveinfo.api.constant.StreamInfoTag;
import com.duowan.kiwi.live.model.ABSLine;
import com.duowan.kiwi.live.model.MultiBitrateInfo;
import com.duowan.kiwi.live.panel.EnhanceSwitchView;
import com.duowan.kiwi.live.panel.FlacSwitchView;
import com.duowan.kiwi.live.panel.IAdversable;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.player.ILivePlayerComponent;
import com.duowan.kiwi.ui.widget.tag.FlowLayoutManager;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core.BitrateUtil;
import app.core.DeviceCapability;
import app.core.MapUtils;
import app.core.MultiLineInfo;
import app.core.MultiStreamInfo3;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.SharedStringCache;

public class NewMultiStreamPanel extends NewBaseMultiStreamPanel implements IAdversable {
    /**
     * Padding added to every measured item width. It is read from app resources when the class
     * loads, so BaseApp.gContext must already exist by then.
     */
    public static final int EXTRA = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.multi_stream_panel_min_width_offset);
    /**
     * Gap counted between neighbouring items when widths are summed, so n items add n-1 dividers.
     */
    public static final int DIVIDER_WIDTH = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.my_1_5dp);
    /**
     * Top margin applied to the rate title once an ItemTagEvent reports that items carry a tag.
     */
    public static final int RATE_TITLE_MARGIN_TOP_WITH_ITEM_TAG = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.t_middle_multi_tag_item_height);

    /**
     * Top margin applied to the rate RecyclerView in the same tagged case.
     */
    public static final int RATE_LAYOUT_MARGIN_TOP_WITH_ITEM_TAG = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.rate_layout_margin_top_with_item_tag);
    public View mLoadingView;
    public View mEmptyView;

    public View mListContainer;

    public int mTextSize;

    /**
     * Stays -1 until setContainerWidth stores the container width.
     */
    public int mMaxWidth = -1;

    /**
     * Built in initViews from mTextSize; measureTextWidth needs it, so widths can't be measured
     * before initViews runs.
     */
    public Paint mTextPaint;
    public int mHeaderWidth;
    public String mAdUrl;
    public SimpleDraweeView mAdView;
    public TextView mRateText;
    public EnhanceSwitchView mEnhanceSwitchView;
    public FlacSwitchView mFlacSwitchView;
    /**
     * Lower bound for each measured item width, from an XML attribute (40 px by default).
     */
    public int mMinItemWidth;
    /**
     * Set to true while code changes the enhance switch itself, so the checked-change listener
     * returns early and does not send the change back to the player.
     */
    private boolean mSyncingEnhanceSwitch = false;
    public static String TAG = "MultiStreamPanel";

    /**
     * Event bus payload handled by onSetItemWithTag; only a true hasItemTag changes the layout.
     */
    public static class ItemTagEvent {
        public ItemTagEvent(boolean hasItemTag) {
            this.hasItemTag = hasItemTag;
        }
        public boolean hasItemTag;
    }

    /**
     * Swaps in a FlowLayoutManager so the items in each list wrap into rows instead of one
     * scrolling line.
     */
    @Override
    public void prepareView(RecyclerView recyclerView) {
        super.prepareView(recyclerView);
        FlowLayoutManager manager = new FlowLayoutManager(recyclerView);
        getResources().getDimensionPixelSize(R.dimen.my_16dp);
        recyclerView.setLayoutManager(manager);
    }

    public NewMultiStreamPanel(Context context) {
        super(context);
    }

    public NewMultiStreamPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewMultiStreamPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Measured text width plus EXTRA, cut to int and never below mMinItemWidth. For example, 30.6
     * px of text with an EXTRA of 20 gives 50, and a minimum of 60 raises it to 60.
     */
    public final int measureTextWidth(String text) {
        final int width = (int) (mTextPaint.measureText(text) + getExtraWidth());
        return Math.max(width, mMinItemWidth);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.multi_stream_panel_test;
    }

    /**
     * Sums the title widths of all groups and adds one divider between each pair. Three titles of
     * 60 px with a 2 px divider give 180 + 4 = 184. A null or empty list gives 0.
     */
    private int measureGroupWidth(List<MultiStreamInfo3> groupList) {
        int width = 0;
        if (!FP.empty(groupList)) {
            for (MultiStreamInfo3 info : groupList) {
                width += measureTextWidth(info.getTitle());
            }
            width += getDividerWidth() * (groupList.size() - 1);
        }
        return width;
    }

    /**
     * Same sum over line titles, but with no emptiness guard, so lineList must not be null.
     */
    private int measureLineWidth(List<ABSLine> lineList) {
        int width = 0;
        for (ABSLine info: lineList) {
            width += measureTextWidth(BitrateUtil.getLineTitle(info.getLineData().getLineInfo()));
        }
        width += getDividerWidth() * (lineList.size() - 1);
        return width;
    }

    private int measureRateWidth(List<MultiBitrateInfo> rateList) {
        int width = 0;
        if (!FP.empty(rateList)) {
            for (MultiBitrateInfo info : rateList) {
                String desc = info.getDisplayName();
                // When the rate has bitrate 1 and bitrate 1 is the selected one, the live info's
                // bitrate title is appended in parentheses, so the measured label is the longer
                // text.
                if (info.hasBitrate(1) && mRateAdapter.getSelectedId() == 1) {
                    String res = ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().getLiveInfo().getBitrateTitle();
                    desc = desc + "(" + res + ")";
                }
                width += measureTextWidth(desc);
            }
            width += getDividerWidth() * (rateList.size() - 1);
        }
        return width;
    }

    /**
     * Widest of three rows: the group row, the line row of the selected group, and the widest rate
     * row across all of that group's lines. selectedGroup must be non-null.
     */
    private int getLayoutMaxWidth(List<MultiStreamInfo3> groupList, MultiStreamInfo3 selectedGroup) {
        int width = 0;
        width = measureGroupWidth(groupList);
        List<ABSLine> lineList = selectedGroup.getLines();
        width = Math.max(measureLineWidth(lineList), width);
        int rateWidth = 0;
        for (ABSLine line : lineList) {
            rateWidth = Math.max(measureRateWidth(line.getLineData().getBitrateInfoList()), rateWidth);
        }
        width = Math.max(rateWidth, width);
        return width;
    }

    private void adaptListLayout(List<MultiStreamInfo3> list, MultiStreamInfo3 info) {
    }

    @Override
    public void animateVisible(boolean visible) {
        int width = getWidth();
        // A panel that has not been laid out yet reports width 0, so it is measured with
        // unspecified specs to get the distance to slide.
        if (width == 0) {
            measure(0, 0);
            width = getMeasuredWidth();
        }
        ViewPropertyAnimator animator;
        if (visible) {
            // Showing starts one full width off to the right and slides to 0. Hiding slides the
            // same distance out.
            setTranslationX(width);
            animator = animate().translationX(0);
        } else {
            animator = animate().translationX(width);
        }
        animator.setDuration(300).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // The panel is made visible at animation start in both directions, so a hide still
                // runs on screen.
                setVisibility(VISIBLE);
                mAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE is set only after the slide-out ends, so the animation stays visible;
                // mAnimating is true for the 300 ms run.
                if (!visible) {
                    setVisibility(GONE);
                }
                mAnimating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    public NewMultiBaseAdapter<MultiStreamInfo3> createGroupAdapter() {
        return new NewMultiGroupAdapter(getContext());
    }

    @Override
    public NewMultiBaseAdapter<MultiLineInfo> createLineAdapter() {
        return new NewMultiLineAdapter(getContext());
    }

    @Override
    public NewMultiBaseAdapter<MultiBitrateInfo> createRateAdapter() {
        return new NewMultiRateAdapter(getContext());
    }

    @Override
    public void doRateUpdate(List<MultiBitrateInfo> rateList, int selectedId) {
        mRateAdapter.setSelectedId(selectedId);
        mRateAdapter.updateItems(rateList);

    }

    @Override
    public void dismiss() {
        // Writes "0" to the shared cache key that show() sets to "1", marking the panel closed.
        // The base class then dismisses, and the switch and player enhance listeners are removed.
        SharedStringCache.putValue("REC_CONTAINER_KEY_MULTI_STREAM_PANEL", "0");
        super.dismiss();
        unregisterEnhanceListener();
    }

    @Override
    public void initViews(Context context, AttributeSet attrs) {
        mLoadingView = findViewById(R.id.loading);
        mEmptyView = findViewById(R.id.empty_container);
        mListContainer = findViewById(R.id.layout_list_container); // 列表总布局
        mFlacSwitchView = findViewById(R.id.flac_switch_view);
        mFlacSwitchView.setTitleTextColor(getResources().getColor(R.color.multi_flac_stream_panel_title_color));
        mEnhanceSwitchView = findViewById(R.id.enhance_switch_view);
        mEnhanceSwitchView.setTitleTextColor(getResources().getColor(R.color.multi_flac_stream_panel_title_color));
        mRateText = findViewById(R.id.rate_description);
        mAdView = findViewById(R.id.ad_iv);
        super.initViews(context, attrs);
        parseAttributeSet(context, attrs);
        mTextPaint = new Paint();
        mTextPaint.setTextSize(mTextSize);
        // A tap on the panel background that no child consumes asks the action listener to close
        // the panel.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mActionListener != null) {
                    mActionListener.onPanelClosed();
                }
            }
        });

        //don't let parent's onTouchEvent intercept
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On every touch the parent is asked not to intercept, so its gestures cannot take
                // over the panel. Returning false leaves normal touch handling in place.
                getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached, so onSetItemWithTag fires only for a panel in a window;
        // onDetachedFromWindow unregisters it.
        ArkUtils.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ArkUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSetItemWithTag(ItemTagEvent event) {
        // Margins are only pushed down; a false event does not restore them.
        if (event.hasItemTag) {
            setTopMargin(mRateLayout.findViewById(R.id.tv_rate_title), RATE_TITLE_MARGIN_TOP_WITH_ITEM_TAG);
            setTopMargin(mRateLayout.findViewById(R.id.rv_rate), RATE_LAYOUT_MARGIN_TOP_WITH_ITEM_TAG);
        }
    }

    /**
     * Changes only the top margin and keeps the other three. Views whose params are not
     * MarginLayoutParams are left as they are.
     */
    public final void setTopMargin(View view, int topMargin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) params;
            lp.setMargins(lp.leftMargin, topMargin, lp.rightMargin, lp.bottomMargin);
            view.setLayoutParams(params);
        }
    }

    public final void parseAttributeSet(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        // The getters below read by position in this array, so reordering it changes which
        // attribute each field receives.
        int[] attrIds = new int[]{
                R.attr.multi_panel_max_width,
                R.attr.multi_panel_header_height,
                R.attr.multi_panel_item_height,
                R.attr.multi_panel_item_text_size,
                R.attr.multi_stream_panel_header_width,
                R.attr.multi_stream_panel_min_item_width
        };
        TypedArray typedArray = context.obtainStyledAttributes(attrs, attrIds);
        typedArray.getDimensionPixelOffset(0, 200);
        // Index 4 is header width (default 100 px), index 5 is minimum item width (default 40 px),
        // index 3 is text size (default 48 px).
        mHeaderWidth = typedArray.getDimensionPixelOffset(4, 100);
        mMinItemWidth = typedArray.getDimensionPixelOffset(5, 40);
        typedArray.getDimensionPixelSize(2, 220);
        mTextSize = typedArray.getDimensionPixelSize(3, 48);
        typedArray.getResourceId(1, R.dimen.multi_stream_panel_text_size);
        typedArray.recycle();
    }


    /**
     * Runs on the main thread. It clears the switch's listener and detaches mEnhanceListener from
     * the player module for key 0L.
     */
    public final void unregisterEnhanceListener(){
        ThreadUtils.runOnMainThread(() -> {
            mEnhanceSwitchView.setOnCheckedChangeListener(null);
            ServiceCenter2.getService(ILivePlayerComponent.class)
                    .getLivePlayerModule().removeEnhanceListener(0L,mEnhanceListener);
        });
    }

    /**
     * Player callback. A support change re-syncs the switch, and a non-zero error type turns
     * enhancement off.
     */
    public HYMediaPlayer.OnVideoEnhanceListener mEnhanceListener = new HYMediaPlayer.OnVideoEnhanceListener() {
        @Override
        public void onVideoEnhanceSupport(boolean enable) {
            updateEnhanceSwitch();
        }

        @Override
        public void onVideoEnhanceError(int type) {
            KLog.error(TAG,"onVideoEnhanceError" + type);
            // Type 0 is only logged. Any other type acts only if the switch is currently visible.
            if(type != 0){
                ThreadUtils.runOnMainThread(() -> {
                    if(mEnhanceSwitchView.getVisibility() == VISIBLE){
                        // The switch is flipped off with the sync flag set, so its listener
                        // ignores the change. Enhancement is then disabled in the player directly
                        // and a not-supported toast is shown.
                        mSyncingEnhanceSwitch = true;
                        mEnhanceSwitchView.updateSwitchStatus(false);
                        mSyncingEnhanceSwitch = false;
                        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule()
                                .enableEnhance(0L,false);
                        ToastUtil.showToastResId(R.string.multi_video_enhance_device_not_support);
                    }
                });
            }
        }


    };

    /**
     * Overridable width hooks that return the class constants as double for the measurement code.
     */
    public double getExtraWidth() {
        return EXTRA;
    }

    public double getDividerWidth() {
        return DIVIDER_WIDTH;
    }

    /**
     * Stores the URL that show() checks for the ad exposure report. An empty URL hides the ad
     * view; otherwise Fresco loads it, and a load failure or a null image hides the view again.
     */
    @Override
    public void initAD(String ad) {
        mAdUrl = ad;
        if (TextUtils.isEmpty(ad)) {
            mAdView.setVisibility(GONE);
        } else {
            mAdView.setVisibility(VISIBLE);
            BaseControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {

                @Override
                public void onFailure(String id, Throwable throwable) {
                    mAdView.setVisibility(GONE);
                }

                @Override
                public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo,
                                            @Nullable Animatable anim) {
                    if (null != imageInfo) {
                        ViewGroup.LayoutParams layoutParams = mAdView.getLayoutParams();
                        // On success the height is fixed at 60 dp and the width comes from the
                        // layout.
                        layoutParams.height = DensityUtil.dip2px(getContext(), 60);
                        mAdView.setLayoutParams(layoutParams);
                    } else {
                        mAdView.setVisibility(GONE);
                    }
                }
            };
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setControllerListener(controllerListener)
                    .setUri(mAdUrl).build();
            mAdView.setController(controller);
        }
    }

    /**
     * Returns to the loading state: only the loading view shows, all three adapters are emptied
     * and the player enhance listener is removed. The switch's own change listener stays attached.
     */
    @Override
    public void reset() {
        mLoadingView.setVisibility(VISIBLE);
        mListContainer.setVisibility(GONE);
        mFlacSwitchView.setVisibility(GONE);
        mEnhanceSwitchView.setVisibility(GONE);
        mEmptyView.setVisibility(GONE);
        mGroupAdapter.clearItems();
        mLineAdapter.clearItems();
        mRateAdapter.clearItems();
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().removeEnhanceListener(0L,mEnhanceListener);

    }

    @Override
    public void setContainerWidth(int maxWidth) {
        this.mMaxWidth = maxWidth;
    }

    /**
     * The empty view is chosen only when both the line and rate layouts are GONE; the loading view
     * is hidden in both branches. The else branch does not re-show the flac or enhance switches,
     * which keep whatever visibility other methods set.
     */
    public final void updateEmptyState() {
        if (mLineLayout.getVisibility() == View.GONE && mRateLayout.getVisibility() == View.GONE) {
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



    @Override
    public void setDefaultRate(String rate) {
        mRateText.setText(rate);
    }

    @Override
    public void show() {
        // Marks the panel open in the shared cache. The ad exposure report is sent only when an ad
        // URL is set, tagged "v" for portrait and "h" otherwise.
        SharedStringCache.putValue("REC_CONTAINER_KEY_MULTI_STREAM_PANEL", "1");
        super.show();
        if (!TextUtils.isEmpty(mAdUrl)) {
            Map<String, String> map = new HashMap<>();
            String tab = BaseApp.gContext.getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_PORTRAIT ? "v" : "h";
            MapUtils.put(map, "orient", tab);
            ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/pageshow/videostream/live", map);
        }
        // Posted so it runs after the current main-thread work and reads the rate adapter's state
        // at that later time.
        this.post(() -> {
            reportShowPanel();
        });
        updateEnhanceSwitch();
        registerEnhanceListener();
    }




    @Override
    public void showEmptyLine() {
        KLog.info(TAG,"enter showEmptyLine");
        // Hiding both layouts makes the next updateEmptyState show the empty view.
        mLineLayout.setVisibility(View.GONE);
        mRateLayout.setVisibility(View.GONE);
    }

    @Override
    public void switchFlac(boolean isOn) {
        // The listener is detached while the switch is set from code, so that update does not call
        // mActionListener.switchFlac; it is attached again afterwards.
        mFlacSwitchView.setOnCheckedChangeListener(null);
        mFlacSwitchView.updateFlacSwitchStatus(isOn);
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
    public void switchStream(List<MultiStreamInfo3> streams, MultiStreamInfo3 currentStream) {
        super.switchStream(streams, currentStream);

        // The line row shows only when line info is not hidden and the current stream has more
        // than one line.
        if (!currentStream.hideLineInfo) {
            final List<ABSLine> group = currentStream.getLines();
            mLineLayout.setVisibility(group.size() > 1 ? VISIBLE : GONE);
        } else {
            mLineLayout.setVisibility(View.GONE);
        }
        if (mRateAdapter.getSelectedId() == 1) {
            adaptListLayout(streams, currentStream);
        }
        updateEnhanceSwitch();
    }

    public final void setFlacSupported(boolean isSupported) {
        // Same detach and reattach pattern as switchFlac, so changing support does not fire a user
        // toggle.
        mFlacSwitchView.setOnCheckedChangeListener(null);
        mFlacSwitchView.setIsSuportFlac(isSupported);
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
    public void updateLineInfo(List<MultiStreamInfo3> streams, MultiStreamInfo3 currentStream) {
        // A null or empty stream list shows the empty lines. Otherwise currentStream must be
        // non-null, because its id is read at once.
        if (streams == null || streams.isEmpty()) {
            showEmptyLine();
        } else {
            updateGroupList(streams, currentStream.getId());
            showLineAndRate(currentStream);
            adaptListLayout(streams, currentStream);
        }

        // updateEmptyState is skipped only for a VR stream with no lines, which leaves the loading
        // view on screen. A null current stream still resolves to the list or empty view.
        if (currentStream == null) {
            updateEmptyState();
        } else if (currentStream.getCurrentStreamType() != StreamInfoTag.VR_STREAM.mValue
                || !FP.empty(currentStream.getLines())) {
            updateEmptyState();
        }
        // Flac is offered only when there is a current stream and the global config supports it.
        setFlacSupported(currentStream != null && MultiLineConfig.getInstance().isFlacSupport());
    }

    @Override
    public MultiLineInfo updateLineList(@NotNull List<MultiLineInfo> lineInfos, int selectedId) {
        // With a single line there is nothing to choose, so the line row is hidden unless there
        // are at least two.
        mLineLayout.setVisibility(lineInfos.size() > 1 ? VISIBLE : View.GONE);
        return super.updateLineList(lineInfos, selectedId);
    }

    @Override
    public void onClickGroupItem(@NotNull MultiStreamInfo3 entry) {
        super.onClickGroupItem(entry);
        adaptListLayout(mGroupAdapter.getList(), entry);
    }


    /**
     * Sends the definition-window exposure event. Nothing is reported if the rate list is empty or
     * no rate is selected.
     */
    public void reportShowPanel() {
        final long uid =
                ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();

        final long gameId =
                ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId();

        List<MultiBitrateInfo> rateList = mRateAdapter.getList();
        MultiBitrateInfo selectedBitrateInfo = mRateAdapter.getSelectedItem();
        if (ListUtils.empty(rateList) || selectedBitrateInfo == null) {
            return;
        }
        // Becomes 1 as soon as any rate is HDR while the HDR red dot has not yet been consumed.
        int hdrState = 0;//1:show hdr red dot，0:not show
        for (MultiBitrateInfo bitrateInfo : rateList) {
            if (bitrateInfo.isHDR() && !DeviceCapability.isHdrRedDotConsumed()) {
                hdrState = 1;
                break;
            }
        }
        int bitrate = selectedBitrateInfo.getBitrate();
        // Bitrate 0 is replaced by the live info's bitrate, and then a value of 1 is replaced by
        // the original bitrate. So if the selected rate is 0 and the live bitrate is 1, both steps
        // apply and the original bitrate is reported.
        if (bitrate == 0) {
            bitrate = ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().getLiveInfo().getBitrate();
        }
        if (bitrate == 1) {
            bitrate = ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().getLiveInfo().getOriginalBitrate();
        }
        Map<String, String> prop = new HashMap<>();
        MapUtils.put(prop, "anchor_uid", String.valueOf(uid));
        MapUtils.put(prop, "game_id", String.valueOf(gameId));
        // The screen type is always reported as "horizontal", whatever the orientation.
        MapUtils.put(prop, "screen_type", "horizontal");
        MapUtils.put(prop, "quality", String.valueOf(bitrate));
        MapUtils.put(prop, "has_reddot", hdrState != 0 ? "1" : "0");
        if (getCurrentLiveInfo() != null) {
            MapUtils.put(prop, "status", String.valueOf(getCurrentLiveInfo().getLivingStatus()));
        }
        ServiceCenter2.getService(INewReportModule.class).eventWithProps("sys/pageshow/liveroom/definition_window", prop);


    }

    /**
     * Runs on the main thread and asks the player module about key 0L. The switch shows only when
     * enhancement is supported and the device capability allows the switch, and its checked state
     * is set with the sync flag so the listener ignores it.
     */
    public final void updateEnhanceSwitch(){
        ThreadUtils.runOnMainThread(() -> {
            boolean isSupport = ServiceCenter2.getService(ILivePlayerComponent.class)
                    .getLivePlayerModule().isSupportEnhance(0L);
            boolean isOpen = ServiceCenter2.getService(ILivePlayerComponent.class)
                .getLivePlayerModule().checkIsEnhance(0L);
            mEnhanceSwitchView.setVisibility((isSupport && DeviceCapability.isShowEnhanceSwitch()) ? VISIBLE : GONE);
            mSyncingEnhanceSwitch = true;
            mEnhanceSwitchView.updateSwitchStatus(isOpen);
            mSyncingEnhanceSwitch = false;
        });
    }

    public final void registerEnhanceListener(){
        ThreadUtils.runOnMainThread(() -> {
            // Clears the old listener before setting the new one. A user toggle enables or
            // disables enhancement in the player, saves the choice in DeviceCapability and reports
            // the click; changes made from code are skipped through the sync flag.
            mEnhanceSwitchView.setOnCheckedChangeListener(null);
            mEnhanceSwitchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (mSyncingEnhanceSwitch) {
                        return;
                    }
                    ThreadUtils.runOnMainThread(() -> {
                        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule()
                      .enableEnhance(0L,isChecked);
                        DeviceCapability.setEnhanceSwitchOpen(isChecked);
                        reportClickImageQualityEnhance(isChecked);
                    });
                }
            });
            // The player listener is added on the same main-thread pass, after the switch listener
            // is set.
            ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule()
                    .addEnhanceListener(0L,mEnhanceListener);
        });
    }
}
