/*
 * Converts banner parameter maps into springboard navigation Uris, one static method per banner
 * kind. Most methods read named keys, with "" as the fallback passed to MapUtils.get or values
 * taken through UriHelper, and hand them straight to a Uri builder. The two live-room methods,
 * channelBannerProtocolCompat and liveBannerProtocolCompat, instead parse ids into a GameLiveInfo
 * and wrap it in a LiveUriParserConfig tagged "banner". Both return Uri.EMPTY when parsing throws.
 * liveBannerProtocolCompat also uses toSourceType to turn the banner type into a source type. The
 * class holds no state, so the methods can be called in any order.
 */
package app.core;

import android.net.Uri;
import android.text.TextUtils;

import com.duowan.HUYA.GameLiveInfo;
import com.duowan.HYAction.NobleInfo;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.springboard.api.LiveUriParserConfig;
import com.duowan.kiwi.springboard.api.SpringBoardUriFactory;
import com.duowan.kiwi.springboard.impl.to.assets.OpenNobleAction;
import com.duowan.kiwi.springboard.impl.to.assets.ReChargeAction;
import com.duowan.kiwi.springboard.impl.to.basic.LaunchAppAction;
import com.duowan.kiwi.springboard.impl.to.basic.WebViewAction;
import com.duowan.kiwi.springboard.impl.to.discovery.RecordedVideoAction;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;

import java.util.Map;

public class BannerProtocolCompat extends SpringBoardCompatBase {
    /**
     * Only a null uri affects the result here, giving Uri.EMPTY; the room ids themselves come from
     * the sid, subsid and full keys of map.
     */
    public static Uri channelBannerProtocolCompat(Uri uri, Map<String, String> map) {
        if (uri == null)
            return Uri.EMPTY;
        String sid = MapUtils.get(map, "sid", "");
        String subSid = MapUtils.get(map, "subsid", "");
        String full = MapUtils.get(map, "full", "");
        GameLiveInfo info = new GameLiveInfo();
        boolean fullScreen;
        try {
            // Missing or empty keys leave the GameLiveInfo fields at their defaults and screenType
            // at 0.
            int screenType = 0;
            if (!FP.empty(sid)) {
                info.lChannelId = ParseUtil2.parseLong(sid, 0L);
            }
            if (!FP.empty(subSid)) {
                info.lSubchannel = ParseUtil2.parseLong(subSid, 0L);
            }
            if (!FP.empty(full)) {
                screenType = ParseUtil2.parseInt(full, 0);
            }
            // Full screen only when full parses to exactly 1: "1" gives true, while "2" or a
            // missing key gives false.
            fullScreen = screenType == 1;
        } catch (Exception e) {
            KLog.error("BannerProtocolCompat", "channelBannerProtocolCompat %s", e);
            return Uri.EMPTY;
        }
        // This path always sets iGameId to -1, as no game id key is read.
        info.iGameId = -1;
        LiveUriParserConfig config = new LiveUriParserConfig(info, false, fullScreen, "banner", null, "0", false);
        return BaseUriBuilder.buildFromConfig(config);
    }

    public static Uri foreNoticeBannerProtocolCompat(Map<String, String> map) {
        return SpringBoardUriFactory2.buildForeNoticeUri(MapUtils.get(map, "id", ""));
    }

    /**
     * 去掉url中//之后的部分
     */
    public static String stripPathAfterHost(String url) {
        // Null or empty input returns null, not an empty string.
        if (StringUtils.isNullOrEmpty(url)) {
            return null;
        }
        int index = url.indexOf("//");
        if (index == -1) {
            return url;
        }
        if (index < url.length()) {
            url = url.substring(0, index + 2);
        }
        return url;
    }

    /**
     * These no-argument methods each forward to a single builder call; the Uri returned is
     * whatever that builder produces, whatever the method name suggests.
     */
    public static Uri categoryUri() {
        return SpringBoardUris.feedbackUri();
    }

    public static Uri recommendTabUri() {
        return SpringBoardUris.mineTabUri();
    }

    public static Uri discoveryTabUri() {
        return SpringBoardUriFactory.parseDiscoveryTab();
    }

    public static Uri liveRoomUri() {
        return SpringBoardUriFactory2.buildHotRecommendUri();
    }

    public static Uri historyTabUri() {
        return SpringBoardUris.startLiveUri();
    }

    public static Uri followTabUri() {
        return SpringBoardUris.mobileGameUri();
    }

    public static Uri defaultBannerUri() {
        return SpringBoardUriBuilder.buildFansBadgeUri();
    }

    /**
     * Reads four keys, each with a "" fallback, and passes them to buildLiveListUri in section,
     * label, tag, tag-type order.
     */
    public static Uri entertainmentBannerProtocolCompat(Map<String, String> map) {
        String sectionId = MapUtils.get(map, "section_id", "");
        String labelId = MapUtils.get(map, "label_id", "");
        String tagId = MapUtils.get(map, "tag_id", "");
        String tagType = MapUtils.get(map, "tag_type", "");
        return LiveListUris.buildLiveListUri(sectionId, labelId, tagId, tagType);
    }


    /**
     * When isGame is true, the game_id and game_title keys are used and labelId stays "". Otherwise
     * label_id, item_id and title_base are used.
     */
    public static Uri hotLiveBannerProtocolCompat(Map<String, String> map, boolean isGame) {
        String id;
        String labelId = "";
        String title;
        if (isGame) {
            id = MapUtils.get(map, "game_id", "");
            title = MapUtils.get(map, "game_title", "");
        } else {
            labelId = MapUtils.get(map, "label_id", "");
            id = MapUtils.get(map, "item_id", "");
            title = MapUtils.get(map, "title_base", "");
        }
        return LiveListUris.buildTabUri(id, labelId, title);
    }

    /**
     * Maps the banner type "1", "2", "3" or "6" to a source type. "2" gives 5, "3" gives 2, "6"
     * gives 6, and "1" or any other value gives 0. A null bannerType throws NullPointerException.
     */
    public static int toSourceType(String bannerType) {
        // c records which literal matched: 0 for "1", and 1 to 3 for "2", "3" and "6". It is 65535
        // when a hash matched but equals failed, and it stays 0 for any other hash, so both of
        // those cases reach the default.
        char c = 0;
        // For a one-character string hashCode equals the character code, so 49, 50, 51 and 54 are
        // "1", "2", "3" and "6"; the equals checks rule out other strings with the same hash.
        switch (bannerType.hashCode()) {
            case 49:
                if (bannerType.equals("1")) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            case 50:
                if (bannerType.equals("2")) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case 51:
                if (bannerType.equals("3")) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            case 54:
                if (bannerType.equals("6")) {
                    c = 3;
                    break;
                }
                c = 65535;
                break;
        }
        // Example: "3" hashes to 51, sets c to 2 and returns 2; "12" hashes to 1569, leaves c at 0
        // and returns 0.
        switch (c) {
            case 1:
                return 5;
            case 2:
                return 2;
            case 3:
                return 6;
            default:
                return 0;
        }
    }

    public static Uri recommendBannerProtocolCompat(Map<String, String> map) {
        return SpringBoardUriFactory2.buildRecommendUri(MapUtils.get(map, "id", ""));
    }

    public static Uri recordedVideoBannerProtocolCompat(Map<String, String> map) {
        // Reads the cid, vid, tab-index and from-discovery keys named by RecordedVideoAction, each
        // with a "" fallback, in the order the builder takes them.
        return SpringBoardUriFactory2.buildRecordedVideoUri(MapUtils.get(map, RecordedVideoAction.KEY_CID, ""), MapUtils.get(map, RecordedVideoAction.KEY_VID, ""), MapUtils.get(map, RecordedVideoAction.KEY_TAB_INDEX, ""), MapUtils.get(map, RecordedVideoAction.FROM_DISCOVERY, ""));
    }

    public static Uri h5GameBannerProtocolCompat(Map<String, String> map) {
        return WebUriBuilder.buildH5GameUri(MapUtils.get(map, "url", ""));
    }

    public static Uri launchAppBannerProtocolCompat(Map<String, String> map) {
        // Java evaluates the buildLaunchAppUri call and its seven map reads before convertMapToUri
        // runs, so convertMapToUri sees the map as it stands after those reads.
        return UriHelper.convertMapToUri(map, WebUriBuilder.buildLaunchAppUri(UriHelper.getValueFromMapAndRemove(map, LaunchAppAction.DOWNLOAD_URL), UriHelper.getValueFromMapAndRemove(map, LaunchAppAction.APP_NAME), UriHelper.getValueFromMapAndRemove(map, LaunchAppAction.APP_KEY), UriHelper.getValueFromMapAndRemove(map, LaunchAppAction.PAGE_NAME), UriHelper.getValueFromMapAndRemove(map, LaunchAppAction.TIP), UriHelper.getValueFromMapAndRemove(map, LaunchAppAction.BANNER_ACTION), UriHelper.getValueFromMapAndRemove(map, LaunchAppAction.SECTION_ID))).build();
    }

    /**
     * Builds a live-room Uri from a larger key set. type, channelid and subid are required, and a
     * null for any of them returns Uri.EMPTY.
     */
    public static Uri liveBannerProtocolCompat(Map<String, String> map) {
        int screenType;

        String type = UriHelper.getValueFromMapSafely(map, "type");
        String channelId = UriHelper.getValueFromMapSafely(map, "channelid");
        String subId = UriHelper.getValueFromMapSafely(map, "subid");
        String liveId = UriHelper.getValueFromMapSafely(map, "liveid");
        String extId = UriHelper.getValueFromMapSafely(map, "ext_id");
        String full = UriHelper.getValueFromMapSafely(map, "full");
        String userCount = UriHelper.getValueFromMapSafely(map, "user_count");
        String uid = UriHelper.getValueFromMapSafely(map, "uid");
        // Only the exact string "1" selects full screen; any other value or a missing key gives 0.
        if (full == null || !"1".equals(full)) {
            screenType = 0;
        } else {
            screenType = 1;
        }
        if (type == null || channelId == null || subId == null) {
            return Uri.EMPTY;
        }
        GameLiveInfo gameLiveInfo = new GameLiveInfo();
        gameLiveInfo.lUid = -1;
        try {
            gameLiveInfo.lChannelId = ParseUtil2.parseLong(channelId, 0);
            gameLiveInfo.lSubchannel = ParseUtil2.parseLong(subId, 0);
            // Missing ext_id and user_count are replaced with "0" before parsing, as is a null or
            // empty liveid.
            String str = "0";
            if (extId == null) {
                extId = str;
            }
            gameLiveInfo.iGameId = ParseUtil2.parseInt(extId, 0);
            if (userCount == null) {
                userCount = str;
            }
            gameLiveInfo.iAttendeeCount = ParseUtil2.parseInt(userCount, 0);
            if (TextUtils.isEmpty(liveId)) {
                liveId = str;
            }
            gameLiveInfo.lLiveId = ParseUtil2.parseLong(liveId, 0);
            gameLiveInfo.lUid = ParseUtil2.parseLong(uid, 0);
        } catch (Exception e) {
            KLog.error("SpringBoard", "liveBannerProtocolCompat %s", e);
            return Uri.EMPTY;
        }
        // Example: type "2" gives source type 5, and full "1" sets screen type 1, which also turns
        // on the full-screen flag of the config.
        gameLiveInfo.iSourceType = toSourceType(type);
        gameLiveInfo.iScreenType = screenType;
        LiveUriParserConfig liveUriParserConfig = new LiveUriParserConfig(gameLiveInfo, false, screenType != 0, "banner", null, "0", false);
        return BaseUriBuilder.buildFromConfig(liveUriParserConfig);
    }

    public static Uri lolBoxBannerProtocolCompat(Map<String, String> map) {
        return SpringBoardUriFactory2.buildEmptyUri(MapUtils.get(map, "url", ""));
    }

    public static Uri nobleInfoBannerProtocolCompat(Map<String, String> map) {
        // Each key is read from the matching field of a newly built NobleInfo, and every value
        // falls back to "".
        return SpringBoardUriBuilder.buildNobleInfoUri(MapUtils.get(map, new NobleInfo().anchoruid, ""), MapUtils.get(map, new NobleInfo().channelid, ""), MapUtils.get(map, new NobleInfo().subchannelid, ""), MapUtils.get(map, new NobleInfo().presentername, ""));
    }

    public static Uri openNobleBannerProtocolCompat(Map<String, String> map) {
        // Passes ten values, each read under an OpenNobleAction key with a "" fallback, in the
        // order the builder takes them.
        return SpringBoardUriBuilder.buildOpenNobleUri(MapUtils.get(map, OpenNobleAction.NEED_YY_COIN, ""), MapUtils.get(map, OpenNobleAction.NOBLE_LEVEL, ""), MapUtils.get(map, OpenNobleAction.NOBLE_NAME, ""), MapUtils.get(map, OpenNobleAction.TRANSMIT_DATA, ""), MapUtils.get(map, OpenNobleAction.TYPE, ""), MapUtils.get(map, OpenNobleAction.SOURCE, ""), MapUtils.get(map, OpenNobleAction.PRESENTER_NAME, ""), MapUtils.get(map, OpenNobleAction.ANCHOR_UID, ""), MapUtils.get(map, OpenNobleAction.CHANNEL_ID, ""), MapUtils.get(map, OpenNobleAction.SUB_CHANNEL_ID, ""));
    }

    public static Uri reChargeBannerProtocolCompat(Map<String, String> map) {
        return SpringBoardUriBuilder.buildReChargeUri(MapUtils.get(map, ReChargeAction.KEY_PRODUCT_TYPE, ""));
    }

    public static Uri webViewBannerProtocolCompat(Map<String, String> map) {
        return WebUriBuilder.buildWebViewUri(MapUtils.get(map, WebViewAction.KEY_URL, ""));
    }

    public static Uri httpOrHttpsProtocolCompat(Map<String, String> map, Uri uri) {
        // Only uri is used: its string form goes to buildHttpUri, and a null uri throws
        // NullPointerException at toString.
        return WebUriBuilder.buildHttpUri(uri.toString());
    }

}
