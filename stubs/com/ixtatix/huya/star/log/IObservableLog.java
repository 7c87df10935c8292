// Stand-in for the Ostar (qimei) SDK's log hook (com.ixtatix.huya.star.log, not served).
package com.ixtatix.huya.star.log;

public interface IObservableLog {
    void onLog(String msg);
}
