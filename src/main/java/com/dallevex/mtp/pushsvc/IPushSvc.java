/*
 * Binder-style interface, extending IInterface, through which a client asks the push service for
 * its token, registers and binds apps, changes tags and sends reports. Callers must handle
 * RemoteException on every call.
 */
package com.dallevex.mtp.pushsvc;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IPushSvc extends IInterface {
    String getToken() throws RemoteException;

    /**
     * Bind and unbind pass tags as raw bytes, whereas setTag and delTag take a list of strings.
     */
    void appBind(int appid, String account, byte[] tags, boolean isBindAutomatically, String bindKey, byte[] bindValue) throws RemoteException;

    void appUnbind(int appid, String account, byte[] tags, boolean isBindAutomatically) throws RemoteException;

    void appRegister(int appid, byte[] context) throws RemoteException;

    void appDeregister(int appid) throws RemoteException;

    void setTag(List<String> tags, byte[] context, String bindKey, boolean isBindAutomatically) throws RemoteException;

    void delTag(List<String> tags, byte[] context) throws RemoteException;

    void reportPushDeviceInfoToPsr(int appid, byte[] info) throws RemoteException;

    void reportPushMsgStatInfosToPsr(String pushid, long appkey, long msgids, long groupids, String pushInfos)
            throws RemoteException;

    void test() throws RemoteException;

    int getVersion() throws RemoteException;
}
