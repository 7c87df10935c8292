/*
 * Tracks which gesture effects are turned on, toggles them, downloads missing ones and announces
 * each change to the rest of the app. Groups come from the repository's LiveData. Selecting an
 * item flips its enabled flag, publishes it on ldMagicItem, saves or clears it through
 * GestureMagic and sends an AiGestureEvent. A download registers a loader in a shared holder. That
 * loader's listener posts progress through a weak reference to ldMagicItem and, when done, selects
 * the item on the main handler, or only saves it if the LiveData is gone.
 */
package com.dallevex.live.gesturemagic.viewmodel;

import androidx.annotation.UiThread;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.dallevex.ciku.apm.function.Func;
import com.dallevex.live.beauty.base.report.GestureMagicAPMCode;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.gesture.event.AiGestureEvent;
import com.dallevex.live.gesturemagic.model.GestureMagicDownloader;
import com.dallevex.live.gesturemagic.model.GestureMagicRepository;
import com.dallevex.live.gesturemagic.report.GestureReport;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.GestureGroup;
import app.core.GestureMagic;
import app.core.InstanceHolder;
import app.core.LiveEmoticon;
import app.core.MagicsStateHolder;

public class GestureMagicViewModel extends ViewModel implements LifecycleObserver {
    private static final String TAG = "GestureMagicViewModel";

    /**
     * Carries the most recently changed item, so observers see each select, deselect and download
     * progress step.
     */
    public MutableLiveData<LiveEmoticon> ldMagicItem = new MutableLiveData<>();
    public GestureMagicRepository repository = new GestureMagicRepository();

    /**
     * Enabled exactly when the repository reports some selected item.
     */
    public boolean isEnabled() {
        return repository.hasSelectedItem();
    }

    /**
     * 取消所有手势特效
     */
    @UiThread
    public void cancelAll() {
        GestureReport.reportCancelAll();
        List<GestureGroup> gestureGroups = repository.getLdGestureGroups().getValue();
        // A null list means groups have not loaded yet, so there is nothing to cancel and no event
        // is sent.
        if (gestureGroups == null) {
            return;
        }
        for (GestureGroup group : gestureGroups) {
            for (LiveEmoticon magicBean : group.getMagicBeans()) {
                magicBean.setEnabled(false);
            }
            // The path is only logged, and it is read before the group's magic is cleared.
            String path = GestureMagic.getPathOf(group, BaseApi.getUserId().lUid);
            L.info(TAG, "gestureGroupPathByGroup:%s", path);
            GestureMagic.clearMagic(group.getName(), BaseApi.getUserId().lUid);
        }
        // One TextEvent is sent after every group has been cleared, not one per group.
        ArkUtils.send(new AiGestureEvent.TextEvent());
        // Setting the same list again notifies observers, so they redraw the now disabled items.
        repository.getLdGestureGroups().setValue(gestureGroups);
        GestureReport.reportFeatures();
    }


    public final void refreshGroupData() {
        // Re-posts the current list unchanged, only to make observers re-render, for example on
        // resume.
        List<GestureGroup> groups = repository.gestureGroups.getValue();
        if (groups == null) {
            return;
        }
        repository.gestureGroups.setValue(groups);
    }

    public void downloadMagicItem(LiveEmoticon emoticon) {
        if (emoticon == null) {
            return;
        }
        // The listener checks this reference to decide whether to publish progress and whether to
        // auto-select the item when the download finishes.
        WeakReference<MutableLiveData<LiveEmoticon>> reference = new WeakReference<>(ldMagicItem);
        // Loaders are keyed by the item id as a string; if one already exists for that id, no
        // second download is started.
        AbstractLoader loader = InstanceHolder.getInstance().getLoader(String.valueOf(emoticon.getItemId()));
        if (loader == null) {
            AbstractLoader gestureMagicDownloader = new GestureMagicDownloader(emoticon);
            gestureMagicDownloader.setLoaderListener(new DownloadListener2(this, emoticon, reference));
            InstanceHolder.getInstance().addLoader(gestureMagicDownloader);
        }
    }


    public MutableLiveData<LiveEmoticon> getLDMagicItem() {
        return ldMagicItem;
    }

    @UiThread
    public void onMagicItemSelected(LiveEmoticon item) {
        if (item == null) {
            return;
        }
        // The group id is the name of the group the item belongs to.
        String groupId = item.getExtra().getName();
        // Tapping an item that is already enabled turns it off instead of re-selecting it.
        if (item.isEnabled()) {
            L.debug(TAG, "unSelected:" + item.getPasterName());
            item.setEnabled(false);
            ldMagicItem.setValue(item);
            String path = GestureMagic.getPath(groupId, BaseApi.getUserId().lUid);
            // The GestureInfo flag is true in this branch and false in the select branch below.
            ArkUtils.send(new AiGestureEvent.GestureInfoEvent(new AiGestureEvent.GestureInfo(groupId, path, true)));
            GestureMagic.clearMagic(groupId, BaseApi.getUserId().lUid);
            GestureReport.reportFeatures();
        } else {
            // Only one item per group stays on: each enabled sibling is turned off and published
            // before the new item is enabled.
            List<LiveEmoticon> magicBeans = item.getExtra().getMagicBeans();
            for (LiveEmoticon magicBean : magicBeans) {
                if (magicBean.isEnabled()) {
                    L.debug(TAG, "unSelected:" + item.getPasterName());
                    magicBean.setEnabled(false);
                    ldMagicItem.setValue(magicBean);
                }
            }
            Map<String, Object> map = new HashMap<>();
            map.put("name", item.getPasterName());
            Func.report(GestureMagicAPMCode.Code.USE_GESTURE_MAGIC, map);

            L.debug(TAG, "select:" + item.getPasterName());
            item.setEnabled(true);
            ldMagicItem.setValue(item);
            // saveGestureMagic returns the path that the event then carries.
            String path = GestureMagic.saveGestureMagic(item, BaseApi.getUserId().lUid);
            ArkUtils.send(new AiGestureEvent.GestureInfoEvent(new AiGestureEvent.GestureInfo(groupId, path, false)));
            GestureReport.reportGestureClick(item);
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        refreshGroupData();
    }


    public MutableLiveData<List<GestureGroup>> requestAndGetGroupData() {
        // The request uses the current value held by MagicsStateHolder.
        return repository.requestData(MagicsStateHolder.getInstance().getValue());
    }

    private static class DownloadListener2 implements AbstractLoader.LoaderListener {
        private final GestureMagicViewModel viewModel;
        private final WeakReference<MutableLiveData<LiveEmoticon>> reference;
        /**
         * The listener writes download progress into this item's state and later selects or saves
         * it.
         */
        private LiveEmoticon gesture;

        public DownloadListener2(GestureMagicViewModel viewModel, LiveEmoticon item, WeakReference<MutableLiveData<LiveEmoticon>> lvMagicItem) {
            this.viewModel = viewModel;
            this.gesture = item;
            this.reference = lvMagicItem;
        }

        @Override
        public void onQueue(AbstractLoader loader) {

        }

        @Override
        public void onStart(AbstractLoader loader) {
        }

        @Override
        public void onProgressUpdate(float progress) {
            // The cast truncates, so 99.7 becomes 99. Only values below 100 are published, and
            // completion is left to onFinish. postValue is used because it can be called from any
            // thread.
            gesture.setState((int) progress);
            if (gesture.getState() < 100 && reference.get() != null) {
                reference.get().postValue(gesture);
            }
        }

        @Override
        public void onFinish(AbstractLoader loader) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", gesture.getPasterName());
            Func.report(GestureMagicAPMCode.Code.DOWNLOAD_SUCCESS, map);
            // With the LiveData still reachable the item is selected on the main thread; otherwise
            // it is only persisted for the user.
            if (reference.get() != null) {
                // select the downloaded item on the main thread
                ArkValue.gMainHandler.post(new SelectItemTask(this));
            } else {
                GestureMagic.saveGestureMagic(gesture, BaseApi.getUserId().lUid);
            }

        }

        @Override
        public void onCancel(AbstractLoader loader) {

        }

        private class SelectItemTask implements Runnable {
            private final DownloadListener2 downloadListener;

            private SelectItemTask(DownloadListener2 downloadListener) {
                this.downloadListener = downloadListener;
            }

            @Override
            public void run() {
                // Skips items already enabled, because onMagicItemSelected would toggle them off.
                if (downloadListener.gesture.isEnabled()) {
                    return;
                }
                viewModel.onMagicItemSelected(gesture);
            }
        }
    }
}
