/*
 * Keeps one process-wide instance that holds the bubble listeners, the latest bubble info and a
 * single download listener. The download listener is registered with the download module when the
 * first bubble listener is added and unregistered when the last one is removed. On each
 * download-list add or remove, notifyListeners writes the current Wi-Fi auto-download count into
 * the stored bubble info and passes it to every listener. While no bubble info has been set,
 * notifyListeners does nothing.
 */
package com.duowan.kiwi.gamecenter.impl.react;

import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.download.IGameDownloadHelper;
import com.duowan.kiwi.gamecenter.api.DownloadListener;
import com.duowan.kiwi.gamecenter.api.IGameDownloadModule;
import com.duowan.kiwi.gamecenter.api.RNGameBubbleInfo;
import com.duowan.kiwi.gamedownload.LocalGameInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.core.ServiceCenter2;
import app.core.ListUtils;

public class HYRNGameCenterDelegate {
    public interface OnGameCenterListener {
        void onBubbleInfoChanged(RNGameBubbleInfo bubbleInfo);
    }

    /**
     * Synchronized list. notifyListeners still locks on it while iterating, because iterators of a
     * synchronized list are not guarded automatically.
     */
    public final List<OnGameCenterListener> listeners = Collections.synchronizedList(new ArrayList<OnGameCenterListener>());

    public DownloadListener downloadListener;
    public RNGameBubbleInfo bubbleInfo;

    public static HYRNGameCenterDelegate getInstance() {
        return SingletonHolder2.get();
    }

    public void addListener(OnGameCenterListener listener) {
        // Checked before adding, so registration happens only on the transition from zero to one
        // listener.
        if (listeners.size() == 0) {
            registerDownloadListener();
        }
        ListUtils.add(listeners, listener);
    }

    public final DownloadListener getDownloadListener() {
        // Created lazily and then reused, so unregisterDownloadListener removes the same instance
        // that was registered.
        if (downloadListener != null) {
            return downloadListener;
        }

        downloadListener = new DownloadListener() {
            @Override
            public void onDownloadListAdd(LocalGameInfo item, AppDownloadInfo downloadItem) {
                notifyListeners();
            }

            @Override
            public void onDownloadListRemove(LocalGameInfo item, int position) {
                notifyListeners();
            }
        };

        return downloadListener;
    }

    public final void notifyListeners() {
        synchronized (listeners) {
            Iterator<OnGameCenterListener> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                OnGameCenterListener listener = iterator.next();
                // The count is re-read for each listener, and the same info object is updated in
                // place and handed to all of them.
                if (bubbleInfo != null) {
                    int downloadCount = ListUtils.size(ServiceCenter2.getService(IGameDownloadHelper.class).getWifiAutoDownloadHelper().getWifiAutoDownloadList());
                    bubbleInfo.setDownloadCount(downloadCount);
                    listener.onBubbleInfoChanged(bubbleInfo);
                }
            }
        }

    }

    public final void registerDownloadListener() {
        ServiceCenter2.getService(IGameDownloadModule.class).addDownloadListener(getDownloadListener());
    }

    public void removeListener(OnGameCenterListener listener) {
        ListUtils.remove(listeners, listener);
        // After the last listener leaves, the download listener is unregistered; a later
        // addListener registers it again.
        if (listeners.size() == 0) {
            unregisterDownloadListener();
        }
    }

    public void setBubbleInfo(RNGameBubbleInfo bubbleInfo) {
        this.bubbleInfo = bubbleInfo;
    }

    public final void unregisterDownloadListener() {
        ServiceCenter2.getService(IGameDownloadModule.class).removeDownloadListener(downloadListener);
    }

    public static class SingletonHolder2 {

        /**
         * Created once when the holder class initializes; getInstance always returns this
         * instance.
         */
        public final static HYRNGameCenterDelegate INSTANCE = new HYRNGameCenterDelegate();

        public static HYRNGameCenterDelegate get() {
            return SingletonHolder2.INSTANCE;
        }
    }

}
