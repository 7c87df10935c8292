/*
 * Copies a live-room URI's query parameters into Intent extras: fill reads each one through
 * UriHelper as a long, int, boolean or string and stores it under an extra key that is often
 * renamed, such as channelid becoming sid and subid becoming subSid. A null intent makes fill
 * return at once; the uri is not checked here. A few extras combine sources: presenterUid falls
 * back from uid to liveuid, rank_id is parsed from text, and recommendList also depends on a
 * dynamic-config switch. SpringBoard.fillChannelPageIntent creates a new parser for each call, and
 * the class holds no state.
 */
package com.duowan.kiwi.springboard.impl;

import android.content.Intent;
import android.net.Uri;

import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.springboard.api.ChannelIntentParser;
import com.duowan.kiwi.springboard.api.SpringBoardConstants;

import app.core.UriHelper;
import app.core.ServiceCenter2;
import app.core.ParseUtil2;

public class ChannelIntentUriParser extends ChannelIntentParser<Uri> {

    @Override
    public void fill(Intent intent, Uri uri) {
        if (intent == null) {
            return;
        }
        // Types matter to whoever reads these extras: sid is put as a long, so getIntExtra on it
        // returns the default instead of the value.
        long sid = UriHelper.getLong(uri, "channelid");
        long ssid = UriHelper.getLong(uri, "subid");
        long presenterUid = UriHelper.getLong(uri, "uid");
        // uid wins, and liveuid is read only when uid comes back as 0, e.g. uid=0 with liveuid=42
        // gives presenterUid 42, while uid=7 ignores liveuid.
        if (presenterUid == 0) {
            presenterUid = UriHelper.getLong(uri, "liveuid");
        }
        intent.putExtra("presenterUid", presenterUid);
        intent.putExtra("roomid", UriHelper.getLong(uri, "roomid"));
        intent.putExtra("nick", UriHelper.getQueryParam(uri, "nick"));

        intent.putExtra("sid", sid);
        intent.putExtra("subSid", ssid);
        // Several extras differ from their parameter names: screenshot becomes snapshot,
        // is_from_code_scan becomes attent, usercount becomes online_count and sourcetype becomes
        // living_type.
        intent.putExtra("snapshot", UriHelper.getQueryParam(uri, "screenshot"));
        intent.putExtra("gameId", UriHelper.getInt(uri, "gameid"));
        intent.putExtra("fullscreen", UriHelper.getBoolean(uri, "isfullscreen"));
        intent.putExtra("attent", UriHelper.getBoolean(uri, "is_from_code_scan"));
        intent.putExtra("online_count", UriHelper.getLong(uri, "usercount"));

        intent.putExtra("living_type", UriHelper.getInt(uri, "sourcetype"));

        // is_living defaults to true when absent, unlike the other booleans here, which are read
        // with no explicit default.
        intent.putExtra("is_living", UriHelper.getBooleanOrDefault(uri, "is_living", true));
        intent.putExtra("live_compatible_flag", UriHelper.getLong(uri, "live_compatible_flag"));
        intent.putExtra("live_desc", UriHelper.getQueryParam(uri, "live_desc"));
        intent.putExtra("avatar", UriHelper.getQueryParam(uri, "avatar_url"));
        intent.putExtra("report_type", UriHelper.getQueryParam(uri, "report_type"));
        intent.putExtra("force_go_to_floating", UriHelper.getBoolean(uri, "force_go_floating"));
        // screentype and liveid are stored as mobile_live_screen_type and mobile_live_id, and
        // tag_id below becomes tagId.
        intent.putExtra("mobile_live_screen_type", UriHelper.getInt(uri, "screentype"));
        intent.putExtra("mobile_live_id", UriHelper.getLong(uri, "liveid"));
        intent.putExtra("trace_source", UriHelper.getQueryParam(uri, "trace_source"));
        intent.putExtra("tagId", UriHelper.getQueryParam(uri, "tag_id"));
        intent.putExtra("traceId", UriHelper.getQueryParam(uri, "traceid"));
        intent.putExtra("snapshot", UriHelper.getQueryParam(uri, "screenshot"));
        intent.putExtra("stream_info", UriHelper.getQueryParam(uri, "stream_info"));
        intent.putExtra("isRoomSecret", UriHelper.getInt(uri, "bIsRoomSecret"));
        // jumptab and selected_tab_id default to -1 rather than 0, so an absent value differs from
        // tab 0.
        intent.putExtra("jumptab", UriHelper.getIntOrDefault(uri, "jumptab", -1));
        intent.putExtra("frompage", UriHelper.getQueryParam(uri, "frompage"));
        intent.putExtra("araction", UriHelper.getInt(uri, "araction"));
        intent.putExtra("search_auto_living_room", UriHelper.getBoolean(uri, "search_auto_living_room"));
        // 初始化时默认选中的子tab id
        intent.putExtra("selected_tab_id", UriHelper.getIntOrDefault(uri, "selected_tab_id", -1));

        intent.putExtra("entry", UriHelper.getInt(uri, "entry"));
        intent.putExtra("filter_tag_id", UriHelper.getQueryParam(uri, "filter_tag_id"));

        intent.putExtra("fan_select_uid", UriHelper.getLong(uri, "fan_select_uid"));

        intent.putExtra("interactive_jumptype", UriHelper.getInt(uri, "interactive_jumptype"));
        intent.putExtra("interactive_id", UriHelper.getQueryParam(uri, "interactive_id"));
        intent.putExtra("extuuid", UriHelper.getQueryParam(uri, "extuuid"));
        intent.putExtra("exttype", UriHelper.getQueryParam(uri, "exttype"));
        intent.putExtra("extaction", UriHelper.getQueryParam(uri, "extaction"));

        intent.putExtra("auto_switch_hdr", UriHelper.getInt(uri, "auto_switch_hdr"));

        intent.putExtra("interactive_force", UriHelper.getQueryParam(uri, "interactive_force"));

        intent.putExtra("treasure_source", UriHelper.getQueryParam(uri, "treasure_source"));

        intent.putExtra("auto_open_multivideo", UriHelper.getInt(uri, "auto_open_multivideo"));

        intent.putExtra("contractid", UriHelper.getQueryParam(uri, "contractid"));

        intent.putExtra("slotid", UriHelper.getQueryParam(uri, "slotid"));

        intent.putExtra("channelname", UriHelper.getQueryParam(uri, "channelname"));

        intent.putExtra("cornermark", UriHelper.getQueryParam(uri, "cornermark"));

        // rank_id arrives as text and is parsed with 0 as the fallback, so rank_id=5 gives 5 and
        // rank_id=abc gives 0.
        String pRankId = UriHelper.getQueryParam(uri, "rank_id");
        int rankId = ParseUtil2.parseInt(pRankId, 0);
        intent.putExtra("rank_id", rankId);

        intent.putExtra("v_context", UriHelper.getQueryParam(uri, "v_context"));

        // recommendList is true only when both the dynamic-config flag, read with true as its
        // default, and the recommendlist parameter are true; e.g. recommendlist=true with the flag
        // off gives false.
        intent.putExtra("recommendList", ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean(
                "hyadr_live_action_open_recommend_list_when_not_live", true) && UriHelper.getBoolean(uri, "recommendlist"));

        intent.putExtra("is_from_personal_page_live", UriHelper.getBoolean(uri, "is_from_personal_page_live"));
        intent.putExtra("key_enter_anim", UriHelper.getInt(uri, "key_enter_anim"));
        intent.putExtra("key_exit_anim", UriHelper.getInt(uri, "key_exit_anim"));

        intent.putExtra("show_re_new_guard_h5", UriHelper.getBoolean(uri, "show_re_new_guard_h5"));
        // Reads contractid and slotid back from the intent, so the log shows the values actually
        // stored.
        KLog.info("ChannelIntentUriParser", "fill contractid: %s, slotId: %s", intent.getStringExtra("contractid"), intent.getStringExtra("slotid"));

        intent.putExtra("presented_url", UriHelper.getQueryParam(uri, "presented_url"));
        intent.putExtra("action_url", UriHelper.getQueryParam(uri, "action_url"));
        intent.putExtra("session_id", UriHelper.getQueryParam(uri, "session_id"));
        intent.putExtra("guestuid", UriHelper.getLong(uri, "guestuid"));
        intent.putExtra("guestpos", UriHelper.getInt(uri, "guestpos"));
        // The promotion key serves as both query name and extra key, with 0 when absent, as does
        // lucky_bag below.
        intent.putExtra(SpringBoardConstants.KEY_FROM_CHANNEL_PROMOTION, UriHelper.getIntOrDefault(uri, SpringBoardConstants.KEY_FROM_CHANNEL_PROMOTION, 0));
        intent.putExtra("lucky_bag", UriHelper.getIntOrDefault(uri, "lucky_bag", 0));
    }
}
