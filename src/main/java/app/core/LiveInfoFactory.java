package app.core;

import android.net.Uri;
import android.text.TextUtils;

import com.duowan.HUYA.GameLiveInfo;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 由榜单条目的跳转协议得到直播信息；键名与 BaseUriBuilder 写入的一致（不区分大小写）
 */
public class LiveInfoFactory {

    /**
     * @return 协议里既没有主播 uid 也没有频道号时为 null
     */
    public static GameLiveInfo createInfo(String action) {
        if (TextUtils.isEmpty(action)) {
            return null;
        }
        Uri uri = Uri.parse(action);
        if (!uri.isHierarchical()) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        for (String key : uri.getQueryParameterNames()) {
            params.put(key.toLowerCase(Locale.ROOT), uri.getQueryParameter(key));
        }
        GameLiveInfo info = new GameLiveInfo();
        info.lUid = ParseUtil2.parseLong(params.get("uid"), 0L);
        info.lChannelId = ParseUtil2.parseLong(params.get("channelid"), 0L);
        if (info.lUid == 0 && info.lChannelId == 0) {
            return null;
        }
        info.lSubchannel = ParseUtil2.parseLong(params.get("subid"), 0L);
        info.lLiveId = ParseUtil2.parseLong(params.get("liveid"), 0L);
        info.iGameId = ParseUtil2.parseInt(params.get("gameid"), 0);
        info.iSourceType = ParseUtil2.parseInt(params.get("sourcetype"), 0);
        info.iScreenType = ParseUtil2.parseInt(params.get("screentype"), 0);
        info.lLiveCompatibleFlag = ParseUtil2.parseLong(params.get("live_compatible_flag"), 0L);
        if (params.get("nick") != null) {
            info.sNick = params.get("nick");
        }
        if (params.get("avatar_url") != null) {
            info.sAvatarUrl = params.get("avatar_url");
        }
        return info;
    }
}
