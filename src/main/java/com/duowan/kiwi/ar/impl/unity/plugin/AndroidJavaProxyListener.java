/*
 * Listener with three callbacks: pushed cast data, responses to earlier requests, and per-frame
 * update responses.
 */
package com.duowan.kiwi.ar.impl.unity.plugin;

import com.duowan.U3D.Response;
import com.duowan.U3D.UnityReceivePushSuburiInfo;
import com.duowan.U3D.UnityReceiveResponseInfo;

public interface AndroidJavaProxyListener {

    void onCastPush(UnityReceivePushSuburiInfo response);

    void onResponse(UnityReceiveResponseInfo response);

    void onUpdateFrame(Response response);

}
