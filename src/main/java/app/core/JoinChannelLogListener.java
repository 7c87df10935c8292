/*
 * Writes debug log lines under the LiveInfoModule tag for each join or password outcome of a named
 * channel, but only when ArkValue reports a debuggable build.
 */
package app.core;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.transmit.api.JoinChannelListener;
import com.duowan.kiwi.liveinfo.module.LiveInfoModule;

public class JoinChannelLogListener implements JoinChannelListener {
    public final String channelName;

    public JoinChannelLogListener(LiveInfoModule exception, String channelName) {
        // Only the channel name is kept, and it goes into every message: for channel abc, a
        // success logs "register abc onJoinSucceed".
        this.channelName = channelName;
    }

    @Override
    public void onJoinSucceed() {
        // In non-debuggable builds the check skips String.format entirely.
        if(ArkValue.debuggable()) {
            KLog.debug("LiveInfoModule", String.format("register %s onJoinSucceed", this.channelName));
        }
    }

    @Override
    public void onJoinFailed() {
        if(ArkValue.debuggable()) {
            KLog.debug("LiveInfoModule", String.format("register %s onJoinFailed", this.channelName));
        }
    }

    @Override
    public void onJoinPasswordFailed() {
        if(ArkValue.debuggable()) {
            KLog.debug("LiveInfoModule", String.format("onJoinPasswordSucceed %s onJoinSucceed", this.channelName));
        }
    }

    @Override
    public void onJoinPasswordSucceed() {
        if(ArkValue.debuggable()) {
            KLog.debug("LiveInfoModule", String.format("onJoinPasswordSucceed %s onJoinSucceed", this.channelName));
        }
    }
}
