/*
 * Listens for DIY mount change events on a background thread and queues a barrage item for type-2
 * mounts. It does this only while the screen is portrait and barrage is on. When the barrage
 * system later asks to draw a DiyPetMountsInfo, the observer hands it to its drawer.
 */
package com.duowan.kiwi.userpet.impl.barrage;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.barrage.api.IBarrageForLiveRoom;
import com.duowan.kiwi.barrage.api.item.ExtraObjectWrapper;
import com.duowan.kiwi.barrage.api.presenters.AbsBarrageObserver;
import com.duowan.kiwi.barrage.newcache.AbsDrawingCache;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.nio.ByteBuffer;

import app.core.BarrageItem;
import app.core.DiyMountsChangedEvent;
import app.core.DiyPetMountsInfo;
import app.core.OrientationUtil;

public class DiyPetMountsBarrageObserver extends AbsBarrageObserver<ByteBuffer> {
    public static final String TAG = "DiyPetMountsBarrageObserver";

    /**
     * The observer passes itself to the drawer as its CloseableCleaner; this initializer runs
     * right after super(view).
     */
    public DiyPetMountsBarrageDrawer mDrawer = new DiyPetMountsBarrageDrawer(this);

    public DiyPetMountsBarrageObserver(IBarrageForLiveRoom view) {
        super(view);
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void addTask(DiyMountsChangedEvent task) {
        if (!OrientationUtil.isPortrait()) {
            return;
        }
        if (!mView.isBarrageOn()) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "Barrage has turned off");
            }
            return;
        }
        // Only mounts of type 2 become barrage; the mounts object is the user data, wrapped
        // together with this observer in an ExtraObjectWrapper.
        if (task != null && task.mounts != null && task.mounts.type == 2) {
            BarrageItem.BarrageItemBuilder barrageBuilder = new BarrageItem.BarrageItemBuilder();
            barrageBuilder.setUserData(new ExtraObjectWrapper<>(this, task.mounts));
            barrageBuilder.setType(2);
            BarrageItem barrageItem = barrageBuilder.build();

            // Queues the built item, then asks the view to fire queued barrage if needed.
            mView.offerGunPowder(barrageItem, 1);
            mView.fireIfNeed();
        }
    }

    @Override
    public AbsDrawingCache<ByteBuffer> handleBarrageMessage(int type, Object barrageItem) {
        if (barrageItem instanceof DiyPetMountsInfo) {
            return mDrawer.createDrawingCache(type, barrageItem);
        }
        return null;
    }

}
