/*
 * Contract exposing the cached public-screen messages as a LinkedList of untyped objects.
 */
package com.duowan.kiwi.base.barrage;

import java.util.LinkedList;

/**
 * 公屏消息缓存Module
 */
public interface IPubCacheModule {

    LinkedList<Object> getCacheQueue();
}
