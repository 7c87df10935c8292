package app.core;

import android.net.Uri;

import com.duowan.HUYA.GameLiveInfo;
import com.duowan.HYAction.Live;
import com.duowan.kiwi.springboard.api.LiveUriParserConfig;
import com.duowan.kiwi.springboard.api.SpringBoardUriUtils;

/**
 * 直播间跳转协议的公共构建方法，键名与 ChannelIntentUriParser 读取的一致
 */
public class BaseUriBuilder {

    public static Uri buildFromConfig(LiveUriParserConfig config) {
        GameLiveInfo live = config.getLive();
        if (live == null) {
            return Uri.EMPTY;
        }
        return SpringBoardUriUtils.buildCommonSpringBoardProtocolUri(new Live().action)
                .appendQueryParameter("sourcetype", String.valueOf(live.iSourceType))
                .appendQueryParameter("uid", String.valueOf(live.lUid))
                .appendQueryParameter("avatar_url", live.sAvatarUrl)
                .appendQueryParameter("screenshot", live.sVideoCaptureUrl)
                .appendQueryParameter("gameid", String.valueOf(live.iGameId))
                .appendQueryParameter("is_from_code_scan", String.valueOf(config.isFromCodeScan()))
                .appendQueryParameter("isfullscreen", String.valueOf(config.isFullScreen()))
                .appendQueryParameter("report_type", config.getReportType())
                .appendQueryParameter("force_go_floating", String.valueOf(config.isForceGoFloating()))
                .appendQueryParameter("usercount", String.valueOf(live.iAttendeeCount))
                .appendQueryParameter("screentype", String.valueOf(live.iScreenType))
                .appendQueryParameter("nick", live.sNick)
                .appendQueryParameter("liveid", String.valueOf(live.lLiveId))
                .appendQueryParameter("channelid", String.valueOf(live.lChannelId))
                .appendQueryParameter("subid", String.valueOf(live.lSubchannel))
                .appendQueryParameter("live_compatible_flag", String.valueOf(live.lLiveCompatibleFlag))
                .appendQueryParameter("live_desc", live.sLiveDesc)
                .appendQueryParameter("trace_source", config.getTraceSource())
                .appendQueryParameter("tag_id", config.getTagId())
                .build();
    }
}
