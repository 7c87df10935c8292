/*
 * Turns chat messages with qualifying bullet types into bitmap barrage items shown by a
 * NobleBarrageContainer. Main-thread event handlers filter each message, then requestBitmapLoad
 * hands it to a lazily created image loader. The loader's callback draws a bitmap, and
 * BarrageRenderTask, queued through ThreadUtils.runAsync, builds the item and passes it to
 * showBitmapBarrage, which queues it in the container and fires. The pause flag inherited from
 * LifeCyclePauseListener is checked both when images finish and when the task runs, and the
 * enabled flag read in onCreate gates every load.
 */
package app.core;

import android.graphics.Bitmap;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.barrage.PowderElement;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommonEvent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.noble.impl.barrage.NobleBarrageContainer;
import com.duowan.kiwi.noble.impl.barrage.NobleBarrageImageLoader;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.List;

public class NobleBarragePresenter extends LifeCyclePauseListener {
    private static final String TAG = "NobleBarragePresenter";

    public NobleBarrageContainer container;
    /**
     * Defaults to true and is overwritten from dynamic config in onCreate; when false,
     * requestBitmapLoad drops every message.
     */
    public boolean enabled = true;

    public NobleBarrageImageLoader imageLoader;

    public NobleBarragePresenter(NobleBarrageContainer container) {
        this.container = container;
    }

    @Override
    public void onCreate() {
        enabled = ServiceCenter2.getService(IDynamicConfigModule.class)
                .getBoolean("hyadr_noble_barrage_enable", true);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "NobleBarrage,enable=%b", enabled);
        }
    }

    @Override
    public void onDestroy() {
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onChangeLivePageSelected(ILiveCommonEvent.OnChangeLivePageSelected event) {
        // Switching live pages stops the render's current barrages by calling ceaseFire(true).
        if (container != null && container.getRender() != null) {
            container.getRender().ceaseFire(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onTextAboutToSend(DecoratedRoomInfo pub) {
        if (pub == null || container == null) {
            KLog.error(TAG, "onTextAboutToSend pub or container is null,%s", container);
            return;
        }
        if (container.getRender() == null || !container.getRender().isBarrageOn()) {
            KLog.error(TAG, "onTextAboutToSend isBarrageOn=false,%s",container.getRender());
            return;
        }
        if (FP.empty(pub.text)) {
            KLog.error(TAG, "onTextAboutToSend text is null");
            return;
        }
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isLinkVideoLiveRoom()) {
            KLog.error(TAG, "onChatText isLinkVideoLiveRoom");
            return;
        }
        if (isBarrageType(pub.bulletType)) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onTextAboutToSend,prepare to show barrage");
            }
            requestBitmapLoad(pub);
            return;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onChatText(DecorationState state) {
        if (state == null || container == null) {
            KLog.error(TAG, "onChatText pub or container is null,%s",container);
            return;
        }
        if (container.getRender() == null || !container.getRender().isBarrageOn()) {
            KLog.error(TAG, "onChatText isBarrageOn=false,%s",container.getRender());
            return;
        }
        // Only messages that carry a noble decoration and no fans decoration go on; a message with
        // both decorations is dropped here.
        if (FP.empty(state.text) || !state.hasNobleDecoration || state.hasFansDecoration) {
            KLog.error(TAG, "onChatText text is null,%s,%s",state.hasNobleDecoration,
                    state.hasFansDecoration);
            return;
        }
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isLinkVideoLiveRoom()) {
            KLog.error(TAG, "onChatText isLinkVideoLiveRoom");
            return;
        }
        if (isBarrageType(state.bulletType)) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onChatText,prepare to show barrage");
            }
            requestBitmapLoad(state);
            return;
        }
    }

    public final boolean isBarrageType(int type) {
        // Bullet types 4, 5 and 6 qualify; type 3, for example, is ignored by both handlers.
        return type == 6 || type == 5 || type == 4;
    }

    public final void requestBitmapLoad(DanmakuInfo pub) {
        if (!enabled) {
            return;
        }
        if (container != null) {
            container.addInvisibleBarrageViewItem();
        }
        // The loader is built once and reused for later messages, and its callback keeps a
        // reference to this presenter.
        if (imageLoader == null) {
            imageLoader = new NobleBarrageImageLoader(new NobleBarrageImageLoader.LoaderCallback() {

                @Override
                public void onLoadFinished(NobleBarrageImageLoader.NobleImageTask task) {
                    // Loads that finish while paused are discarded rather than drawn.
                    if (mPause) {
                        return;
                    }
                    createNobleBarrageBitmap(task);
                }
            });
        }
        imageLoader.startLoad(pub, ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
    }

    public final void createNobleBarrageBitmap(NobleBarrageImageLoader.NobleImageTask task) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "createNobleBarrageBitmap,data=%s", String.valueOf(task.getItemData()));
        }
        final DanmakuInfo data = task.getItemData();
        // The direction is read once so the bitmap drawn here and the item built in
        // BarrageRenderTask use the same style value.
        final int style = container.getDrawDirection();
        final Bitmap bitmap = container.drawBitmap(style, task);
        if (data != null && bitmap != null) {
            // Building the item continues on the thread ThreadUtils.runAsync uses. Nothing is
            // queued when the message data or the drawn bitmap is null.
            ThreadUtils.runAsync(new BarrageRenderTask(style, NobleBarragePresenter.this, data,
                    bitmap, task.getElements()));
        }
    }

    public static class BarrageRenderTask implements Runnable {

        public final Bitmap bitmap;
        public final DanmakuInfo data;
        public final List<PowderElement> elements;
        public final int drawDirection;
        /**
         * Weak reference so a queued task does not keep the presenter reachable. If the presenter
         * has been collected or paused by the time run executes, the item is dropped.
         */
        public final WeakReference<NobleBarragePresenter> presenterRef;

        public BarrageRenderTask(int drawDirection, NobleBarragePresenter presenter, DanmakuInfo data,
                          Bitmap bitmap, List<PowderElement> elements) {
            this.presenterRef = new WeakReference<>(presenter);
            this.data = data;
            this.bitmap = bitmap;
            this.elements = elements;
            this.drawDirection = drawDirection;
        }

        @Override
        public void run() {
            NobleBarragePresenter presenter = presenterRef.get();
            if (presenter == null || presenter.mPause) {
                return;
            }
            BarrageItem.BarrageItemBuilder builder = new BarrageItem.BarrageItemBuilder()
                    .setElements(elements);
            // The item is built with type 4, colour 0, text size 0 and urgent set, then wrapped
            // with the bitmap in an ImageRequest2.
            BarrageItem item = builder.setTimeout(data.userId).setStyle(drawDirection)
                    .setTag(data.nickname).setText(data.text).setType(4)
                    .setColor(0).setTextSize(0f)
                    .setStyle(drawDirection)
                    .setUrgent(true)
                    .build();
            // showBitmapBarrage therefore runs on the thread ThreadUtils.runAsync used for this
            // task.
            presenter.showBitmapBarrage(new ImageRequest2(data.e(),bitmap, item));
        }
    }

    public final void showBitmapBarrage(ImageRequest2 request) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "showBitmapBarrage");
        }
        if (request == null || request.bitmap == null || request.bitmap.isRecycled()
                || container == null) {
            return;
        }
        int type = 2;

        // Default time range used when the request has no callback; otherwise the callback's
        // renderer replaces it.
        TimeRange timeRange = new TimeRange(-1, 1);
        if (request.callback != null) {
            // the type never drops below 2
            type = request.callback.type > 2 ?
                    request.callback.type : 2;
            timeRange = request.callback.renderer;
        }
        BarrageItem.BarrageItemBuilder builder = new BarrageItem.BarrageItemBuilder();
        builder.copyFrom(request.callback);
        // The item copies the callback's fields and then overrides icon, style, type and time
        // range. For a callback of type 4 the final type is 4; for type 1 it becomes 2.
        BarrageItem item = builder.setIcon(request.bitmap).setStyle(request.callback.style)
                .setType(type).setRenderer(timeRange).build();
        // Finished requests are offered with priority 4096, all others with priority 1.
        final int priority = request.isFinished ? 4096 : 1;
        container.offerGunPowder(item, priority);
        // Offering comes before fireIfNeed, so the new item is already queued when the container
        // decides whether to fire.
        container.fireIfNeed();
    }
}
