/*
 * Declares protocol registration by uri or all at once, and request sending whose reply bytes come
 * back through IDataResponse; also declares order-broadcast config and mask-info lookups.
 */
package com.dallevex.unity.virtual.api;

import com.duowan.U3D.UnitySendRequestInfo;

public interface IVirtualService {

    void registerProtoAll();

    void regCastProto(int uri);

    void unRegCastProtoAll();

    void unRegCastProto(int uri);

    void sendRequest(UnitySendRequestInfo request, IDataResponse response);

    void getOrderBroadcastConfig();

    void unRegisterOrderBroadcast();

    String getMaskInfo(long maskId);
}
