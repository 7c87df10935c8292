package com.duowan.kiwi.presentationui.api;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of the main process that other processes ask whether the app is in the
 * foreground.
 */
public interface HYProcessSyncAIDL extends IInterface {
    boolean isForeGround() throws RemoteException;
}
