/*
 * Factory that builds a non-null task for a given task id.
 */
package com.dallevex.liteinitial.core;

import androidx.annotation.NonNull;

public interface TaskCreator {

    @NonNull
    BaseTask createTask(String taskId);
}
