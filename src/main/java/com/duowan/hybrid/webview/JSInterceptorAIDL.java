/*
 * Remote binder interface that passes a task description string and a web view binder, each tagged
 * with a long handle.
 */
package com.duowan.hybrid.webview;

import android.os.IInterface;
import android.os.RemoteException;

public interface JSInterceptorAIDL extends IInterface {
    void intercept(long hybrid, String taskInfo) throws RemoteException;
    void registIHYWeb(long hybrid, IHYWebViewAIDL viewAIDL) throws RemoteException;
}
