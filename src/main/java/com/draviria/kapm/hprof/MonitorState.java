/*
 * Names the states of heap monitoring, covering GC and heap-dump stages.
 */
package com.draviria.kapm.hprof;

public enum MonitorState {
    INIT,
    READY_GC,
    TRY_GC,
    READY_DUMP,
    DUMP,
    DUMP_INTERVAL
}
