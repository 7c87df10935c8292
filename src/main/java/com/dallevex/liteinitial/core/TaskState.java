/*
 * Integer task states from IDLE = 0 to RELEASE = 4. Task compares them with <= and >=, so their
 * order matters.
 */
package com.dallevex.liteinitial.core;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef(value = {
        TaskState.IDLE,
        TaskState.START,
        TaskState.RUNNING,
        TaskState.COMPLETED,
        TaskState.RELEASE,
})
@Retention(RetentionPolicy.SOURCE)
public @interface TaskState {

    int IDLE = 0;
    int START = IDLE + 1;
    int RUNNING = START + 1;
    int COMPLETED = RUNNING + 1;
    int RELEASE = COMPLETED + 1;
}
