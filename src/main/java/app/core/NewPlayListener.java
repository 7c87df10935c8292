package app.core;

import com.hpplay.sdk.source.bean.CastBean;

/**
 * Play state of a cast session, as the Lelink SDK reports it.
 */
public interface NewPlayListener {
    void onStart(CastBean castBean);

    void onLoading(CastBean castBean);

    void onStop(CastBean castBean);

    void onPause(CastBean castBean);

    void onPositionUpdate(CastBean castBean, long current, long duration);

    void onCompletion(CastBean castBean, int what);

    void onSeekComplete(CastBean castBean, int time);

    void onInfo(CastBean castBean, int what, int extra);

    void onInfo(CastBean castBean, int type, String text);

    void onVolumeChanged(CastBean castBean, float volume);

    void onError(CastBean castBean, int what, int extra);
}
