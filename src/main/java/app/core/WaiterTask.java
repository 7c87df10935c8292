/*
 * Task that blocks on a LockableWaitNote tagged with another task's id. It runs under that id plus
 * "_waiter", and isWaiting reports true until the note is finished.
 */
package app.core;

import com.dallevex.liteinitial.core.BaseTask;
import com.dallevex.liteinitial.core.LockableWaitNote;

public class WaiterTask extends BaseTask {
    public LockableWaitNote waitNote;

    public WaiterTask(BaseTask originTask, LockableWaitNote note) {
        super(originTask.getTaskId() + "_waiter", true);
        String originTaskId = originTask.getTaskId();
        note.setLockTag(originTaskId);
        this.waitNote = note;
    }

    public boolean isWaiting() {
        return !waitNote.isFinished();
    }

    @Override
    public void run(String id) {
        waitNote.lock2();
    }
}
