/*
 * Wraps a TaskCreator as a TaskGroup.CreatorTask, passing it unchanged to the superclass.
 */
package app.core;

import com.dallevex.liteinitial.core.TaskCreator;

public class TaskWrapper extends TaskGroup.CreatorTask {

    public TaskWrapper(TaskCreator task) {
        super(task);
    }

}
