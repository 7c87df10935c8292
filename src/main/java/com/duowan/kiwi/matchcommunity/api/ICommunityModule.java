/*
 * Holds shared community state: string keys naming community feeds and pages, discover-tab and
 * huche bubbles, publisher and recommend labels, topic selection and RN init params. Each piece of
 * state has some mix of getters, setters and resets. Several can also be bound to a view object
 * through a ViewBinder, and each bind method has an unbind counterpart that takes the same view
 * object to detach it. onStart and onStop serve as lifecycle hooks.
 */
package com.duowan.kiwi.matchcommunity.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.DiscoverTopicBubble;
import com.duowan.HUYA.GetDiscoverTabBubbleRsp;
import com.duowan.HUYA.HuCheDiscussBubble;
import com.duowan.HUYA.MomentInfo;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.matchcommunity.data.TopicSelectInfo;

import java.util.ArrayList;

public interface ICommunityModule {
    /**
     * Keys are matched as exact strings, and a constant's name does not predict its value. For
     * example, LIVE_RECOMMEND is community_key_6, while SEARCH_ALL, HOT_ANCHOR and the SCENE_
     * values carry no community_key_ prefix at all.
     */
    public static final String COMMUNITY_KEY_CHAOHU = "community_key_chaohu";
    public static final String COMMUNITY_KEY_GAME_DETAIL_PAGE = "community_key_game_detail_page";
    public static final String COMMUNITY_KEY_GAME_HIGHLIGHT = "community_key_game_highlight";
    public static final String COMMUNITY_KEY_GAME_TALK_A = "community_key_game_talk_a";
    public static final String COMMUNITY_KEY_GAME_TALK_B = "community_key_game_talk_b";
    public static final String COMMUNITY_KEY_GROUP_PAGE = "community_key_group_page";
    /**
     * RECENT and TOP differ only in their trailing _0 and _1, the same way the highlight-mark HOT
     * and NEW keys end in _9_0 and _9_1.
     */
    public static final String COMMUNITY_KEY_LIVE_LOOKING_RECENT = "community_key_live_looking_0";
    public static final String COMMUNITY_KEY_LIVE_LOOKING_TOP = "community_key_live_looking_1";
    public static final String COMMUNITY_KEY_MATCHPAGE_PLAYBACK = "community_key_matchpage_playback";
    public static final String COMMUNITY_KEY_MATCHPAGE_WATCHPOINT = "community_key_matchpage_watchpoint";
    public static final String COMMUNITY_KEY_MATCH_PROGRAMME = "community_key_match_programme";
    public static final String COMMUNITY_KEY_MATCH_ZONE = "community_key_match_zone";
    /**
     * Unlike its COMMUNITY_KEY_ neighbours, this value lacks the community_key_ prefix.
     */
    public static final String COMMUNITY_KEY_PERSONAL_MATCH = "personal_match";
    public static final String COMMUNITY_KEY_PERSONAL_SOCIAL_CYCLE = "community_key_personal_social_cycle";
    public static final String COMMUNITY_KEY_POPULAR_STAR = "community_key_popular_star";
    public static final String COMMUNITY_KEY_RECORDED_VIDEO_SOCIAL_CYCLE = "community_key_recorded_video_social_cycle";
    public static final String COMMUNITY_KEY_SEARCH_PAGE = "community_key_search_page";
    public static final long DELAY_TO_HIDE_BUBBLE = 8000;
    public static final String HOME_TAG_RECOMMEND = "community_key_home_tag";
    public static final String HOT_ANCHOR = "HotAnchorRecommend";
    public static final String HUCHE_SQUARE_CATEGORY = "community_key_huche_category";
    public static final String HUCHE_SQUARE_REOOMMEND = "community_key_huche_recommend";
    public static final String JUHE_GUID_TAB = "community_key_juhe_guide_tab";
    public static final String JUHE_VIDEO_TAB = "community_key_juhe_video_tab";
    /**
     * The numbered keys do not follow name order: LIVE_RECOMMEND is 6, LIVE_HOT_MATCH 7,
     * LIVE_NEW_MATCH 8 and LIVE_RECOMMEND_NEW 10, while 9 is taken by the highlight-mark tab keys.
     */
    public static final String LIVE_HOT_MATCH = "community_key_7";
    public static final String LIVE_NEW_MATCH = "community_key_8";
    public static final String LIVE_RECOMMEND = "community_key_6";
    public static final String LIVE_RECOMMEND_NEW = "community_key_10";
    public static final String PERSONAL_HIGHLIGHT_MARK_TAB_HOT = "community_key_9_0";
    public static final String PERSONAL_HIGHLIGHT_MARK_TAB_NEW = "community_key_9_1";
    /**
     * These are parameter names, not feed keys, and their values are plain camelCase with no
     * prefix.
     */
    public static final String PERSONAL_MATCH_PARAM_END_TIMESTAMP = "endTimestamp";
    public static final String PERSONAL_MATCH_PARAM_IS_RECOMMEND_VIDEO = "isRecommendVideo";
    public static final String PERSONAL_MATCH_PARAM_MATCH_ID = "matchId";
    public static final String PERSONAL_MATCH_PARAM_SCHEDULE_ID = "scheduleId";
    public static final String PERSONAL_MATCH_PARAM_START_TIMESTAMP = "startTimestamp";
    public static final String PERSONAL_MATCH_PARAM_TEAM_ID = "teamId";
    public static final String PERSONAL_PAGE_MOMENT = "community_key_5";
    public static final String SCENE_AGGREGATION_PAGE = "聚合页";
    /**
     * This value is distinct from HOT_ANCHOR despite the similar name, since one ends in Item and
     * the other in Recommend.
     */
    public static final String SCENE_HOT_ANCHOR = "HotAnchorItem";
    public static final String SCENE_LIVE_ROOM_RECOMMEND = "liveroomRecommend";
    public static final String SEARCH_ALL = "searchinfoflow_all";
    public static final String SEARCH_POST = "searchinfoflow_post";
    public static final String SQUARE = "community_key_0";
    public static final String SQUARE_LIKE = "爱看";
    public static final String SUBSCRIBE_MOMENT = "community_key_3";
    public static final String SUBSCRIBE_MOMENT_RECOMMEND = "community_key_4";
    public static final String TOPIC_HOT = "community_key_2";
    public static final String TOPIC_NEW = "community_key_1";
    /**
     * The value is the string "1", not an int, so comparing it with a numeric field needs a
     * conversion first.
     */
    public static final String VALUE_FANS_LOOKING = "1";

    <V> void bindDiscoverHuCheDiscussBubble(V v, ViewBinder<V, HuCheDiscussBubble> viewBinder);

    <V> void bindDiscoverTabBubble(V v, ViewBinder<V, MomentInfo> viewBinder);

    <V> void bindDiscoverTabBubbleImmerseVideo(V v, ViewBinder<V, MomentInfo> viewBinder);

    <V> void bindPublisherLabels(V v, ViewBinder<V, ArrayList<String>> viewBinder);

    <V> void bindTopicSelectInfo(V v, ViewBinder<V, TopicSelectInfo> viewBinder);

    /**
     * Maps a publish origin from its string form to its int form, and convertPublishFromTypeString
     * goes the other way.
     */
    int convertPublishFromTypeNumber(String fromType);

    String convertPublishFromTypeString(int fromType);

    /**
     * There are two separate bubble slots, plain and immerse-video, and each has its own get,
     * bind, unbind and reset.
     */
    MomentInfo getDiscoverTabBubbleImmerseVideoMomentInfo();

    MomentInfo getDiscoverTabBubbleMomentInfo();

    /**
     * The immerse-video topic bubble has a getter and a reset but no bind or unbind method in this
     * interface.
     */
    DiscoverTopicBubble getDiscoverTopicBubbleImmerseVideo();

    HuCheDiscussBubble getHuCheSquareDiscussTabBubble();

    /**
     * Takes the bubble as an argument rather than reading stored state, so callers pass in the
     * bubble they already hold.
     */
    String getNewHotBubbleString(DiscoverTopicBubble discoverTopicBubble);

    ArrayList<String> getPublisherLabels();

    /**
     * This interface has no setter for these params, only resetRNInitParams, and callers must
     * null-check the result.
     */
    @Nullable
    GetDiscoverTabBubbleRsp getRNInitParams();

    ArrayList<String> getRecommendLabels();

    void onStart();

    void onStop();

    void reNotifyPublisherLabels();

    void resetDiscoverTabBubble();

    void resetDiscoverTabBubbleImmerseVideo();

    void resetDiscoverTopicBubbleImmerseVideo();

    void resetHuCheSquareDiscussTabBubble();

    void resetPublisherLabels();

    void resetRNInitParams();

    void resetRecommendLabels();

    void resetTopicSelectInfo();

    void setLastDiscoveryBubbleMomentInfo(long momentId);

    /**
     * The annotation requires a non-null list here, while setRecommendLabels carries no such
     * annotation.
     */
    void setPublisherLabels(@NonNull ArrayList<String> arrayList);

    void setRecommendLabels(ArrayList<String> arrayList);

    /**
     * The argument must be non-null, so clearing the selection goes through resetTopicSelectInfo
     * instead.
     */
    void setTopicSelectInfo(@NonNull TopicSelectInfo topicSelectInfo);

    <V> void unbindDiscoverHuCheDiscussBubble(V v);

    <V> void unbindDiscoverTabBubble(V v);

    <V> void unbindDiscoverTabBubbleImmerseVideo(V v);

    <V> void unbindPublisherLabels(V v);

    <V> void unbindTopicSelectInfo(V v);
}
