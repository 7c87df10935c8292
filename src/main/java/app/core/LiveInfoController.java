/*
 * Tracks whether auto bitrate must be forced for the current live channel, and sets the flag back
 * to true each time the channel is left. onStart must run before the leave-channel event can
 * arrive, because registering with ArkUtils is what subscribes onLeaveChannel; onStop removes that
 * subscription.
 */
package app.core;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.live.api.controller.ILiveInfoController;
import com.duowan.kiwi.live.multiline.module.lineinfo.MultiLineConfig;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class LiveInfoController implements ILiveInfoController {

    /**
     * 是否需要强制自动码率
     */
    public volatile boolean autoBitrate = true;

    @Override
    public void onStart() {
        ArkUtils.register(this);
    }

    @Override
    public void onStop() {
        ArkUtils.unregister(this);
    }

    @Override
    public boolean isNeedForceAutoBitrate() {
        return autoBitrate;
    }

    @Override
    public void forceAutoBitrate() {
        KLog.info("LiveInfoController", "LiveInfoController");
        // Clears the flag, so isNeedForceAutoBitrate returns false until the next leave-channel
        // event sets it back to true.
        autoBitrate = false;
    }

    @Override
    public boolean isHYLine(int lineId) {
        // Line classification is delegated entirely to the MultiLineConfig singleton.
        return MultiLineConfig.getInstance().isHYLine(lineId);
    }

    /**
     * Runs on the posting thread, so the flag is reset before the next channel is entered.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel event) {
        KLog.info("LiveInfoController", "onLeaveChannel");
        autoBitrate = true;
    }
}
