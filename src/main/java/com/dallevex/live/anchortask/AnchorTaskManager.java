/*
 * Drives the anchor task entrance for one live activity. It holds the task map filled from the
 * task-list reply, creates and shows the tips container on demand, and reacts to finished-task
 * push notices by updating that map, showing tips and running the finish animation. onCreate
 * registers the push watcher, the background-state callback and the event registration, and
 * onDestroy undoes them. The container exists only after showEntrance is called with an open task,
 * so lifecycle and notice handlers skip their work until then.
 */
package com.dallevex.live.anchortask;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.CommonTaskInfo;
import com.duowan.HUYA.CommonTaskPrizeInfo;
import com.duowan.HUYA.PresenterTaskChangeNotice;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.channelsetting.ChannelInfoConfig;
import com.duowan.networkmars.push.IPushWatcher;
import com.duowan.networkmars.push.TransmitService;
import com.duowan.taf.jce.JceInputStream;
import com.dallevex.live.anchortask.api.IAnchorTaskManager;
import com.dallevex.live.anchortask.view.NewAnchorTipsContainer;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.features.FeaturesReportApi;
import com.dallevex.live.common.api.lifecycle.IActivityLifecycleApi;
import com.dallevex.live.hyext.api.IReactService;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import app.core.ExtLocalMessage;
import app.core.ServiceCenter;
import app.core.CrashSafeListUtil;
import app.core.AnchorTaskConfig;
import app.core.MapUtils2;
import app.core.AnchorTaskReporter;
import app.core.SpecialMsgUtil;
import app.core.StringPair5;
import app.core.ChannelTypeUtils;
import app.core.ParseUtil2;

public class AnchorTaskManager extends IAnchorTaskManager implements IPushWatcher, NewAnchorTipsContainer.AnchorTipsCallback {

    static final String TAG = "AnchorTaskManager";
    /**
     * Held weakly so the manager does not keep the activity alive; showEntrance returns early once
     * the activity has been collected.
     */
    public WeakReference<FragmentActivity> activityRef;
    public NewAnchorTipsContainer tipsContainer;
    public NewAnchorTaskCallback callback;
    /**
     * Timestamp from the last task-list reply, compared with the configured new-task threshold
     * both there and in onTaskChangeNotice.
     */
    public long newTime = 0L;
    /**
     * Set once the container is created, and nothing here resets it, so it also decides whether
     * onDestroy sends the end report.
     */
    public boolean entranceShowing = false;
    public boolean inBackground = false;
    public boolean receiveTaskMsg = false;
    /**
     * Maps task id to task info. The list observer fills it through getTask, finish notices update
     * progress in it, and hasFinishLiveTask reads it.
     */
    public HashMap<Integer, CommonTaskInfo> taskMap = new HashMap<>();

    public View.OnClickListener panelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (callback == null || tipsContainer == null) {
                return;
            }
            AnchorTaskReporter.reportClickLive();

            // A click first folds an unfolded container when the auto-fold setting is on. It then
            // tells the mini app to show the task panel before the host panel opens.
            if (!tipsContainer.hasFold() && SpecialMsgUtil.isAutoFold()) {
                tipsContainer.setFold(true);
            }

            ArkUtils.send(new ExtLocalMessage(ExtLocalMessage.buildKey(AnchorTaskConfig.miniAppKey.get(), "showAnchorTaskMiniapp"), ""));
            callback.openNewAnchorTaskPanel();
        }
    };

    public IActivityLifecycleApi.OnAppBackgroundCallback backgroundCallback = new IActivityLifecycleApi.OnAppBackgroundCallback() {
        @Override
        public void onAppBackgroundCallback(boolean isBackground) {
            inBackground = isBackground;
        }
    };

    public AnchorTaskManager(FragmentActivity activity){
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public IAnchorTaskManager setNewAnchorTaskCb(NewAnchorTaskCallback callback) {
        return setCallback(callback);
    }

    public AnchorTaskManager setCallback(NewAnchorTaskCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public HashMap<Integer, CommonTaskInfo> getTask() {
        return taskMap;
    }

    @Override
    public String hasFinishLiveTask() {
        // Returns empty when the host refuses the entrance; a null callback does not block the
        // text.
        if (callback != null && !callback.canShowAnchorTaskEntrance()) {
            return "";
        }

        CommonTaskInfo needTask = null;
        long liveTime = 0;

        if (taskMap != null) {
            for (Integer key : MapUtils2.keySet(taskMap)) {
                CommonTaskInfo task = MapUtils2.get(taskMap, key, null);
                if (task != null) {
                    // only unfinished live-duration tasks (rule 200) are considered
                    if (task.iRuleId != 200) {
                        continue;
                    } else if (task.iProgress >= task.iTargetLevel) {
                        continue;
                    }

                    // A rule-200 task without rule content ends the whole search with an empty
                    // result, even if an earlier task matched.
                    if (task.mpRuleContent != null && MapUtils2.get(task.mpRuleContent, "lDuration", "") != null) {
                        // Keeps the shortest duration, with zero counting as unset. For example,
                        // tasks of 1200 and then 60 seconds leave liveTime at 60 and needTask on
                        // the second task.
                        if (liveTime == 0) {
                            liveTime = ParseUtil2.parseLong(MapUtils2.get(task.mpRuleContent, "lDuration", ""), 0L);
                            needTask = task;
                        } else if (liveTime > ParseUtil2.parseLong(MapUtils2.get(task.mpRuleContent, "lDuration", ""), 0L)) {
                            liveTime = ParseUtil2.parseLong(MapUtils2.get(task.mpRuleContent, "lDuration", ""), 0L);
                            needTask = task;
                        }

                        L.info(TAG, "hasFinishLiveTask:" + liveTime);
                    } else {
                        return "";
                    }
                }
            }
        }

        if (needTask == null)
            return "";

        // The text is built as the duration part, then the prizes, then a closing string. With
        // liveTime 90, the integer division yields 1 for the duration argument.
        StringBuilder builder = new StringBuilder();
        // lDuration is in seconds, the text shows minutes
        builder.append(ArkValue.gContext.getString(2131822948, (int) (liveTime / 60)));

        for (CommonTaskPrizeInfo prize : needTask.vPrize) {
            // A plus separates prizes not at index 0, and counts above 1 are prefixed with the
            // number and a unit string. So one A and three B read A, plus, 3, unit, B.
            if (CrashSafeListUtil.indexOf(needTask.vPrize, prize) != 0) {
                builder.append("+");
            }
            if (prize.iPrizeNum > 1) {
                builder.append(prize.iPrizeNum);
                builder.append(ArkValue.gContext.getString(2131823514));
            }
            builder.append(prize.sPrizeName);
        }

        builder.append(ArkValue.gContext.getString(2131823513));

        L.info(TAG, "content:" + builder.toString());

        return builder.toString();
    }

    @Override
    public boolean isEntranceShowing() {
        return entranceShowing;
    }

    @Override
    public boolean isShowTipsByToast() {
        // True only while the entrance is shown and the app is in the background, as tracked by
        // backgroundCallback.
        return entranceShowing && inBackground;
    }

    @Override
    public void onCastPush(int type, byte[] buffer) {
        // Other push types are ignored; 7710 is the one type registered in onCreate.
        switch (type) {
            // task change notice push
            case 7710:
                onTaskChangeNotice(buffer);
                break;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ArkUtils.register(this);
        TransmitService exManager = TransmitService.getInstance();
        if (exManager != null) {
            // Paired with the unregister in onDestroy, so the manager stops receiving these pushes
            // once destroyed.
            exManager.registerWatcher(this, 7710);
        }

        IActivityLifecycleApi activityLifecycle = BaseApi.getApi(IActivityLifecycleApi.class);
        if (activityLifecycle != null) {
            activityLifecycle.addBackgroundStateCallback(backgroundCallback);
        }

        try {
            IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
            if (reactService != null) {
                // Any exception here, including a null config value, is logged and leaves
                // receiveTaskMsg unchanged.
                receiveTaskMsg = reactService.getExtConfig("openReceiveTaskMsg", true).equals("YES");
            }
        } catch (Exception e) {
            L.error(TAG, e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ArkUtils.unregister(this);
        TransmitService exManager = TransmitService.getInstance();
        if (exManager != null) {
            exManager.unregisterWatcher(this, 7710);
        }

        // The end report is sent only if the entrance was created during this manager's life.
        if (entranceShowing) {
            AnchorTaskReporter.reportEndLiveAnchorTask(taskMap);
        }

        IActivityLifecycleApi activityLifecycle = BaseApi.getApi(IActivityLifecycleApi.class);
        if (activityLifecycle != null) {
            activityLifecycle.removeBackgroundStateCallback(backgroundCallback);
        }

        if (BaseApi.getApi(FeaturesReportApi.class) != null)
            BaseApi.getApi(FeaturesReportApi.class).report("ZBRW", false);
    }

    @IASlot(executorID = 1)
    public void onHyExtSetLocalItem(StringPair5 v) {
        // Local-item changes are ignored while the last channel label type is the default value.
        if (ChannelTypeUtils.isDefaultInt(ChannelInfoConfig.getLastLabelType())) {
            return;
        }

        try {
            if ("autoHideTaskEntry".equals(v.first)) {
                // Any value other than YES switches the setting off; a null value throws and is
                // caught below.
                boolean switchOn = v.second.equals("YES");

                if (tipsContainer != null) {
                    tipsContainer.setFoldImmediately(switchOn);
                }

                L.info(TAG, "onHyExtSetLocalItem:autoHideTaskEntry " + v.second);
            } else if ("openReceiveTaskMsg".equals(v.first)) {
                boolean switchOn = v.second.equals("YES");

                receiveTaskMsg = switchOn;
                L.info(TAG, "onHyExtSetLocalItem:openReceiveTaskMsg " + v.second);
            }
        } catch (Exception e) {
            L.error(TAG, e.getMessage());
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (tipsContainer != null) {
            tipsContainer.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (tipsContainer != null) {
            tipsContainer.onResume();
        }
    }

    @Override
    public void onTipsShow(String tips) {
        if (callback != null) {
            callback.onTipsShow(tips);
        }
    }

    @Override
    public void openAnchorTaskPanel() {
        if (callback != null) {
            ArkUtils.send(new ExtLocalMessage(ExtLocalMessage.buildKey(AnchorTaskConfig.miniAppKey.get(), "showAnchorTaskMiniapp"), ""));
            callback.openNewAnchorTaskPanel();
        }
    }

    public final void onTaskChangeNotice(byte[] buffer) {
        // Notices are dropped until the container exists and the host allows the entrance.
        if (tipsContainer == null) {
            return;
        } else if (callback == null || !callback.canShowAnchorTaskEntrance()) {
            return;
        }

        // Same gate as the list observer, using the newTime saved from the last reply.
        if (newTime >= AnchorTaskConfig.newTaskTime.get().longValue() && !AnchorTaskConfig.enableNewTask.get().booleanValue()) {
            L.info(TAG, "onAnchorTaskChangeNotice:disable anchor task");
            return;
        }

        PresenterTaskChangeNotice notice = new PresenterTaskChangeNotice();
        notice.readFrom(new JceInputStream(buffer));

        L.info(TAG, "onAnchorTaskChangeNotice:" + notice);

        // The notice is parsed on the calling thread, while map updates, tips and the container
        // animation run on the main thread.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (notice.vFinish == null)
                    return;

                boolean liveTask = false;

                for (Integer id : notice.vFinish) {
                    AnchorTaskReporter.reportTaskCompleted(id);

                    // Every finished id is reported, but only ids already in taskMap are updated,
                    // and only while a callback is set.
                    CommonTaskInfo info = MapUtils2.get(taskMap, id, null);

                    if (info == null || callback == null) {
                        continue;
                    }

                    // Progress is raised to the target, so later reads of the map, such as
                    // hasFinishLiveTask, treat the task as finished.
                    if (info.iProgress < info.iTargetLevel) {
                        info.iProgress = info.iTargetLevel;
                    }

                    if (info.iRuleId == 200) {
                        long livetime = ParseUtil2.parseLong(MapUtils2.get(info.mpRuleContent, "lDuration", ""), 0L);
                        // Live tasks of exactly 60 or 1200 seconds get their own tip and suppress
                        // the generic tip shown after the animation.
                        if (livetime == 60 || livetime == 1200) {
                            liveTask = true;
                            if (livetime == 60) {
                                callback.onTipsShow(ArkValue.gContext.getString(2131823531));
                            } else {
                                callback.onTipsShow(ArkValue.gContext.getString(2131823532));
                            }
                        }
                    }
                }

                // The animation runs only while the container is visible and the notice lists at
                // least one id. For example, 2 finished ids animate with count 2.
                if (tipsContainer.getVisibility() == View.VISIBLE && notice.vFinish.size() > 0) {
                    tipsContainer.startTaskFinishAnimation(notice.vFinish.size(), receiveTaskMsg);
                    tipsContainer.checkTaskFinish();

                    if (!liveTask) {
                        callback.onTipsShow(ArkValue.gContext.getString(2131822711));
                    }
                }
            }
        });
    }

    public final void showEntrance(boolean show) {
        // Needs a callback and a live activity; otherwise nothing happens, not even the feature
        // report.
        if (callback == null || activityRef.get() == null)
            return;

        L.info(TAG, "showAnchorTaskEntrance: " + show);

        if (show && callback.canShowAnchorTaskEntrance()) {
            // The container is created and attached only on the first call that passes the check.
            // Later calls reuse it and just recheck finished tasks.
            if (!entranceShowing) {
                entranceShowing = true;
                tipsContainer = new NewAnchorTipsContainer(activityRef.get());
                tipsContainer.setOnClickListener(panelClickListener);
                tipsContainer.setCallback(this);
                callback.addNewAnchorTipsContainer(tipsContainer);
                tipsContainer.onResume();
            }

            if (BaseApi.getApi(FeaturesReportApi.class) != null)
                BaseApi.getApi(FeaturesReportApi.class).report("ZBRW", true);

            if (tipsContainer != null)
                tipsContainer.checkTaskFinish();

            AnchorTaskReporter.reportPageShowLive("");
        } else {
            if (BaseApi.getApi(FeaturesReportApi.class) != null)
                BaseApi.getApi(FeaturesReportApi.class).report("ZBRW", false);
        }
    }

}
