package app.core;

import android.net.Uri;

import com.duowan.HYAction.ForeNotice;
import com.duowan.HYAction.HotRecommend;
import com.duowan.HYAction.Recommend;
import com.duowan.HYAction.RecordedVideo;
import com.duowan.kiwi.springboard.api.SpringBoardUriUtils;

/**
 * 发现页、视频等跳转协议的构建方法
 */
public class SpringBoardUriFactory2 {

    public static Uri buildRecordedVideoUri(String cid, String vid, String tabIndex, String fromDiscovery) {
        RecordedVideo video = new RecordedVideo();
        return SpringBoardUriUtils.buildCommonSpringBoardProtocolUri(video.action)
                .appendQueryParameter(video.cid, cid)
                .appendQueryParameter(video.vid, vid)
                .appendQueryParameter(video.tabIndex, tabIndex)
                .appendQueryParameter(video.from_discovery, fromDiscovery)
                .build();
    }

    /**
     * 已下线的协议（如盒子）不再跳转
     */
    public static Uri buildEmptyUri(String url) {
        return Uri.EMPTY;
    }

    public static Uri buildForeNoticeUri(String id) {
        return SpringBoardUriUtils.buildCommonSpringBoardProtocolUri(new ForeNotice().action)
                .appendQueryParameter(new ForeNotice().eventid, id)
                .build();
    }

    public static Uri buildRecommendUri(String id) {
        return SpringBoardUriUtils.buildCommonSpringBoardProtocolUri(new Recommend().action)
                .appendQueryParameter("id", id)
                .build();
    }

    public static Uri buildHotRecommendUri() {
        return SpringBoardUriUtils.buildCommonSpringBoardProtocolUri(new HotRecommend().action).build();
    }
}
