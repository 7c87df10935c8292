package app.core;

import com.duowan.kiwi.filter.IHuYaVideoInfoListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the pts of each frame the background filter renders to the players listening for it.
 */
public class HuYaVideoInfoManager {
    private static final HuYaVideoInfoManager sInstance = new HuYaVideoInfoManager();
    private final List<IHuYaVideoInfoListener> mListeners = new CopyOnWriteArrayList<>();

    public static HuYaVideoInfoManager getInstance() {
        return sInstance;
    }

    public void addVideoInfoListener(IHuYaVideoInfoListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeVideoInfoListener(IHuYaVideoInfoListener listener) {
        mListeners.remove(listener);
    }

    public void updatePts(long pts) {
        for (IHuYaVideoInfoListener listener : mListeners) {
            listener.onVideoPts(pts);
        }
    }
}
