/*
 * Times view-holder creation and binding per view type, as reported through the IListWatcher
 * callbacks, and logs the slow ones. Each start callback stores the current time in
 * viewTypeStartTimes under the view type. The matching end callback reads that time back to
 * compute the cost. Create and bind share one slot per view type, so a bind start overwrites a
 * pending create start for the same type.
 */
package app.core;

import android.util.SparseLongArray;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.component.watcher.IListWatcher;

public class ListPerformanceWatcher implements IListWatcher {

    /**
     * Maps each view type to its last start time in milliseconds; a new start overwrites the
     * entry, and the end callbacks do not clear it.
     */
    public SparseLongArray viewTypeStartTimes;

    public ListPerformanceWatcher() {
        viewTypeStartTimes = new SparseLongArray();
    }

    @Override
    public void onCreateStart(int viewType) {
        // Records the start time for the create phase.
        viewTypeStartTimes.put(viewType, System.currentTimeMillis());
        if (ArkValue.debuggable()) {
            KLog.debug("ListLineWatcher", "⇢ onCreateViewHolderEntry,view type:%s", viewType);
        }
    }

    @Override
    public void onBindStart(int viewType) {
        // Records the start time for the bind phase.
        viewTypeStartTimes.put(viewType, System.currentTimeMillis());
        if (ArkValue.debuggable()) {
            KLog.debug("ListLineWatcher", "⇢ onBindViewHolderEntry,view type:%s", viewType);
        }
    }

    @Override
    public void onBindEnd(int viewType, String viewHolderClassName) {
        // SparseLongArray.get yields 0 for a type with no recorded start, which the check below
        // treats as no measurement. A negative cost means the wall clock moved back.
        long beginTime = viewTypeStartTimes.get(viewType);
        long costTime = System.currentTimeMillis() - beginTime;
        if (beginTime <= 0 || costTime < 0) {
            return;
        }
        // Binding over 4 ms is logged as an error. For example, a 6 ms bind is reported even in
        // release builds, while a 3 ms one is logged only when debuggable.
        if (costTime > 4) {
            KLog.error("ListLineWatcher", "⇠ onBindViewHolderExit cost [%sms],view type:%s,class name:%s", costTime, viewType, viewHolderClassName);
        } else if (ArkValue.debuggable()) {
            KLog.debug("ListLineWatcher", "⇠ onBindViewHolderExit cost [%sms],view type:%s,class name:%s", costTime, viewType, viewHolderClassName);
        }
    }

    @Override
    public void onCreateEnd(int viewType, String viewHolderClassName) {
        long beginTime = viewTypeStartTimes.get(viewType);
        long costTime = System.currentTimeMillis() - beginTime;
        if (beginTime <= 0 || costTime < 0) {
            return;
        }
        // Creation gets a looser 16 ms limit before it is logged as an error; e.g. 20 ms is
        // reported, 10 ms only in debug.
        if (costTime > 16) {
            KLog.error("ListLineWatcher", "⇠ onCreateViewHolderExit cost [%sms],view type:%s,class name:%s", costTime, viewType, viewHolderClassName);
        } else if (ArkValue.debuggable()) {
            KLog.debug("ListLineWatcher", "⇠ onCreateViewHolderExit cost [%sms],view type:%s,class name:%s", costTime, viewType, viewHolderClassName);
        }
    }
}
