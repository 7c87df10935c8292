/*
 * Handles the task-list reply. A null or empty reply is logged and dropped. Otherwise the reply's
 * timestamp is handed to the manager and checked against the new-task gate. Each task is then
 * stored in the manager's map by id, and the entrance is shown only when at least one task is
 * still open.
 */
package com.dallevex.live.anchortask;

import com.duowan.HUYA.CommonTaskGroup;
import com.duowan.HUYA.CommonTaskInfo;
import com.duowan.HUYA.GetPresenterTasksRsp;
import com.duowan.auk.util.L;
import com.dallevex.live.ns.rxjava.WupObserver;

import app.core.AnchorTaskConfig;
import app.core.MapUtils2;
import app.core.AnchorTaskReporter;

public class AnchorTaskListObserver extends WupObserver<GetPresenterTasksRsp> {

    private final AnchorTaskManager manager;

    public AnchorTaskListObserver(AnchorTaskManager manager) {
        this.manager = manager;
    }

    @Override
    public void onError(Throwable err) {
        L.info(AnchorTaskManager.TAG, err.getMessage());
    }

    @Override
    public void onNext(GetPresenterTasksRsp response) {
        if (response == null || (response.vTaskGroups == null || response.vTaskGroups.isEmpty())) {
            L.error(AnchorTaskManager.TAG, "getPresenterTasks failed: response is null or empty");
            return;
        }

        L.info(AnchorTaskManager.TAG, "getAnchorTaskList_rsp: " + response);

        // Stored before the gate below, so later push notices in the manager apply the same
        // timestamp check.
        manager.newTime = response.lNewTime;

        if (response.lNewTime >= AnchorTaskConfig.newTaskTime.get()) {
            AnchorTaskReporter.reportPageShowAbTest(response.lNewTime);

            if (!AnchorTaskConfig.enableNewTask.get()) {
                L.info(AnchorTaskManager.TAG, "getPresenterTasks:disable anchor task");
                return;
            }
        }

        boolean isProcessing = false;
        for (CommonTaskGroup group : response.vTaskGroups) {
            for (CommonTaskInfo task : group.vTasks) {
                if (!isProcessing) {
                    // A task counts as open when its progress is below target or its prize field
                    // is 0. For example, progress 3 of target 5 sets the flag, and later tasks no
                    // longer change it.
                    if (task.iProgress < task.iTargetLevel || task.iAwardPrize == 0) {
                        isProcessing = true;
                    }
                }

                // Entries are added or replaced by id; ids absent from this reply stay in the map.
                MapUtils2.put(manager.getTask(), task.iId, task);
            }
        }

        manager.showEntrance(isProcessing);
    }
}
