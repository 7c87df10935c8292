package com.duowan.ark.launch;

/**
 * Partitions for launch tasks.
 */
public enum LaunchType {
    UiDelay,//ui分区
    Important, //核心分区
    ImportantUnordered,//核心分区
    /**
     * Runs at lower priority than the others.
     */
    Normal//normal分区（更低优先级执行）
}
