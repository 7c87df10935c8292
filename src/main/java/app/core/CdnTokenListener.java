package app.core;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.live.model.MultiBitrateInfo;
import com.duowan.kiwi.live.multiline.module.lineinfo.CDNLine;
import com.duowan.kiwi.live.multiline.module.lineinfo.CdnTokenManager;
import com.duowan.kiwi.player.ILivePlayerComponent;
import com.dallevex.mtp.data.exception.DataException;

import java.util.ArrayList;
import java.util.List;

/**
 * The token for refreshing the bitrate list of an automatic-bitrate CDN line. With the token, the
 * player is given one config per fixed bitrate of the line and the next refresh is scheduled when
 * the token expires; without it, a retry is scheduled 5 s later. Both run on the module's thread
 * and only while automatic bitrate still applies.
 */
public class CdnTokenListener implements CdnTokenManager.OnGetCdnTokenListener {
    private static final String TAG = "[KWMultiLineModule]LISTENER";
    private static final long RETRY_DELAY = 5000L;

    private final MultiLineModule module;
    private final CDNLine line;

    public CdnTokenListener(MultiLineModule module, CDNLine line) {
        this.module = module;
        this.line = line;
    }

    private boolean stillAutoBitrate() {
        return module.mIsCurrentAutoBitrate && module.liveBegin && module.isLineAndBitrateValid();
    }

    @Override
    public void onResponse(final String token) {
        module.post(new Runnable() {
            @Override
            public void run() {
                if (!stillAutoBitrate()) {
                    return;
                }
                List<StreamConfig> configs = new ArrayList<>();
                List<MultiBitrateInfo> infos = line.getLineData().getBitrateInfoList();
                if (infos != null) {
                    for (MultiBitrateInfo info : infos) {
                        // Automatic entries carry no fixed bitrate, so they get no config.
                        if (!info.isAutoBitrate()) {
                            configs.add(module.getLivePlayerConfig(line, token, info.getBitrate()));
                        }
                    }
                }
                if (configs.isEmpty()) {
                    return;
                }
                ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().setLivePlayerConfigList(module.roomId, configs);
                // The token timeout is in seconds.
                module.scheduleUpdateBitrateList(CdnTokenManager.acquireTokenTimeOut() * 1000L);
            }
        });
    }

    @Override
    public void onError(DataException error) {
        KLog.error(TAG, "update bitrate list token failed", error);
        module.post(new Runnable() {
            @Override
            public void run() {
                if (stillAutoBitrate()) {
                    module.scheduleUpdateBitrateList(RETRY_DELAY);
                }
            }
        });
    }
}
