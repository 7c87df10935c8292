/*
 * Listens on a background thread for gift barrage events and, when the barrage is on and the gift
 * passes the lucky-switch filter, passes the message to a lazily created image loader. Each ready
 * LoadTask comes back through the loader callback, which wraps it in a type-2 BarrageItem and
 * offers it to the barrage view. When the view later asks for a drawing cache,
 * handleBarrageMessage passes the task to the drawer.
 */
package com.duowan.kiwi.props.impl.barrage;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.barrage.api.IBarrageForLiveRoom;
import com.duowan.kiwi.barrage.api.event.GiftBarrageAddTask;
import com.duowan.kiwi.barrage.api.item.ExtraObjectWrapper;
import com.duowan.kiwi.barrage.api.presenters.AbsBarrageObserver;
import com.duowan.kiwi.barrage.newcache.AbsDrawingCache;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommon;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.nio.ByteBuffer;

import app.core.BarrageItem;
import app.core.ServiceCenter2;

public class GiftBarrageObserver extends AbsBarrageObserver<ByteBuffer> {
    public static final String TAG = "GiftBarrageObserver";

    /**
     * The observer passes itself to the drawer as its CloseableCleaner.
     */
    public GiftBarrageDrawer mDrawer = new GiftBarrageDrawer(this);
    /**
     * Created on the first accepted event and kept afterwards, so its callback stays the same
     * object that each task checks before delivery.
     */
    public GiftBarrageImageLoader giftBarrageImageLoader;

    public GiftBarrageObserver(IBarrageForLiveRoom view) {
        super(view);
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void addTask(GiftBarrageAddTask event) {
        // When the barrage is off, the event is dropped before any loading starts.
        if (!mView.isBarrageOn()) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "Barrage has turned off");
            }
            return;
        }
        long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        // This reads event.arg0 before the null check below, so a null event or payload throws
        // here. While the lucky switch is off, count-3 gifts are dropped unless the sender uid
        // equals the logged-in uid.
        if (!ServiceCenter2.getService(ILiveCommon.class).isLuckySwitchOn() && event.arg0.senderUid != uid && event.arg0.count == 3) {
            return;
        }

        if (event != null && event.arg0 != null) {
            if (giftBarrageImageLoader == null) {
                // This runs on whichever thread delivers the task: the main thread for the
                // timeout, or the image loader's callback thread. The task goes into the item as
                // user data together with this observer.
                giftBarrageImageLoader = new GiftBarrageImageLoader(task -> {
                    BarrageItem.BarrageItemBuilder builder = new BarrageItem.BarrageItemBuilder();
                    builder.setUserData(new ExtraObjectWrapper<>(GiftBarrageObserver.this, task));
                    builder.setType(2);
                    BarrageItem item = builder.build();
                    mView.offerGunPowder(item, 1);
                    // Queues the item with priority argument 1 and then asks the view to fire if
                    // it needs to.
                    mView.fireIfNeed();
                });
            }
            giftBarrageImageLoader.load(event.arg0);
        }
    }

    @Override
    public AbsDrawingCache<ByteBuffer> handleBarrageMessage(int type, Object data) {
        // Only LoadTask data is drawn; anything else yields no cache.
        if (data instanceof GiftBarrageImageLoader.LoadTask) {
            return mDrawer.createDrawingCache(type, data);
        } else {
            return null;
        }
    }

}
