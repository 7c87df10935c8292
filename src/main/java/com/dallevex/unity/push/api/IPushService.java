/*
 * Declares push subscription: groups are registered or removed by name, singly or as a list, and
 * watchers are bound to cast protocol ids; onInit and unInit bracket the service's use.
 */
package com.dallevex.unity.push.api;

import java.util.List;

public interface IPushService {


    void onInit();

    void unInit();

    boolean registerGroup(String groupName);

    boolean registerGroup(List<String> groupName);

    boolean unRegisterGroup(String groupName);

    boolean unRegisterGroup(List<String> groupName);

    boolean hasRegCastProto(IU3dPushWatcher watcher, int castProtoId);

    void regCastProto(IU3dPushWatcher watcher, int castProtoId);

    void unRegCastProto(IU3dPushWatcher watcher);

    void unRegCastProto(IU3dPushWatcher watcher, int castProtoId);

}
