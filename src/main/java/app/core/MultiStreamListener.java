/*
 * Receives multi-stream switch callbacks for one MultiLineManager and handles each in two steps.
 * First it updates the manager's shared maps and lists on the calling thread. Then it posts a
 * Runnable to the main thread that pushes the result to the open panels, the bitrate titles or the
 * UI listeners. Because the update comes first, the tasks read the new state when they run. The
 * Runnables created here are the nested classes below, since a member class name shadows
 * same-named top-level classes of the package.
 */
package app.core;

import android.annotation.SuppressLint;

import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.live.api.multiline.IMultiStreamSwitchListenerAdapter;
import com.duowan.kiwi.live.listener.ILivePlayerUIListener;
import com.dallevex.mtp.utils.FP;

import java.util.Iterator;
import java.util.List;

public class MultiStreamListener extends IMultiStreamSwitchListenerAdapter {
    /**
     * Shared state read and written by every callback and every task.
     */
    public final MultiLineManager manager;

    public MultiStreamListener(MultiLineManager multiLineManager) {
        this.manager = multiLineManager;
    }

    @Override
    @SuppressLint({"AvoidExMethodDefaultNull"})
    public void onMultiStreamUpdated(long hyUid, long nowUid, List<MultiStreamInfo3> streams) {
        // Continues when either the stored list or the new one is non-empty; only both empty logs
        // an error and returns.
        if (!ListUtils.empty(this.manager.streams) || !ListUtils.empty(streams)) {
            // Counts non-hidden entries of the stored list before it is replaced, e.g. three old
            // streams with one hidden give 2.
            int visibleSize = 0;
            if (this.manager.streams != null) {
                Iterator it = this.manager.streams.iterator();
                while (it.hasNext()) {
                    if (!((MultiStreamInfo3) it.next()).isHidden()) {
                        visibleSize++;
                    }
                }
            }
            KLog.info(MultiLineManager.tag, "onMultiStreamUpdated, size=%s, visibleSize=%s", Integer.valueOf(streams == null ? 0 : streams.size()), Integer.valueOf(visibleSize));
            // The state is updated before posting, so the task below finds the new streams and
            // selection.
            this.manager.updatedMultiStream(hyUid, nowUid, streams);
            ThreadUtils.runOnMainThread(new StreamUpdateTask(this, hyUid, visibleSize));
            return;
        }
        KLog.info(MultiLineManager.tag, "onMultiStreamUpdated error");
    }

    @Override
    public void onStartAutoStreamSwitch(String currentCDN, boolean autoSwitch) {
        ThreadUtils.runOnMainThread(new AutoSwitchStartTask(this, currentCDN, autoSwitch));
    }

    @Override
    public void onSwitchFlac(long hyUid, boolean open) {
        ThreadUtils.runOnMainThread(new FlacSwitchTask(this, open));
    }

    @Override
    @SuppressLint({"AvoidExMethodDefaultNull"})
    public void onSwitchStream(long hyUid, int line, int bitRate) {
        // The whole callback is skipped while no streams are known.
        if (!FP.empty(this.manager.streams)) {
            // The anchor's selected stream may be missing. The task is still posted, with null.
            MultiStreamInfo3 streamInfo = MapUtils.get(this.manager.streamsById, Long.valueOf(hyUid), null);
            if (streamInfo != null) {
                // setHideLineInfo works on the key-0 stream, which may not be the one looked up
                // here.
                this.manager.setHideLineInfo(line, bitRate);
                // Line and quality are written into the shared stream object, so panels holding it
                // see the change.
                streamInfo.setLineIndex(line);
                streamInfo.setQuality(bitRate);
            }
            KLog.info(MultiLineManager.tag, "onSwitchStream lineIndex=%d, bitrate=%d", Integer.valueOf(line), Integer.valueOf(bitRate));
            ThreadUtils.runOnMainThread(new SwitchStreamTask(this, streamInfo));
        }
    }

    @Override
    public void onSwitchStreamResult(boolean hyAnchorUid, String msg, boolean switchFlac) {
        // The first callback argument is passed on as the task's success flag.
        ThreadUtils.runOnMainThread(new SwitchResultTask(this, hyAnchorUid, msg, switchFlac));
    }

    /**
     * Hands the new stream list to the open bitrate panels and refreshes the bitrate titles.
     */
    public static class StreamUpdateTask implements Runnable {
        private final MultiStreamListener listener;
        private final long hyUid;
        private final int visibleSize;

        StreamUpdateTask(MultiStreamListener listener, long hyUid, int visibleSize) {
            this.listener = listener;
            this.hyUid = hyUid;
            this.visibleSize = visibleSize;
        }

        @Override
        public void run() {
            MultiLineManager manager = listener.manager;
            // Read at run time, so it reflects any update made between posting and running.
            MultiStreamInfo3 current = MapUtils.get(manager.streamsById, hyUid, null);
            KLog.info(MultiLineManager.tag, "StreamUpdateTask uid=%s, visibleSizeBefore=%s", hyUid, visibleSize);
            for (MultiStreamPresenter presenter : manager.cdnPanels.values()) {
                presenter.onMultiStreamUpdated(manager.streams, current);
            }
            // A null title pair is passed, so only the stream information is handed to the helper.
            manager.bitrateTitleHelper.onAttach(null, current);
        }
    }

    /**
     * Tells the panel owners that an automatic switch to the given line has started.
     */
    public static class AutoSwitchStartTask implements Runnable {
        private final MultiStreamListener listener;
        private final String currentCDN;
        private final boolean autoSwitch;

        AutoSwitchStartTask(MultiStreamListener listener, String currentCDN, boolean autoSwitch) {
            this.listener = listener;
            this.currentCDN = currentCDN;
            this.autoSwitch = autoSwitch;
        }

        @Override
        public void run() {
            // Iterates the manager's plain list directly, so every listener added by show calls
            // receives the event.
            for (ILivePlayerUIListener uiListener : listener.manager.uiListeners) {
                uiListener.onStartAutoStreamSwitch(currentCDN, autoSwitch);
            }
        }
    }

    /**
     * Shows the flac (high quality audio) switch state on the open bitrate panels.
     */
    public static class FlacSwitchTask implements Runnable {
        private final MultiStreamListener listener;
        private final boolean open;

        FlacSwitchTask(MultiStreamListener listener, boolean open) {
            this.listener = listener;
            this.open = open;
        }

        @Override
        public void run() {
            // Iterates the live map values; with no open panels nothing happens.
            for (MultiStreamPresenter presenter : listener.manager.cdnPanels.values()) {
                presenter.switchFlac2(open);
            }
        }
    }

    /**
     * Shows the stream switched to on the open bitrate panels and the bitrate titles.
     */
    public static class SwitchStreamTask implements Runnable {
        private final MultiStreamListener listener;
        private final MultiStreamInfo3 streamInfo;

        SwitchStreamTask(MultiStreamListener listener, MultiStreamInfo3 streamInfo) {
            this.listener = listener;
            this.streamInfo = streamInfo;
        }

        @Override
        public void run() {
            MultiLineManager manager = listener.manager;
            for (MultiStreamPresenter presenter : manager.cdnPanels.values()) {
                presenter.switchStream(manager.streams, streamInfo);
            }
            // Updates the bitrate titles after every panel has been given the stream, whether or
            // not streamInfo is null.
            manager.bitrateTitleHelper.onAttach(null, streamInfo);
        }
    }

    /**
     * Tells the panel owners how a switch ended.
     */
    public static class SwitchResultTask implements Runnable {
        private final MultiStreamListener listener;
        private final boolean success;
        private final String msg;
        private final boolean switchFlac;

        SwitchResultTask(MultiStreamListener listener, boolean success, String msg, boolean switchFlac) {
            this.listener = listener;
            this.success = success;
            this.msg = msg;
            this.switchFlac = switchFlac;
        }

        @Override
        public void run() {
            // Values are passed in constructor order: success flag, message, then flac flag.
            for (ILivePlayerUIListener uiListener : listener.manager.uiListeners) {
                uiListener.onSwitchStreamResult(success, msg, switchFlac);
            }
        }
    }
}
