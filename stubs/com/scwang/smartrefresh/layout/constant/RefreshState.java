// Stand-in for SmartRefreshLayout's refresh state (com.scwang.smartrefresh 1.x, not served): the states the code names.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    PullDownCanceled,
    RefreshReleased,
    Refreshing,
    RefreshFinish,
    PullUpToLoad,
    LoadReleased,
    Loading,
    LoadFinish
}
