/*
 * Declares the multi-line panel UI. It shows, hides, removes and queries CDN and resolution panels
 * by a string tag, attaches bitrate title views, and registers player stream listeners. Callers
 * push bitrate, definition and multi-stream updates into it.
 */
package com.duowan.kiwi.live.api.panel;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.duowan.HUYA.VideoDefinition;
import com.duowan.kiwi.live.listener.ILivePlayerStreamListener;
import com.duowan.kiwi.live.listener.ILivePlayerUIListener;

import java.util.List;

import app.core.MultiStreamInfo3;

public interface ILiveMultiLineUI {
    void attachBitrateTitle(Pair<TextView, View> title);

    void detachBitrateTitle(Pair<TextView, View> title);

    boolean hideCdnPanel(String tag);

    boolean hideResolutionPanel(String tag);

    boolean isCdnPanelVisible(String tag);

    boolean isResolutionPanelVisible(String tag);

    void registerPlayerStreamListener(ILivePlayerStreamListener listener);

    void registerStreamListener();

    void removeCdnPanel(String tag);

    void removeResolutionPanel(String tag);

    /**
     * isCdnPanelVisible, hideCdnPanel and removeCdnPanel take a tag of the same kind as this one,
     * and unlike showResolutionPanel this call also takes a source string.
     */
    void showCdnPanel(Context context, View parent, String tag, ILivePlayerUIListener listener, String source);

    void showResolutionPanel(Context context, View parent, String tag, ILivePlayerUIListener listener);

    void unRegisterPlayerStreamListener(ILivePlayerStreamListener listener);

    void updateCurrentReplayBitrate(int bitrate);

    void updateVideoDefinition(List<VideoDefinition> definitions);

    void updatedMultiStream(long id, long subId, List<MultiStreamInfo3> streams);
}
