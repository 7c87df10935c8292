/*
 * Shows the popup items currently being displayed by pipeline 10 of the popup pipeline module as a
 * paged dialog. Each item is an image page, with dot indicators, a countdown ring and a close
 * button. Once the views exist, it binds to the pipeline's showing list, sorts each delivered list
 * by descending priority, and swaps it into the pager adapter on the main thread. Pipeline status
 * changes re-run the countdown logic. Closing by button, countdown end or a click on a
 * "yingshou-activity" page runs a close animation, reports and dismisses. Destroying the view
 * unbinds and asks the module to close the selected item.
 */
package com.duowan.kiwi.popuppipeline.impl.ui;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.LiveRoomInteractivePopupNotify;
import com.duowan.HUYA.LiveRoomPopupWindowQueueConfig;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.interaction.api.events.InteractionEvents;
import com.duowan.kiwi.interaction.api.view.uits.ActivityPatfaceUtils;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveRoomType;
import com.duowan.kiwi.popuppipeline.api.IPipelineObserver;
import com.duowan.kiwi.popuppipeline.api.IPopupPipelineModule;
import com.duowan.kiwi.popuppipeline.api.P0PatfaceEntity;
import com.duowan.kiwi.popuppipeline.api.PopupItem;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.ui.CircleCountDownView;
import com.duowan.kiwi.ui.ViewClickProxy;
import com.duowan.kiwi.ui.widget.DotsView;
import com.duowan.taf.jce.JceUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.huyaui.viewpager2.widget.HuyaViewPager2;
import com.dallevex.kiwiui.viewpager2.widget.KiwiViewPager2;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.ark.bind.ViewBinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import app.core.ImageConfigConstants;
import app.core.MapUtils;
import app.core.ListUtils;
import app.core.ServiceCenter2;

/**
 * Registered as a pipeline observer in onViewCreated and unregistered in onDestroyView; only
 * onPipelineStatusChange does any work.
 */
public class LivePopupDialogForP0 extends DialogFragment implements IPipelineObserver {
    public static final String TAG = "LivePopupDialogForP0";

    /**
     * Replaced as a whole by updateList with an already sorted list, so index 0 is the
     * highest-priority item; the adapter keeps its own separate copy.
     */
    public List<PopupItem> mPopupList = new ArrayList<>(); //P0弹窗弹窗

    public KiwiViewPager2 mViewPager;
    public DotsView mDots;
    public CircleCountDownView mCountDownView;
    public View mCloseView;
    public PopupPagerAdapter mPagerAdapter;
    public View mRootView;
    /**
      * the latest item to be showed.
     */
    public PopupItem mHighPriorityItem;
    /**
     * Read from the application configuration when the fragment is constructed and refreshed in
     * onConfigurationChanged; it drives page size, padding, close button placement, dim amount and
     * the landscape flags on sent events.
     */
    public boolean isLandSpace = BaseApp.gContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

    /**
     * Set only by the page callback; closeAnimator and onDestroyView read the item at this index
     * through ListUtils.get with a null default.
     */
    public int mSelectPos = 0;
    /**
     * Set when updateCloseView starts the ring and cleared when it hides it; while set, a call for
     * the same head item leaves the running countdown alone.
     */
    public boolean mIsCountingDown = false;

    /**
     * Keeps mSelectPos in step with the visible page and moves the dot highlight, except while the
     * list is empty.
     */
    public HuyaViewPager2.OnPageChangeCallback onPageChangeCallback = new HuyaViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            mSelectPos = position;
            super.onPageSelected(position);
            if (FP.empty(mPopupList)) return;
            mDots.dotSelect(position);
        }
    };

    /**
     * Holds the single image view inflated from view_activity_patface_circle_img.
     */
    public static final class PopupViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView image;

        public PopupViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.image);
        }
    }

    /**
     * Copies the given list into its own ArrayList, so later changes to mPopupList reach it only
     * through replaceList; item ids are simply positions.
     */
    public class PopupPagerAdapter extends RecyclerView.Adapter<PopupViewHolder> {
        public List<PopupItem> mDataList;

        public PopupPagerAdapter(List<PopupItem> dataList) {
            mDataList = new ArrayList<>();
            ListUtils.clear(mDataList);
            if (dataList != null)
                ListUtils.addAll(mDataList, dataList, false);
        }

        public List<PopupItem> getDataList() {
            return mDataList;
        }

        @Override
        public int getItemCount() {
            return mDataList.size();
        }

        public void replaceList(List<PopupItem> newList) {
            ListUtils.clear(mDataList);
            if (newList != null)
                ListUtils.addAll(mDataList, newList, false);
        }

        @Override
        public void onBindViewHolder(@NonNull PopupViewHolder holder, int position) {
            // An out-of-range position yields a placeholder item; only items whose data is a
            // P0PatfaceEntity get an image and a click handler.
            PopupItem item = ListUtils.get(mDataList, position, new PopupItem(0, ""));
            if (item.getData() instanceof P0PatfaceEntity) {
                P0PatfaceEntity entity = (P0PatfaceEntity) item.getData();
                ImageLoader.getInstance().displayImage(entity.picUrl, holder.image, ImageConfigConstants.DisplayConfigs.paddedNoFadeConfig);
                // The show report is sent from bind, so every rebind of a "yingshou-activity"
                // page, for example after notifyDataSetChanged, reports a show again.
                if ("yingshou-activity".equals(item.getBusinessKey())) {
                    reportYSDialog(entity.mReportMap, false, entity.jumpUrl, null);
                }

                // On click it opens the jump URL if there is one, then reports for
                // "feature-facepic" pages, and for "yingshou-activity" pages it closes the dialog
                // with the button name "popup".
                new ViewClickProxy(holder.image, new ViewClickProxy.OnClickListener() {
                    @Override
                    public void onClick(@NotNull View view, @NotNull Point point, @NotNull Point point1) {
                        KLog.info(TAG, " Jump url: " + entity.jumpUrl);
                        if (!FP.empty(entity.jumpUrl)) {
                            ServiceCenter2.getService(ISpringBoard.class).iStart(getContext(), entity.jumpUrl);
                        }
                        if ("feature-facepic".equals(item.getBusinessKey())) {
                            report("click/eggs_facepicture", entity);
                        }
                        if ("yingshou-activity".equals(item.getBusinessKey())) {
                            closeAnimator("popup");
                        }
                    }
                });
            }
        }

        @NonNull
        @Override
        public PopupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_activity_patface_circle_img, parent, false);
            return new PopupViewHolder(view);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    /**
     * A public no-argument constructor lets the framework recreate the fragment; newInstance
     * passes no arguments.
     */
    public LivePopupDialogForP0() {
    }

    public static LivePopupDialogForP0 newInstance() {
        LivePopupDialogForP0 fragment = new LivePopupDialogForP0();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.dialog_fragment_p0, container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be looked up before initViewPager and initDots, which use mViewPager and
        // mDots.
        mViewPager = view.findViewById(R.id.viewpager);
        mDots = view.findViewById(R.id.dots);
        mCountDownView = view.findViewById(R.id.count_down_view);
        mCountDownView.setOnCountDownListener(new CircleCountDownView.OnCountDownListener() {
            @Override
            public void onFinish() {
                closeAnimator("auto_close");
            }
        });
        mCloseView = view.findViewById(R.id.iv_close);
        mCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAnimator("close");
            }
        });
        initViewPager();
        initDots();
        // Binding comes after initViewPager because the binder calls updateList, which needs
        // mPagerAdapter to exist; each delivered list is sorted before use.
        ServiceCenter2.getService(IPopupPipelineModule.class).getPipeline(10).bindShowingPopupList(this, new ViewBinder<LivePopupDialogForP0, List<PopupItem>>() {
            @Override
            public boolean bindView(LivePopupDialogForP0 viewModel, List<PopupItem> v) {
                onPopUpListChange(reSortShowingList(v));
                return false;
            }
        });
        ServiceCenter2.getService(IPopupPipelineModule.class).getPipeline(10).registerPipelineObserver(this);
    }

    private void onPopUpListChange(@NotNull final List<PopupItem> showingPopupList) {
        // The bound list may be delivered off the main thread, so the adapter and view updates are
        // posted to it; on the main thread they run directly.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    updateList(showingPopupList);
                }
            });
        } else {
            updateList(showingPopupList);
        }
    }

    @Override
    public void onShowPopup(PopupItem showInfo) {
    }

    @Override
    public void onDismissPopup(PopupItem dismissInfo) {
    }

    @Override
    public void onPipelineStatusChange() {
        // Always posted to the main thread because updateCloseView touches the countdown view.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                //队列状态有变化，如果弹窗有自动关闭，那么就要重新计算倒计时
                updateCloseView();
            }
        });
    }

    private void initDots() {
        // At this point mPopupList is still empty, so the dots start with a count of zero and stay
        // visible; they are hidden only when exactly one item is shown.
        mDots.setCount(mPopupList.size());
        mDots.dotSelect(0);
        mDots.setVisibility(1 == mPopupList.size() ? View.GONE : View.VISIBLE);
    }

    private void updateDots() {
        // The dot count is reset only when it changes, and then the stored selection is reapplied.
        int newCount = mPopupList.size();
        if (mDots.getCount() != newCount) {
            mDots.setCount(mPopupList.size());
        }
        mDots.setVisibility(1 == newCount ? View.GONE : View.VISIBLE);
        mDots.dotSelect(mSelectPos);
    }


    private void initViewPager() {
        mPagerAdapter = new PopupPagerAdapter(mPopupList);
        // Keeps up to three pages on each side alive beside the current one.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(mPagerAdapter);
        updateViewPagerMargin();
        mViewPager.registerOnPageChangeCallback(onPageChangeCallback);
        mViewPager.setCurrentItem(0);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientation is re-read here, then padding, layout and dim are recomputed in that order
        // for the new mode.
        isLandSpace = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        updateViewPagerMargin();
        initLayout();
        setWindowDimAmount();
    }

    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public void onDestroyView() {
        // Tears down in reverse of onViewCreated: unbind the list, stop observing, drop the page
        // callback, then hand the selected item, possibly null, to tryClosePopup.
        super.onDestroyView();
        unBindShowingPopupList();
        ServiceCenter2.getService(IPopupPipelineModule.class).getPipeline(10).unRegisterPipelineObserver(this);
        mViewPager.unregisterOnPageChangeCallback(onPageChangeCallback);
        PopupItem item = ListUtils.get(mPopupList, mSelectPos, null);
        ServiceCenter2.getService(IPopupPipelineModule.class).tryClosePopup(item);
    }

    private void unBindShowingPopupList() {
        ServiceCenter2.getService(IPopupPipelineModule.class).getPipeline(10).unbindShowingPopupList(this);
    }

    private void updateList(List<PopupItem> showingPopupList) {
        // mPopupList is assigned before updateCloseView so the countdown is computed from the new
        // head item.
        mPopupList = showingPopupList;
        updateCloseView();
        List<PopupItem> oldList = new ArrayList<>(mPagerAdapter.getDataList());
        // The adapter's own list is refilled from the new list and fully redrawn, then the dots
        // are resized.
        mPagerAdapter.replaceList(mPopupList);
        mPagerAdapter.notifyDataSetChanged();
        updateDots();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs here because the dialog window exists by onStart; both steps repeat on rotation.
        setWindowDimAmount();
        initLayout();
    }

    private void initLayout() {
        if (getDialog() == null) return;
        Window window = getDialog().getWindow();
        if (null == window) return;

        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mViewPager.getLayoutParams();
        // Sizes scale with ArkValue.gShortSide; for a short side of 750 px, landscape gives height
        // 750/375*280 = 560 and width 560/280*196 = 392.
        if (isLandSpace) {
            ArkUtils.send(new InteractionEvents.ShowLandscapeAllNode());
            float viewPager2h = ArkValue.gShortSide / 375.0f * 280.0f;
            float viewPager2w = viewPager2h / 280.0f * 196.0f;
            lp.width = (int) (viewPager2w);
            lp.height = (int) (viewPager2h);
        } else {
            float viewPager2h = (ArkValue.gShortSide / 375.0f * 280.0f);
            // For the same 750 px short side, portrait height is 560/280*400 = 800, with the width
            // filling the parent.
            viewPager2h = viewPager2h / 280.0f * 400.0f;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = (int) (viewPager2h);
        }

        // The close button is anchored to the pager's top-right outside edge in landscape and sits
        // above its top end with a d30 right margin in portrait.
        ConstraintLayout.LayoutParams closeLp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        if (isLandSpace) {
            closeLp.topToTop = R.id.viewpager;
            closeLp.startToEnd = R.id.viewpager;
        } else {
            closeLp.bottomToTop = R.id.viewpager;
            closeLp.endToEnd = R.id.viewpager;
            closeLp.rightMargin = getResources().getDimensionPixelSize(R.dimen.d30);
        }
        mCloseView.setLayoutParams(closeLp);

        // The window covers the whole screen, and the pager is placed inside it by the constraint
        // layout.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        window.setGravity(Gravity.CENTER);
    }

    private void setWindowDimAmount() {
        // Only a game room in portrait gets a 0.5 dim; landscape and every other room type get
        // none.
        LiveRoomType liveRoomType = LiveRoomType.getType(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo());
        if (getDialog() == null || getDialog().getWindow() == null) return;
        Window window = getDialog().getWindow();
        boolean isGameRoom = liveRoomType == LiveRoomType.GAME_ROOM;
        if (isGameRoom) {
            if (isLandSpace) {
                window.setDimAmount(0.0f);
            } else {
                window.setDimAmount(0.5f);
            }
        } else {
            window.setDimAmount(0.0f);
        }
    }

    private void updateViewPagerMargin() {
        // ViewPager2's first child is its internal RecyclerView. In portrait it gets d50 side
        // padding with clipping off, so neighbouring pages can show in the padding; landscape has
        // no padding and clips.
        RecyclerView internalView = (RecyclerView) mViewPager.getChildAt(0);
        if (null != internalView) {
            int padding = isLandSpace ? 0 : getResources().getDimensionPixelSize(R.dimen.d50);
            internalView.setPadding(padding, 0, padding, 0);
            internalView.setClipToPadding(isLandSpace);
            internalView.setClipChildren(isLandSpace);
        }
    }

    @NotNull
    private List<PopupItem> reSortShowingList(@NotNull List<PopupItem> toShowPopupList ){
        List<PopupItem> newToShowPopupList = new ArrayList<>();
        ListUtils.addAll(newToShowPopupList, toShowPopupList, false);
        Collections.sort(newToShowPopupList, new Comparator<PopupItem>() {
            @Override
            public int compare(PopupItem o1, PopupItem o2) {
                if (o1.getPriority() < o2.getPriority()) return 1;
                if (o1.getPriority() > o2.getPriority()) return -1;
                return 0;
            }
        });
        return newToShowPopupList;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void updateCloseView() {
        if(FP.empty(mPopupList)){
            return;
        }
        LiveRoomPopupWindowQueueConfig config = ServiceCenter2.getService(IPopupPipelineModule.class).getPipeline(10).getPipelineConfig();
        // A missing pipeline config falls back to close type 1.
        int closeType = config != null ?  config.iAutoCloseType : 1;
        PopupItem itemToCountDown = ListUtils.get(mPopupList, 0, null);
        if (itemToCountDown == null ) return;
        KLog.info(TAG, "itemToCountDown: " + itemToCountDown);
        KLog.info(TAG, "mHighPriorityItem: " + mHighPriorityItem);
        // A head item that differs from the previous head counts as new, which restarts the
        // countdown from its full length.
        boolean sHasNewHighPriorityItem = !JceUtil.equals(itemToCountDown, mHighPriorityItem);
        mHighPriorityItem = itemToCountDown;
        boolean sHasWaitingPriorityPipeline = ServiceCenter2.getService(IPopupPipelineModule.class).hasLowPriorityPipeWaiting(10);
        int countDownSec = 0;
        KLog.info(TAG, "closeType:" + closeType);
        // Type 1 counts down only when exactly one popup is shown, using that item's showSec; with
        // two or more, countDownSec stays 0 and the ring is hidden.
        if (closeType == 1) {
            int popupSize = mPopupList.size();
            if (popupSize == 1) {
                P0PatfaceEntity p0Entity = (P0PatfaceEntity) itemToCountDown.getData();
                countDownSec = p0Entity.showSec;
                KLog.info(TAG, "only one pop");
            } else {
                countDownSec = 0;
            }
        } else {
            // For other types, a waiting lower-priority pipeline makes the head item's duration
            // the countdown whatever the list size, truncated to whole seconds (8500 ms gives 8
            // s); otherwise the type 1 rule applies.
            if (sHasWaitingPriorityPipeline) {
                countDownSec = (int) (itemToCountDown.getDuration() / 1000);
                KLog.info(TAG, "hasWaitingPipeline");
            } else {
                int popupSize = mPopupList.size();
                if (popupSize == 1) {
                    P0PatfaceEntity p0Entity = (P0PatfaceEntity) itemToCountDown.getData();
                    countDownSec = p0Entity.showSec;
                    KLog.info(TAG, "only one pop");
                } else {
                    countDownSec = 0;
                }
            }
        }

        KLog.debug(TAG, "countDownSec :" + countDownSec);

        if (countDownSec > 0) {
            //已经离计时器结束还有一段时间，续期
            if (mIsCountingDown && countDownSec != mCountDownView.getTime()) {
                KLog.info(TAG, "timeleft ms: " + mCountDownView.getLeftTimeMs());
                if (mCountDownView.getLeftTimeMs() > countDownSec * 1000L) {
                    mCountDownView.updateEndTime(SystemClock.elapsedRealtime() + TimeUnit.SECONDS.toMillis(countDownSec));
                    return;
                }
            }
            // For a new head item the ring is reset and restarted. For the same item it starts
            // only if it is not already running.
            if (sHasNewHighPriorityItem) {
                mCountDownView.setVisibility(View.VISIBLE);
                mCountDownView.recover();
                mCountDownView.setTime(countDownSec);
                mCountDownView.startTime();
                mIsCountingDown = true;
            } else {
                if (mIsCountingDown) {
                    return;
                } else {
                    mIsCountingDown = true;
                    mCountDownView.setVisibility(View.VISIBLE);
                    mCountDownView.setTime(countDownSec);
                    mCountDownView.startTime();
                }
            }
        } else {
            // A zero countdown stops and hides the ring, so a later positive value starts it
            // again.
            mIsCountingDown = false;
            mCountDownView.recover();
            mCountDownView.setVisibility(View.GONE);
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void closeAnimator(String buttonName) {
        // Builds the interaction notify from the selected page's entity; without a selected item
        // or entity data, nothing is sent, reported or dismissed.
        LiveRoomInteractivePopupNotify configData = null;
        PopupItem cur = ListUtils.get(mPopupList, mSelectPos, null);
        if (cur != null) {
            P0PatfaceEntity p0PatfaceEntity = (P0PatfaceEntity) cur.getData();
            if (p0PatfaceEntity != null) {
                configData = new LiveRoomInteractivePopupNotify();
                configData.iInteractiveChannelId = p0PatfaceEntity.interactChannelId;
                configData.sLink = p0PatfaceEntity.jumpUrl;
                configData.sImage = p0PatfaceEntity.picUrl;
                configData.mpReportData = p0PatfaceEntity.mReportMap;
            }
        }
        if (configData == null) return;
        if (isLandSpace) {
            ArkUtils.send(new InteractionEvents.QueryPerceptionView(configData, true));
        } else {
            ArkUtils.send(new InteractionEvents.QueryPerceptionView(configData, false));
        }
        // The perception query is sent even when an animation is already running, but a second
        // close animation is not started.
        if (ActivityPatfaceUtils.Companion.isAnimationing()) return;

        LiveRoomInteractivePopupNotify finalConfigData = configData;
        // When the animation ends it reports the click with the given button name, dismisses with
        // state loss allowed, clears the animation settings, and in landscape hides the landscape
        // nodes shown by initLayout.
        ActivityPatfaceUtils.Companion.toCloseAnimator(true, mRootView, isLandSpace, () -> {
            reportYSDialog(finalConfigData.mpReportData, true, finalConfigData.sLink, buttonName);
            dismissAllowingStateLoss();
            ActivityPatfaceUtils.Companion.removeAllSetting();
            if (isLandSpace) {
                ArkUtils.send(new InteractionEvents.HiddenLandscapeAllNode());
            }
        });
    }

    private void report(String event, P0PatfaceEntity entity) {
        if (null == entity) return;
        // Reports under a fixed unbound view ref with the entity's activityId and type as eggs_id
        // and eggs_stage.
        RefInfo ref = RefManagerEx.getInstance().getUnBindViewRef("拍脸图");
        HashMap<String, String> reportMap = new HashMap<>(2);
        MapUtils.put(reportMap, "eggs_id", entity.activityId);
        MapUtils.put(reportMap, "eggs_stage", entity.type);

        ServiceCenter2.getService(INewReportModule.class).eventWithRef(event, ref, reportMap);
    }

    private void reportYSDialog(Map<String, String> reportData, boolean isClick, String jumpUrl, String buttonName) {
        // Starts from a filtered copy of the entity's report data, so the entity's own map is not
        // modified.
        final HashMap<String, String> configReportMap = getReportMap(reportData);

        // The ref path gets a landscape prefix in landscape, and the event is a click or a show
        // depending on isClick.
        String mainPath = isLandSpace ? "横屏模块/互动通道弹窗" : "互动通道弹窗";
        String event = "";
        if (isClick) {
            event = "click/liveroom_interactive_popup";
            // Only click events carry the button name and the URL; an empty URL is reported as an
            // empty string.
            MapUtils.put(configReportMap, "button_name", buttonName);
            MapUtils.put(configReportMap, "url", FP.empty(jumpUrl) ? "" : jumpUrl);
        } else {
            event = "show/liveroom_interactive_popup";
        }

        ServiceCenter2.getService(INewReportModule.class).eventWithRef(event, RefManagerEx.getInstance().getUnBindViewRef(mainPath), configReportMap);
    }

    private HashMap<String, String> getReportMap(Map<String, String> reportData) {
        // An empty input gives an empty map; otherwise entries with an empty key or value are
        // dropped and the rest are copied.
        final HashMap<String, String> configReportMap = new HashMap<>();
        if (FP.empty(reportData)) {
            return configReportMap;
        }
        Set<Map.Entry<String, String>> entries1 = MapUtils.entrySet(reportData);
        for (Map.Entry<String, String> stringStringEntry : entries1) {
            String key = stringStringEntry.getKey();
            String value = stringStringEntry.getValue();
            if (FP.empty(key) || FP.empty(value)) {
                continue;
            }
            MapUtils.put(configReportMap, key, value);
        }
        return configReportMap;
    }
}
