package app.core;

import androidx.annotation.NonNull;

import com.dallevex.liteinitial.core.BaseTask;
import com.dallevex.liteinitial.core.TaskListener;

import java.util.HashSet;
import java.util.Set;

/**
 * 外部启动需要等待任务的注册表接口，由开发者自行添加需要等待的任务
 */
public abstract class TaskBootstrap {

    /**
     * Set only by startForCommonTask. startProject leaves it unchanged, so listeners cannot attach
     * to that flow.
     */
    public static TaskFlow project;
    public static Set<String> waitNotes = new HashSet<>();


    /**
     * Runs the task graph without storing it in project or notifying any runnable.
     */
    public static void startProject() {
        TaskWrapper wrapper = new TaskWrapper(new TaskFactory());
        TaskFlow.Builder builder = new TaskFlow.Builder("PROJECT_COMMON", wrapper);
        builder.addTask("COMMON_APP_TASK");
        builder.addTask("CONFIG_TASK");
        builder.after("COMMON_APP_TASK");
        builder.addTask("IMAGE_TASK");
        builder.after("CONFIG_TASK");
        builder.addTask("MTP_TASK");
        builder.after("CONFIG_TASK");
        builder.addTask("NET_TASK");
        builder.after("MTP_TASK");
        builder.addTask("BARRAGE_TASK");
        builder.after("CONFIG_TASK");
        builder.addTask("STATIC_TASK");
        builder.after("BARRAGE_TASK");
        TaskFlow spear = builder.build();
        TaskScheduler2 scheduler = TaskScheduler2.getInstance();
        scheduler.setEnabled(true);
        scheduler.addWaitTasks("NET_TASK", "STATIC_TASK");
        scheduler.start(spear);
    }

    /**
     * Does nothing until project is set, so call it only after startForCommonTask builds the flow.
     */
    public static void addTaskListener(@NonNull Runnable runnable) {
        TaskFlow taskFlow = project;
        if (taskFlow == null) {
            return;
        }

        taskFlow.getEndTask().addTaskListener(new TaskListener() {
            @Override
            public void onStart(BaseTask baseTask) {

            }

            @Override
            public void onRunning(BaseTask baseTask) {
            }

            // Only callback onCompleted runs the runnable. The other three ignore the task.
            @Override
            public void onCompleted(BaseTask baseTask) {
                if (runnable != null) {
                    runnable.run();
                }
            }

            @Override
            public void onRelease(BaseTask baseTask) {

            }
        });
    }

    /**
     * Recreates the set if the public field was nulled, so callers never get null.
     */
    public static Set<String> onCommonWaitNote() {
        if (waitNotes == null) {
            waitNotes = new HashSet<>();
        }
        return waitNotes;
    }

    public static void startForCommonTask(@NonNull Runnable runnable) {
        TaskWrapper wrapper = new TaskWrapper(new TaskFactory());
        TaskFlow.Builder builder = new TaskFlow.Builder("PROJECT_COMMON", wrapper);
        builder.addTask("COMMON_APP_TASK");
        builder.addTask("CONFIG_TASK");
        builder.after("COMMON_APP_TASK");
        builder.addTask("IMAGE_TASK");
        builder.after("CONFIG_TASK");
        builder.addTask("MTP_TASK");
        builder.after("CONFIG_TASK");
        builder.addTask("NET_TASK");
        builder.after("MTP_TASK");
        builder.addTask("BARRAGE_TASK");
        builder.after("CONFIG_TASK");
        // Unlike in startProject, STATIC_TASK here follows MTP_TASK rather than BARRAGE_TASK.
        builder.addTask("STATIC_TASK");
        builder.after("MTP_TASK");
        project = builder.build();
        // Must come after project is assigned, because addTaskListener reads project and otherwise
        // returns without attaching. It also runs before start.
        addTaskListener(runnable);
        TaskScheduler2 scheduler = TaskScheduler2.getInstance();
        scheduler.setEnabled(true);
        scheduler.addWaitTasks("NET_TASK", "STATIC_TASK");
        scheduler.start(project);
    }

}
