/*
 * Registers watchers to get pushes of one message type decoded as a given JCE struct class, and
 * removes them by watcher or by watcher and type. getPushType reports one of the three type
 * constants.
 */
package com.duowan.kiwi.base.transmit.api;

import com.duowan.taf.jce.JceStruct;

public interface IPushService {
    public static final int PUSH_TYPE_HUYA = 0;
    public static final int PUSH_TYPE_HYSIGNAL = 2;
    public static final int PUSH_TYPE_YY = 1;

    void regCastProto(IPushWatcher watcher, int msgType, Class<? extends JceStruct> protoClass);

    void unRegCastProto(IPushWatcher watcher);

    void unRegCastProto(IPushWatcher watcher, int msgType);

    boolean hasRegCastProto(IPushWatcher watcher, int msgType);

    int getPushType();
}
