package app.core;

import android.content.Context;

import com.duowan.kiwi.filter.bg.LiveBackgroundHelper;
import com.duowan.kiwi.filter.bg.OnFrameAvailableListener;
import com.duowan.kiwi.player.filter.IHuYaBgChangeListener;

/**
 * Background source of the AI background replacement: still pictures through
 * LiveBackgroundHelper, and background videos, which need a decoder rendering into the filter's
 * GL texture. That renderer is not rebuilt, so a video background is not played: the change
 * listener hears that it failed.
 */
public class DynamicBgPlayer extends LiveBackgroundHelper {
    public OnFrameAvailableListener mFrameAvailableListener;
    public IHuYaBgChangeListener mBgChangeListener;
    public String mPlayingInfo;
    public int mPlayingIndex = -1;

    public DynamicBgPlayer(Context context) {
        super();
    }

    public void setOnFrameAvailableListener(OnFrameAvailableListener listener) {
        mFrameAvailableListener = listener;
    }

    public void setBgChangeListener(IHuYaBgChangeListener listener) {
        mBgChangeListener = listener;
    }

    public void play(String info, int bgIndex) {
        mPlayingInfo = info;
        mPlayingIndex = bgIndex;
        IHuYaBgChangeListener listener = mBgChangeListener;
        if (listener != null) {
            listener.onChangeBgFail(bgIndex, IHuYaBgChangeListener.RESULTCODE.UNKNOWN, "dynamic background not supported", false, 0);
        }
    }

    /**
     * A video stops when a picture or the default background takes its place.
     */
    public void refresh() {
        mPlayingInfo = null;
        mPlayingIndex = -1;
    }

    public void release() {
        refresh();
        mFrameAvailableListener = null;
        mBgChangeListener = null;
    }
}
