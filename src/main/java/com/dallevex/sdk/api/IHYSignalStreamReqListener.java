package com.dallevex.sdk.api;

import java.util.Vector;

public interface IHYSignalStreamReqListener {

    void onSignalStreamData(Vector<byte[]> data, int lossCount);

    void onSignalStreamReqStatus(int status);
}
