package com.dallevex.liteinitial;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.dallevex.liteinitial.core.BaseTask;
import com.dallevex.liteinitial.core.Task;
import com.dallevex.liteinitial.core.TaskListener;
import com.dallevex.liteinitial.core.TaskState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskDependencyTest {

    static class RecordTask extends Task {
        final List<String> log;
        Callback pending;

        RecordTask(String id, List<String> log) {
            super(id);
            this.log = log;
        }

        @Override
        public void run(@NonNull String name, @NonNull Callback callback) {
            log.add("run " + name);
            pending = callback;
        }
    }

    @Test
    public void dependentTaskStartsOnlyAfterItsDependencyFinishes() {
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            {
                registry.setCurrentState(Lifecycle.State.CREATED);
            }

            @NonNull
            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        List<String> log = new ArrayList<>();
        RecordTask first = new RecordTask("FIRST", log);
        RecordTask second = new RecordTask("SECOND", log);
        first.bindLifecycle(owner);
        second.bindLifecycle(owner);
        second.dependOn(first);
        second.addTaskListener(new TaskListener() {
            public void onStart(BaseTask task) { log.add("start " + task.getTaskId()); }
            public void onRunning(BaseTask task) { log.add("running " + task.getTaskId()); }
            public void onCompleted(BaseTask task) { log.add("completed " + task.getTaskId()); }
            public void onRelease(BaseTask task) { log.add("release " + task.getTaskId()); }
        });

        second.tryStart();
        first.tryStart();
        assertEquals(TaskState.IDLE, second.getState());
        assertEquals(TaskState.RUNNING, first.getState());

        first.pending.onTaskFinish();
        first.pending.onTaskFinish();
        assertEquals(TaskState.RELEASE, first.getState());
        second.pending.onTaskFinish();

        assertEquals(TaskState.RELEASE, second.getState());
        assertEquals(List.of("run FIRST", "start SECOND", "running SECOND", "run SECOND",
                "completed SECOND", "release SECOND"), log);
    }
}
