/*
 * Runs one popup pipeline: each arriving popup gets a display duration and a gap flag, then waits
 * in a priority queue until a showing slot is free. processNewPopup moves items from mWaitingQueue
 * into mShowingPopups, up to mMaxShowingCount, and posts the actual show through mHandler. If no
 * slot opens, it may preempt the lowest-priority showing popup. A timed hide message dismisses an
 * item and refills the freed slot. Each show or dismiss notifies registered observers, the bound
 * showing-list property and the pipeline module, and posts an ArkUtils event on the main thread.
 * mWaitingQueue doubles as the lock for queue and showing-list changes, and mEnabled gates all
 * draining.
 */
package com.duowan.kiwi.popuppipeline.impl;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.duowan.HUYA.LiveRoomPopupWindowQueueConfig;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.kiwi.popuppipeline.api.IPipelineObserver;
import com.duowan.kiwi.popuppipeline.api.IPopupPipeline;
import com.duowan.kiwi.popuppipeline.api.IPopupPipelineModule;
import com.duowan.kiwi.popuppipeline.api.PipelineEvent;
import com.duowan.kiwi.popuppipeline.api.PopupItem;
import com.duowan.taf.jce.JceUtil;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.dallevex.oak.miniapp.MiniAppInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.ArrayUtils2;
import app.core.BindingUtils;
import app.core.MapUtils;
import app.core.ListUtils;
import app.core.SafeQueueOps;
import app.core.ServiceCenter2;

public abstract class AbsPopupPipeline implements IPopupPipeline {
    public static final String TAG = "AbsPopupPipeline";
    /**
     * Message codes handled by mHandler. dismissPopup cancels both codes for a given item.
     */
    public static final int MSG_SHOW_POPUP = 0x110;
    public static final int MSG_HIDE_POPUP = 0x101;
    public static final int DEFAULT_CLOSE_SEC = 10;
    public static final int DEFAULT_SHOW_GAP_SEC = 0;

    public LiveRoomPopupWindowQueueConfig mConfig;
    public int mPriority;
    /**
     * Defaults to 0, and while it is 0 processNewPopup never shows anything, so it must be set
     * before popups arrive.
     */
    public int mMaxShowingCount;
    /**
     * Volatile because it is read by handler callbacks and by the loop in processNewPopup, and
     * written from the lifecycle methods.
     */
    public volatile boolean mEnabled = true;
    /**
     * Popups count here from the moment they are scheduled, even when their show message is still
     * delayed, so the size check in processNewPopup includes pending shows.
     */
    public final List<PopupItem> mShowingPopups = new CopyOnWriteArrayList<>();
    /**
     * Wraps the same list instance, so reNotify in notifyShowingListChange pushes the current
     * contents to bound views.
     */
    public DependencyProperty<List<PopupItem>> dependencyProperty =
            new DependencyProperty<>(mShowingPopups);
    /**
     * Counts arrivals reported by reportPopupArrive. reportPopupShow and getTunnelState only read
     * it.
     */
    public AtomicInteger mPos = new AtomicInteger(0);
    public AtomicInteger mShowedNum = new AtomicInteger(0);

    /**
     * Orders by descending priority, so poll and peek return the highest-priority waiting item.
     * For example, with priorities 3 and 7, compare(3, 7) returns 7 - 3 = 4, so 7 comes out first.
     */
    public final PriorityQueue<PopupItem> mWaitingQueue = new PriorityQueue<>(10, new Comparator<PopupItem>() {
        @Override
        public int compare(PopupItem o1, PopupItem o2) {
            return o2.getPriority() - o1.getPriority();
        }
    });

    public List<IPipelineObserver> mPipelineObservers = new ArrayList<>();

    /**
     * Built without an explicit Looper, so show and hide callbacks run on the looper of the thread
     * that constructed the pipeline.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_HIDE_POPUP:
                    dismissPopupWhenTimeUp((PopupItem) msg.obj);
                    break;

                case MSG_SHOW_POPUP:
                    showPopup((PopupItem) msg.obj);
                    break;
            }

            return true;
        }
    });

    @Override
    public void setPriority(int priority) {
        this.mPriority = priority;
    }

    @Override
    public int getPriority() {
        return mPriority;
    }

    @Override
    public void setMaxShowPopupNum(int showNum) {
        this.mMaxShowingCount = showNum;
    }

    @Override
    public void setPipelineConfig(LiveRoomPopupWindowQueueConfig config) {
        this.mConfig = config;
    }

    @Override
    public LiveRoomPopupWindowQueueConfig getPipelineConfig() {
        return mConfig;
    }

    /**
     * Converts the configured seconds to milliseconds, for example 3 becomes 3000. It is 0 without
     * a config, which disables the delayed-show path.
     */
    private long getShowGapTime() {
        if (mConfig != null) {
            return mConfig.iShowGapSecond * 1000L;
        }
        return 0;
    }

    public abstract void onPopupShowTimeUp(PopupItem popup);

    public abstract boolean enableCountDownToDismiss(PopupItem popup);

    /**
     * called when pipeline was activated (注意不要第一次调用)
     */
    public void doActivate() {

    }

    public void doDisable() {

    }

    /**
     * Drains the queue and calls doActivate only on a transition from disabled to enabled. A
     * repeated activation just keeps the flag set.
     */
    @Override
    public void onPipeLineActivate() {
        if (!mEnabled) {
            mEnabled = true;
            processNewPopup();
            doActivate();
        } else {
            mEnabled = true;
        }
    }

    /**
     * doDisable runs only when leaving the enabled state. Queued items stay queued until the next
     * activation.
     */
    @Override
    public void onPipeLineDisable() {
        if (mEnabled) {
            doDisable();
        }
        mEnabled = false;
    }

    /**
     * Re-enables without draining the queue, unlike onPipeLineActivate. Items are shown once the
     * next popup arrives or a hide frees a slot.
     */
    @Override
    public void joinNewChannel() {
        mEnabled = true;
    }

    /**
     * Items tagged with another pipeline id are ignored. setupPopItem must run before enqueue so
     * that its gap check sees only the items already present.
     */
    @Override
    public void onPopupTaskArrive(PopupItem popup) {
        if (popup.getPileLineId() != getPipelineId()) {
            return;
        }
        KLog.info(TAG, "onPopupTaskArrive: " + mEnabled);
        setupPopItem(popup);
        enqueue(popup);
    }

    private void enqueue(PopupItem target) {
        synchronized (mWaitingQueue) {
            SafeQueueOps.add(mWaitingQueue, target);
            //是否立刻显示
            processNewPopup();
        }
    }

    /**
     * try to put a new popup to the pipeline
     * 如果当前正在显示的气泡数目没有到达最大数量，
     * 直接显示新的气泡，如果到达上限，考虑是否抢占
     */
    public void processNewPopup() {
        if (!mEnabled) {
            return;
        }
        synchronized (mWaitingQueue) {
            boolean showed = false;
            while (mEnabled && !FP.empty(mWaitingQueue) && mShowingPopups.size() < mMaxShowingCount) {
                PopupItem show = pickPopupToShow();
                if (show != null) {
                    long delay = getShowGapTime();
                    boolean isGapPipeline = getPipelineId() == 11;
                    Message msg = mHandler.obtainMessage(MSG_SHOW_POPUP, show);
                    // Only pipeline id 11 delays a show, and only for items flagged by
                    // setupPopItem while a positive gap is configured. Every other case posts the
                    // show immediately.
                    if (isGapPipeline && delay > 0 && show.isShouldGap()) {
                        ListUtils.add(mShowingPopups ,show);
                        mHandler.sendMessageDelayed(msg, delay);
                    } else {
                        ListUtils.add(mShowingPopups ,show);
                        mHandler.sendMessage(msg);
                    }
                    showed = true;
                }
            }

            //根据条件决定是否替换
            if (enableReplace() && mEnabled && !showed) {
                PopupItem toBeReplaced = pickPopupToBeReplaced();
                if (toBeReplaced != null) {
                    PopupItem target = SafeQueueOps.poll(mWaitingQueue);
                    if (target != null) {
                        doReplace(target, toBeReplaced);
                    }
                }
            }
        }
    }

    public boolean enableReplace() {
        return true;
    }

    /**
     * Preempts only when the waiting head's priority is strictly greater. For example, with
     * showing priorities 2 and 5 and head 4, the item with priority 2 is returned. With head 2,
     * equal priority does not preempt, so null is returned.
     */
    public PopupItem pickPopupToBeReplaced() {

        PopupItem replaced = findLowestPriorityPopup();
        PopupItem replacer = SafeQueueOps.peek(mWaitingQueue);
        if (replaced == null || replacer == null) {
            return null;
        }

        if (replaced.getPriority() < replacer.getPriority()) {
            return replaced;
        }
        return null;
    }

    public PopupItem pickPopupToShow() {
        return SafeQueueOps.poll(mWaitingQueue);
    }

    /**
     * Uses a strict comparison, so among equal lowest priorities the earliest item in the list
     * wins.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public PopupItem findLowestPriorityPopup() {
        if (FP.empty(mShowingPopups)) {
            return null;
        }
        PopupItem replaced = ListUtils.get(mShowingPopups, 0, null);
        for (PopupItem popup : mShowingPopups) {
            if (popup.getPriority() < replaced.getPriority()) {
                replaced = popup;
            }
        }
        return replaced;
    }

    /**
     * The replaced item is dismissed first, which cancels its pending messages and frees its slot.
     * The target then takes the same gap-or-immediate path as in processNewPopup before subclasses
     * are told through onPopupReplaced.
     */
    public void doReplace(PopupItem target, PopupItem replaced) {
        dismissPopup(replaced);
        long delay = getShowGapTime();
        Message msg = mHandler.obtainMessage(MSG_SHOW_POPUP, target);
        boolean isGapPipeline = getPipelineId() == 11;
        if (isGapPipeline && delay > 0 && target.isShouldGap()) {
            ListUtils.add(mShowingPopups ,target);
            mHandler.sendMessageDelayed(msg, delay);
        } else {
            ListUtils.add(mShowingPopups ,target);
            mHandler.sendMessage(msg);
        }
        onPopupReplaced(target, replaced);
    }

    public abstract void onPopupReplaced(PopupItem newPopups, PopupItem replacedPopups);

    /**
     * Runs from the MSG_SHOW_POPUP message. It stamps the show time, and when the subclass allows
     * it, schedules MSG_HIDE_POPUP after the item's duration, for example 10000 ms by default.
     * Only after that do the counters, observers, report and event follow.
     */
    public void showPopup(PopupItem popup) {
        popup.setShowTime(System.currentTimeMillis());
        if (enableCountDownToDismiss(popup)) {
            Message msg2 = mHandler.obtainMessage(MSG_HIDE_POPUP, popup);
            mHandler.sendMessageDelayed(msg2, popup.getDuration());
        }
        mShowedNum.incrementAndGet();
        notifyPopupShow(popup);
        notifyShowingListChange();
        reportPopupShow(popup);

        final PopupItem finalPopup = popup;
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ArkUtils.send(new PipelineEvent.ShowPipelinePopupEvent(finalPopup));
            }
        });
    }

    private void eventToDismiss(final PopupItem popup, final boolean isLizard) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ArkUtils.send(new PipelineEvent.DismissPipelinePopupEvent(popup, isLizard));
            }
        });
    }

    /**
     * Handler.removeMessages matches obj by identity, so a delayed show that has not fired yet is
     * cancelled for this exact item along with its hide timer.
     */
    public void dismissPopup(PopupItem item) {
        mHandler.removeMessages(MSG_SHOW_POPUP, item);
        mHandler.removeMessages(MSG_HIDE_POPUP, item);

        ListUtils.remove(mShowingPopups, item);
        notifyPopupDismiss(item);
        notifyShowingListChange();
        eventToDismiss(item, false);
    }

    /**
     * Unlike dismissPopup, this leaves mShowingPopups and the pending handler messages untouched.
     * It only notifies observers and posts the dismiss event with the given flag.
     */
    public void newDismissPopup(final PopupItem popup, boolean isLizard) {
        notifyPopupDismiss(popup);
        eventToDismiss(popup, isLizard);
    }

    /**
     * Iterates by index over the plain ArrayList of observers.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public void notifyPopupDismiss(PopupItem item) {
        if (!FP.empty(mPipelineObservers)) {
            for (int i = 0; i < mPipelineObservers.size(); i++) {
                ListUtils.get(mPipelineObservers, i, null).onDismissPopup(item);
            }
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void notifyPopupShow(PopupItem item) {
        if (!FP.empty(mPipelineObservers)) {
            for (int i = 0; i < mPipelineObservers.size(); i++) {
                IPipelineObserver observer = ListUtils.get(mPipelineObservers, i, null);
                observer.onShowPopup(item);
            }
        }
    }

    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public void onPipelineStatusChange() {
        if (!FP.empty(mPipelineObservers)) {
            for (int i = 0; i < mPipelineObservers.size(); i++) {
                IPipelineObserver observer = ListUtils.get(mPipelineObservers, i, null);
                observer.onPipelineStatusChange();
            }
        }
    }

    @Override
    public void registerPipelineObserver(IPipelineObserver observer) {
        if (observer != null) {
            ListUtils.add(mPipelineObservers ,observer);
        }
    }

    @Override
    public void unRegisterPipelineObserver(IPipelineObserver observer) {
        if (observer != null) {
            ListUtils.remove(mPipelineObservers, observer);
        }
    }

    /**
     * Checks both the waiting queue and the showing list, so a popup scheduled with a delay
     * already counts as in the pipeline.
     */
    @Override
    public boolean isPopupInPipeline(PopupItem popupItem) {
        return SafeQueueOps.contains(mWaitingQueue, popupItem) ||
                ListUtils.contains(mShowingPopups, popupItem);
    }

    @Override
    public boolean hasPopupWaiting() {
        return !mWaitingQueue.isEmpty();
    }

    @Override
    public boolean hasPopupShowing() {
        return !FP.empty(mShowingPopups);
    }

    /**
     * Leaves the pipeline disabled, so nothing new is shown until onPipeLineActivate or
     * joinNewChannel. The null token removes every pending show and hide message.
     */
    @Override
    public void stopAndClear() {
        mEnabled = false;
        mShowedNum.set(0);
        mPos.set(0);
        synchronized (mWaitingQueue) {
            SafeQueueOps.clear(mWaitingQueue);
            ListUtils.clear(mShowingPopups);
            notifyShowingListChange();
        }
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public <T> void bindShowingPopupList(T bindTarget, ViewBinder<T, List<PopupItem>> viewBinder) {
        BindingUtils.binding(bindTarget, dependencyProperty, viewBinder);
    }

    @Override
    public <T> void unbindShowingPopupList(T bindTarget) {
        BindingUtils.unbinding(bindTarget, dependencyProperty);
    }

    /**
     * The configured auto-close seconds are used only when positive, for example 5 becomes 5000
     * ms. Otherwise the duration is DEFAULT_CLOSE_SEC, 10 seconds. The gap flag is set only when
     * something is already showing or waiting, so a popup arriving into an empty pipeline is never
     * gapped.
     */
    public void setupPopItem(PopupItem item) {
        if (mConfig != null && mConfig.iAutoCloseSecond > 0) {
            KLog.info(TAG, "setup with config:" + mConfig.iAutoCloseSecond);
            item.setDuration(mConfig.iAutoCloseSecond * 1000L);
        } else {
            item.setDuration(DEFAULT_CLOSE_SEC * 1000L);
            KLog.info(TAG, "setup default:" + DEFAULT_CLOSE_SEC);
        }
        if (!FP.empty(mShowingPopups) || !FP.empty(mWaitingQueue)) {
            KLog.info(TAG, "shouldGap");
            item.setShouldGap(true);
        }
    }

    /**
     * The duration is set to 0 before onPopupShowTimeUp runs. The final processNewPopup fills the
     * slot this dismissal freed.
     */
    private void dismissPopupWhenTimeUp(PopupItem popup) {
        popup.setDuration(0);
        onPopupShowTimeUp(popup);
        dismissPopup(popup);
        processNewPopup();
    }

    /**
     * Falls back to the MiniAppInfo ext uuid when the business key is empty. Pipeline ids 10 to 13
     * map to tunnel types 0 to 3, and any other id reports 0. indexpos uses getAndIncrement, so
     * the first arrival reports 0 and mPos ends up counting arrivals.
     */
    @Override
    public void reportPopupArrive(PopupItem popup) {
        Map<String, String> arg = new HashMap<>(3);
        String key = popup.getBusinessKey();
        if (FP.empty(key) && popup.getData() instanceof MiniAppInfo) {
            key = ((MiniAppInfo) popup.getData()).getExtUuid();
        }
        MapUtils.put(arg, "prompt_name", key);
        int tunnelType = 0;
        if (getPipelineId() == 10) {
            tunnelType = 0;
        } else if (getPipelineId() == 11) {
            tunnelType = 1;
        } else if (getPipelineId() == 12) {
            tunnelType = 2;
        } else if (getPipelineId() == 13) {
            tunnelType = 3;
        }
        MapUtils.put(arg, "tunnel_type", "" + tunnelType);
        //气泡在当前管道中的次序
        MapUtils.put(arg, "indexpos", "" + mPos.getAndIncrement());
        ServiceCenter2.getService(INewReportModule.class).eventWithLive("state/request_prompt_tunnel",
                RefManagerEx.getInstance().getCurrentReportRefInfo(), arg);
    }

    /**
     * indexpos is read without incrementing, so it reports the arrival count so far. For example,
     * after two arrivals a show reports 2.
     */
    public void reportPopupShow(PopupItem popup) {
        Map<String, String> arg = new HashMap<>(3);
        String key = popup.getBusinessKey();
        if (FP.empty(key) && popup.getData() instanceof MiniAppInfo) {
            key = ((MiniAppInfo) popup.getData()).getExtUuid();
        }
        MapUtils.put(arg, "prompt_name", key);
        int tunnelType = 0;
        if (getPipelineId() == 10) {
            tunnelType = 0;
        } else if (getPipelineId() == 11) {
            tunnelType = 1;
        } else if (getPipelineId() == 12) {
            tunnelType = 2;
        } else if (getPipelineId() == 13) {
            tunnelType = 3;
        }
        MapUtils.put(arg, "tunnel_type", "" + tunnelType);
        MapUtils.put(arg, "indexpos", "" + mPos.get());

        //当前管道的状态信息
        MapUtils.put(arg, "tunnel_state", ServiceCenter2.getService(IPopupPipelineModule.class).getPipelineStateArg());

        ServiceCenter2.getService(INewReportModule.class).eventWithLive(
                "show/request_prompt_tunnel", RefManagerEx.getInstance().getCurrentReportRefInfo(), arg);
    }

    /**
     * Returns three entries: the arrival count, 1 if anything is showing and otherwise 0, and the
     * number of shows performed since the last stopAndClear.
     */
    @Override
    public Integer[] getTunnelState() {
        Integer[] ret = new Integer[3];
        ArrayUtils2.set(ret, 0, mPos.get());
        ArrayUtils2.set(ret, 1, FP.size(mShowingPopups) > 0 ? 1 : 0);
        ArrayUtils2.set(ret, 2, mShowedNum.get());
        return ret;
    }

    /**
     * Returns a new list sorted by ascending priority. The input list is not reordered.
     */
    private List<PopupItem> reSortShowingList(List<PopupItem> items) {
        List<PopupItem> result = new ArrayList<>();
        ListUtils.addAll(result, items,false);
        Collections.sort(result, new Comparator<PopupItem>() {
            @Override
            public int compare(PopupItem o1, PopupItem o2) {
                if (o1.getPriority() > o2.getPriority()) {
                    return 1;
                } else if (o1.getPriority() < o2.getPriority()) {
                    return -1;
                }
                return 0;
            }
        });
        return result;
    }

    /**
     * Chooses the matcher by pop type. Type 101 requires MiniAppInfo data and type 102 requires
     * String data, and otherwise it returns null. Every other type matches by business key.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public PopupItem findTargetPopup(PopupItem popup, Collection<PopupItem> showingList) {
        if (popup.getPopType() == 101) {
            if (popup.getData() instanceof MiniAppInfo) {
                return findMiniAppPopup(showingList, popup.getBusinessKey(), ((MiniAppInfo) popup.getData()).getExtUuid());
            } else {
                return null;
            }
        } else if (popup.getPopType() == 102) {
            if (popup.getData() instanceof String) {
                return findLizardPopup(showingList, (String) popup.getData());
            } else {
                return null;
            }
        } else {
            return findPopupItemByKey(showingList, popup.getBusinessKey());
        }
    }

    public PopupItem findPopupItemByKey(Collection<PopupItem> showingList, String key) {
        if (FP.empty(showingList) || FP.empty(key)) {
            return null;
        }
        for (PopupItem popupItem : showingList) {
            if (key.equals(popupItem.getBusinessKey())) {
                return popupItem;
            }
        }
        return null;
    }

    /**
     * A match needs MiniAppInfo data whose business key equals outKey under JceUtil.equals and
     * whose ext uuid equals innerKey. An empty innerKey always yields null.
     */
    public PopupItem findMiniAppPopup(Collection<PopupItem> showingList, String outKey, String innerKey) {
        if (FP.empty(showingList) || FP.empty(innerKey)) {
            return null;
        }
        for (PopupItem popupItem : showingList) {
            if (popupItem.getData() instanceof MiniAppInfo) {
                String miniAppOutKey = popupItem.getBusinessKey();
                String miniAppInnerKey = ((MiniAppInfo) popupItem.getData()).getExtUuid();
                if (JceUtil.equals(outKey, miniAppOutKey)
                        && innerKey.equals(miniAppInnerKey)) {
                    return popupItem;
                }
            }
        }
        return null;
    }

    /**
     * Only items whose data is a String are compared, and an empty uuid always yields null.
     */
    public PopupItem findLizardPopup(Collection<PopupItem> showingList, String uuid) {
        if (FP.empty(showingList) || FP.empty(uuid)) {
            return null;
        }
        for (PopupItem popupItem : showingList) {
            if (popupItem.getData() instanceof String) {
                if (JceUtil.equals(uuid, popupItem.getData())) {
                    return popupItem;
                }
            }
        }
        return null;
    }

    /**
     * Called after every change to the showing list, so bound views and the module's status stay
     * in step with mShowingPopups.
     */
    public void notifyShowingListChange() {
        dependencyProperty.reNotify();
        ServiceCenter2.getService(IPopupPipelineModule.class).notifyPipelineStatusChanged();
    }

}
