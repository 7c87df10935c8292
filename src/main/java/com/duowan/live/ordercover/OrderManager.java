package com.duowan.live.ordercover;

import android.app.Activity;

import com.duowan.HUYA.CoverHostInfo;
import com.duowan.auk.util.L;
import com.dallevex.live.service.IManager;

import java.lang.ref.WeakReference;

/**
 * Order cover manager of a living page: a received cover is shown through the listener while the
 * page's activity is alive; otherwise it is dropped.
 */
public class OrderManager extends IManager implements IOrder {
    private static final String TAG = "OrderManager";

    public final IOrderCallback callback;
    public final WeakReference<Activity> activityRef;

    public OrderManager(IOrderCallback callback, Activity activity) {
        super();
        this.callback = callback;
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void dispatchCoverInfo(CoverHostInfo coverHostInfo, int bgRes, OrderCoverHelper.OnPopupListener listener) {
        Activity activity = activityRef.get();
        if (coverHostInfo == null || listener == null || activity == null || activity.isFinishing()) {
            L.info(TAG, "dispatchCoverInfo dropped");
            return;
        }
        listener.onPopup(activity, coverHostInfo);
    }
}
