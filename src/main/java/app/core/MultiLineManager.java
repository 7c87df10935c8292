/*
 * Holds the state behind the multi-line (CDN) and replay-resolution panels: the latest stream
 * list, the selected stream per anchor uid, replay definitions and bitrate, and one presenter per
 * module key for each panel type. MultiStreamListener, registered in the constructor, writes
 * stream updates in through updatedMultiStream and setHideLineInfo. It then posts main-thread
 * tasks that read these public fields back. show calls create or reuse a presenter and register
 * the caller's UI listener; remove calls destroy the presenter and drop it from its map.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.duowan.HUYA.VideoDefinition;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.live.api.multiline.IMultiStreamSwitchListener;
import com.duowan.kiwi.live.api.panel.ILiveMultiLineUI;
import com.duowan.kiwi.live.listener.ILivePlayerStreamListener;
import com.duowan.kiwi.live.listener.ILivePlayerUIListener;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class MultiLineManager implements ILiveMultiLineUI {

    /**
     * Shared log tag, also used by MultiStreamListener and its tasks.
     */
    public static String tag = "LiveMultiLineUI";
    /**
     * Key 0 in streamsById. Lookups with it find a stream only if updatedMultiStream was called
     * with anchor uid 0.
     */
    public static final Long zeroId = 0L;
    /**
     * Plain ArrayList iterated by the listener tasks. It is added to by the show methods and
     * emptied wholesale by removeCdnPanel.
     */
    public List<ILivePlayerUIListener> uiListeners = new ArrayList();
    /**
     * Stays -1 until updateCurrentReplayBitrate is called, and is passed as-is to resolution
     * presenters.
     */
    public int replayBitrate = -1;
    /**
     * Copy-on-write, so tasks iterating it on the main thread see a stable snapshot while
     * updatedMultiStream clears and refills it.
     */
    public List<MultiStreamInfo3> streams = new CopyOnWriteArrayList();
    public List<VideoDefinition> videoDefinitions = new CopyOnWriteArrayList();
    /**
     * Anchor uid to that anchor's currently selected stream, written only by updatedMultiStream.
     */
    public Map<Long, MultiStreamInfo3> streamsById = new ConcurrentHashMap();
    /**
     * Anchor uid to whether the last update selected a different stream id than before;
     * StreamToastTask reads it to decide on a toast.
     */
    public Map<Long, Boolean> bitrateChanged = new ConcurrentHashMap();
    public IMultiStreamSwitchListener switchListener = new MultiStreamListener(this);
    /**
     * Module key to CDN panel presenter. Each key has at most one presenter, because showCdnPanel
     * reuses an existing one.
     */
    public Map<String, MultiStreamPresenter> cdnPanels = new HashMap();
    public Map<String, ReplayResolutionPresenter> resolutionPanels = new HashMap();
    public BitrateTitleHelper bitrateTitleHelper = new BitrateTitleHelper();

    public MultiLineManager() {
        // Each new manager adds its own switch listener to the multi-line module.
        registerStreamListener();
    }

    @SuppressLint({"AvoidExMethodDefaultNull"})
    void setHideLineInfo(int lineIndex, int bitrate) {
        // Acts only on the key-0 stream, and only when its hide flag is not fixed.
        MultiStreamInfo3 multiStreamInfo3 = MapUtils.get(streamsById, zeroId, null);
        if (multiStreamInfo3 != null && !multiStreamInfo3.isHideLineInfoFixed()) {
            // Hides line info only for an HY line with bitrate 0; e.g. an HY line at bitrate 2000
            // sets it false.
            if (ServiceCenter2.getService(ILiveComponent.class).getLiveInfoController().isHYLine(lineIndex) && bitrate == 0) {
                multiStreamInfo3.setHideLineInfo(true);
                KLog.info(tag, "setHideLineInfo true");
            } else {
                multiStreamInfo3.setHideLineInfo(false);
                KLog.info(tag, "setHideLineInfo false");
            }
        }
    }

    @Override
    public void updateVideoDefinition(List<VideoDefinition> videoDefinitions) {
        // Replaces the contents; a null argument leaves the list empty.
        ListUtils.clear(this.videoDefinitions);
        if (videoDefinitions != null) {
            ListUtils.addAll(this.videoDefinitions, videoDefinitions, false);
        }
    }

    @Override
    public void updateCurrentReplayBitrate(int index) {
        this.replayBitrate = index;
    }

    @Override
    @SuppressLint({"AvoidExMethodDefaultNull"})
    public void attachBitrateTitle(Pair<TextView, View> titleInfo) {
        // Passes the key-0 stream, or null when there is none.
        this.bitrateTitleHelper.onAttach(titleInfo, MapUtils.get(this.streamsById, zeroId, null));
    }

    @Override
    public void detachBitrateTitle(Pair<TextView, View> titleInfo) {
        this.bitrateTitleHelper.onDetach(titleInfo);
    }

    @Override
    @SuppressLint({"AvoidExMethodDefaultNull"})
    public void updatedMultiStream(long hyAnchorUid, long currentLineUid, List<MultiStreamInfo3> streams) {
        // Clearing first means a null or empty argument leaves streams empty while streamsById and
        // bitrateChanged keep their old entries.
        ListUtils.clear(this.streams);
        if (!FP.empty(streams)) {
            ListUtils.addAll(this.streams, streams, false);
            // The first stream whose id equals currentLineUid is selected. If none matches, the
            // per-anchor maps are left untouched.
            for (MultiStreamInfo3 streamInfo : streams) {
                if (streamInfo != null && streamInfo.getId().longValue() == currentLineUid) {
                    // remember whether the current stream differs from the previous one for this anchor
                    MultiStreamInfo3 multiStreamInfo3 = MapUtils.get(this.streamsById, Long.valueOf(hyAnchorUid), null);
                    // A first record for the anchor counts as unchanged. Previous id 5 with new id
                    // 7 records true; a repeated 5 records false.
                    if (multiStreamInfo3 == null || multiStreamInfo3.getId().equals(streamInfo.getId())) {
                        MapUtils.put(this.bitrateChanged, Long.valueOf(hyAnchorUid), Boolean.valueOf(false));
                    } else {
                        MapUtils.put(this.bitrateChanged, Long.valueOf(hyAnchorUid), Boolean.valueOf(true));
                    }
                    MapUtils.put(this.streamsById, Long.valueOf(hyAnchorUid), streamInfo);
                    // Stops at the first match, so later streams with the same id are ignored.
                    return;
                }
            }
        }
    }

    @Override
    @SuppressLint({"AvoidExMethodDefaultNull"})
    public boolean hideCdnPanel(String module) {
        // False when the module has no presenter; otherwise the presenter's own result.
        MultiStreamPresenter multiStreamPresenter = MapUtils.get(this.cdnPanels, module, null);
        if (multiStreamPresenter != null) {
            return multiStreamPresenter.hidePanel();
        }
        return false;
    }

    @Override
    @SuppressLint({"AvoidExMethodDefaultNull"})
    public boolean hideResolutionPanel(String module) {
        ReplayResolutionPresenter replayResolutionPresenter = MapUtils.get(this.resolutionPanels, module, null);
        if (replayResolutionPresenter != null) {
            return replayResolutionPresenter.dismissPanel();
        }
        return false;
    }

    @Override
    @SuppressLint({"AvoidExMethodDefaultNull"})
    public boolean isCdnPanelVisible(String module) {
        MultiStreamPresenter multiStreamPresenter = MapUtils.get(this.cdnPanels, module, null);
        if (multiStreamPresenter != null) {
            return multiStreamPresenter.isPanelShowing();
        }
        return false;
    }

    @Override
    @SuppressLint({"AvoidExMethodDefaultNull"})
    public boolean isResolutionPanelVisible(String module) {
        ReplayResolutionPresenter replayResolutionPresenter = MapUtils.get(this.resolutionPanels, module, null);
        if (replayResolutionPresenter != null) {
            return replayResolutionPresenter.isPanelShowing();
        }
        return false;
    }

    @Override
    public void registerPlayerStreamListener(ILivePlayerStreamListener listener) {
        StreamListenerManager.getInstance().addListener(listener);
    }

    @Override
    public void registerStreamListener() {
        KLog.info(tag, "multiStreamSwitchListener:%s", this.switchListener);
        ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().addMultiStreamSwitchListener(this.switchListener);
    }

    @Override
    @SuppressLint({"AvoidExMethodDefaultNull"})
    public void removeCdnPanel(String module) {
        // Clears every registered UI listener, including those added for other modules, before
        // removing only this module's presenter.
        ListUtils.clear(this.uiListeners);
        MultiStreamPresenter multiStreamPresenter = MapUtils.get(this.cdnPanels, module, null);
        if (multiStreamPresenter != null) {
            // The presenter is destroyed before it is dropped from the map.
            multiStreamPresenter.onDestroy();
            MapUtils.remove(this.cdnPanels, module);
        }
    }

    @Override
    @SuppressLint({"AvoidExMethodDefaultNull"})
    public void removeResolutionPanel(String module) {
        ReplayResolutionPresenter replayResolutionPresenter = MapUtils.get(this.resolutionPanels, module, null);
        if (replayResolutionPresenter != null) {
            replayResolutionPresenter.onDestroy();
            MapUtils.remove(this.resolutionPanels, module);
        }
    }

    @Override
    @SuppressLint({"AvoidExMethodDefaultNull"})
    public void showCdnPanel(Context context, View anchorView, String module, ILivePlayerUIListener listener, String topTitle) {
        MultiStreamPresenter multiStreamPresenter = MapUtils.get(this.cdnPanels, module, null);
        // Adding only when absent keeps each listener from receiving an event twice.
        if (!ListUtils.contains(this.uiListeners, listener)) {
            ListUtils.add(this.uiListeners, listener);
        }
        KLog.info(tag, "showCdnPanel tag=%s multiStreamPresenter:%s", module, multiStreamPresenter);
        if (multiStreamPresenter == null) {
            // A new presenter is shown, then filled with the current stream list and the key-0
            // stream, and only then stored under the module key.
            MultiStreamPresenter presenter = new MultiStreamPresenter(module);
            presenter.showPanel(context, anchorView, topTitle);
            presenter.onMultiStreamUpdated(this.streams, MapUtils.get(this.streamsById, zeroId, null));
            MapUtils.put(this.cdnPanels, module, presenter);
        } else {
            multiStreamPresenter.showPanel(context, anchorView, topTitle);
        }
        BitrateTitleHelper bitrateTitleHelper = this.bitrateTitleHelper;
        // After any show, the title helper is told the panel appeared and refreshes itself.
        if (bitrateTitleHelper != null) {
            bitrateTitleHelper.onCdnPanelShown();
            this.bitrateTitleHelper.refresh();
        }
    }

    @Override
    @SuppressLint({"AvoidExMethodDefaultNull"})
    public void showResolutionPanel(Context context, View anchorView, String module, ILivePlayerUIListener listener) {
        ReplayResolutionPresenter replayResolutionPresenter = MapUtils.get(this.resolutionPanels, module, null);
        if (!ListUtils.contains(this.uiListeners, listener)) {
            ListUtils.add(this.uiListeners, listener);
        }
        KLog.info(tag, "showCdnPanel tag=%s multiStreamPresenter:%s", module, replayResolutionPresenter);
        if (replayResolutionPresenter == null) {
            ReplayResolutionPresenter presenter = new ReplayResolutionPresenter(module);
            presenter.showPanel(context, anchorView);
            // The presenter gets the stored replay bitrate, -1 if never set, and the current
            // definitions list.
            presenter.updateVideoResolutionInfo(this.replayBitrate, this.videoDefinitions);
            MapUtils.put(this.resolutionPanels, module, presenter);
            return;
        }
        // A reused presenter is shown again and refreshed with the same values a new one would
        // get.
        replayResolutionPresenter.showPanel(context, anchorView);
        replayResolutionPresenter.updateVideoResolutionInfo(this.replayBitrate, this.videoDefinitions);
    }

    @Override
    public void unRegisterPlayerStreamListener(ILivePlayerStreamListener listener) {
        StreamListenerManager.getInstance().removeListener(listener);
    }
}
