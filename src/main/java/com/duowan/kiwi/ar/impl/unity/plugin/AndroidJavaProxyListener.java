package com.duowan.kiwi.ar.impl.unity.plugin;

import com.duowan.U3D.Response;

import app.core.NoOpReporter;
import app.core.SingletonManager;

/**
 * Each callback takes a differently typed response, so a caller picks the method by the payload
 * type it holds.
 */
public interface AndroidJavaProxyListener {

    void onCastPush(NoOpReporter response);

    void onResponse(SingletonManager response);

    void onUpdateFrame(Response response);

}
