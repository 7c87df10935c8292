/*
 * Observer contract, where AbsBarrageObserver supplies register and unregister and leaves
 * handleBarrageMessage to its subclasses.
 */
package com.duowan.kiwi.barrage.api.presenters;

import com.duowan.kiwi.barrage.newcache.AbsDrawingCache;

//处理弹幕消息，返回CONTENT对应的绘制缓存
public interface IBarrageObserver<CONTENT> {

    AbsDrawingCache<CONTENT> handleBarrageMessage(int position, Object extra);

    void register();

    void unregister();
}
