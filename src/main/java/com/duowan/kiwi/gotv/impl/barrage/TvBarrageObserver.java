/*
 * Receives TV barrage notices on a background event thread, drops them when barrages are off or
 * when the TV-barrage switch is off (the logged-in user's own notices are still let through), and
 * queues each remaining notice on the live-room barrage view as a BarrageItem that carries this
 * observer and the raw notice. When the view asks for a drawing cache, handleBarrageMessage passes
 * OnTVBarrageNotice payloads to the TvBarrageDrawer built in the constructor. register ties that
 * drawer's cache to the TV on/off status and clears it when the status becomes 0. unregister
 * unbinds the status and clears the cache as well.
 */
package com.duowan.kiwi.gotv.impl.barrage;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.duowan.HUYA.OnTVBarrageNotice;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.barrage.api.IBarrageForLiveRoom;
import com.duowan.kiwi.barrage.api.item.ExtraObjectWrapper;
import com.duowan.kiwi.barrage.api.presenters.AbsBarrageObserver;
import com.duowan.kiwi.barrage.newcache.AbsDrawingCache;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.gotv.api.IGoTVComponent;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommon;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.nio.ByteBuffer;

import app.core.BarrageItem;
import app.core.ImageRequest2;
import app.core.ServiceCenter2;

/**
 * 电视弹幕监听器
 * 		监听电视弹幕的进出
 */

public class TvBarrageObserver extends AbsBarrageObserver<ByteBuffer> {
    public static final String TAG = "TvBarrageObserver";
    public TVBarrageTextViewItem mTVBarrageTextViewItem;
    /**
     * Created once in the constructor with a back-reference to this observer. It both builds
     * drawing caches and holds the cache that status changes and unregister clear.
     */
    public TvBarrageDrawer mTvBarrageDrawer;

    public TvBarrageObserver(IBarrageForLiveRoom view){
        super(view);
        mTvBarrageDrawer = new TvBarrageDrawer(this);
    }

    @Override
    public AbsDrawingCache<ByteBuffer> handleBarrageMessage(int type, Object msg) {
        // Only OnTVBarrageNotice payloads produce a cache here. Any other message gives null, so
        // this observer contributes nothing for other types.
        if ( msg instanceof OnTVBarrageNotice){
            return mTvBarrageDrawer.createDrawingCache(type, msg);
        }
        return null;
    }

    private void addTVBarrageView() {
        // Adds the invisible bitmap-rendering view beside mView inside mView's parent. If the
        // parent is not a ViewGroup, mTVBarrageTextViewItem stays null, and onTVBarrage checks for
        // that.
        ViewParent viewParent = mView.getParent();
        if(viewParent instanceof ViewGroup) {
            mTVBarrageTextViewItem = new TVBarrageTextViewItem(BaseApp.gContext);
            mTVBarrageTextViewItem.setVisibility(View.INVISIBLE);
            int k = BaseApp.gContext.getResources().getDimensionPixelSize(TVBarrageTextViewItem.sTotalHeight);
            // The width wraps its content, and the height is the fixed dimension resource from
            // TVBarrageTextViewItem.sTotalHeight.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    k);
            ((ViewGroup)viewParent).addView(mTVBarrageTextViewItem,params);
        }
    }

    /**
     * Runs on a background thread, so the mView calls below are made off the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onTVBarrageMessage(final OnTVBarrageNotice barrageNotice) {
        if (barrageNotice == null) {
            return;
        }
        // The global barrage switch overrides everything, including the user's own TV barrage.
        if (!mView.isBarrageOn()) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG,"Barrage has turned off");
            }
            return;
        }

        //如果电视弹幕开关关闭，并且不是自己发送的上电视弹幕，就不显示
        long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        // Example: the TV switch is off and lUid equals the logged-in uid, so the notice is shown.
        // With the switch off and any other lUid, it is dropped.
        if (!ServiceCenter2.getService(ILiveCommon.class).isTvBarrageSwitchOn() && barrageNotice.lUid != uid) {
            return;
        }
        final BarrageItem.BarrageItemBuilder barrageItemBuilder = new BarrageItem.BarrageItemBuilder();
        // The item carries this observer and the original notice, so the full notice travels with
        // the queued barrage.
        barrageItemBuilder.setUserData(new ExtraObjectWrapper<>(this, barrageNotice));
        barrageItemBuilder.setTimeout(barrageNotice.lUid);
        barrageItemBuilder.setUrgent(false);
        barrageItemBuilder.setTag(barrageNotice.sNickName);
        barrageItemBuilder.setText(barrageNotice.tBarrage.sContent);
        barrageItemBuilder.setType(3);
        barrageItemBuilder.setColor(0);
        barrageItemBuilder.setTextSize(0.0F);
        BarrageItem barrageItem = barrageItemBuilder.build();
        // Queues the item with priority argument 1, then asks the view to fire so that queued
        // items get displayed.
        mView.offerGunPowder(barrageItem, 1);
        mView.fireIfNeed();
    }

    private void onTVBarrage(final OnTVBarrageNotice barrageNotice){
        // This is the bitmap-based display path. A barrage model of 0 or a null notice stops it
        // before any view work.
        if (mView.getBarrageModel() == 0 || barrageNotice == null) {
            return;
        }
        if (!ServiceCenter2.getService(ILiveCommon.class).isTvBarrageSwitchOn()) {
            if (ArkValue.debuggable())
                KLog.debug(TAG,"tv barrage switch is off");
            return;
        }
        // The view is created lazily on first use. The second null check covers a parent that is
        // not a ViewGroup.
        if (mTVBarrageTextViewItem == null){
            addTVBarrageView();
        }
        if (mTVBarrageTextViewItem == null) {
            KLog.error(TAG, "create GiftBarrageView Failed!");
            return;
        }

        // addTask renders the notice and returns a bitmap. A null result means nothing is shown.
        Bitmap bitmap = mTVBarrageTextViewItem.addTask(0,barrageNotice);
        if (bitmap != null){
            // The BarrageItem is built and shown on an async thread. tBarrage is re-checked there
            // because the builder reads its content.
            ThreadUtils.runAsync(new Runnable() {
                @Override
                public void run() {
                    if (barrageNotice != null && barrageNotice.tBarrage != null) {
                        BarrageItem.BarrageItemBuilder barrageItemBuilder = new BarrageItem.BarrageItemBuilder();
                        barrageItemBuilder.setTimeout(barrageNotice.lUid);
                        barrageItemBuilder.setTag(barrageNotice.sNickName);
                        barrageItemBuilder.setText(barrageNotice.tBarrage.sContent);
                        barrageItemBuilder.setType(3);
                        barrageItemBuilder.setColor(0);
                        barrageItemBuilder.setTextSize(0.0F);
                        BarrageItem barrageItem = barrageItemBuilder.build();
                        mView.showBitmapBarrage(new ImageRequest2(bitmap, barrageItem));
                    }
                }
            });
        }
    }

    @Override
    public void register(){
        super.register();
        ServiceCenter2.getService(IGoTVComponent.class).getModule().bindOnTVStatus(this,
                new ViewBinder<TvBarrageObserver, Integer>() {
                    @Override
                    public boolean bindView(TvBarrageObserver tvBarrageObserver, Integer integer) {
                        // A null status is treated as 0 (off TV), which clears cached drawings.
                        // The binder returns false in every case.
                        if ((integer == null ? 0 : integer) == 0) {
                            //下电视，清空缓存
                            mTvBarrageDrawer.clearCache();
                        }
                        return false;
                    }
                });
    }

    @Override
    public void unregister(){
        super.unregister();
        ServiceCenter2.getService(IGoTVComponent.class).getModule().unbindOnTVStatus(this);
        // The status binding is removed before the cache is cleared, so no later status callback
        // touches the drawer.
        mTvBarrageDrawer.clearCache();
    }
}
