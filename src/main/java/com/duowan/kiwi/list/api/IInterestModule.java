package com.duowan.kiwi.list.api;

import androidx.annotation.NonNull;

import com.duowan.HUYA.FilterTag;
import com.duowan.HUYA.LiveTagInfo;

import java.util.List;
import java.util.Set;

public interface IInterestModule {

    /**
     * 类型：标签
     */
    int TYPE_CATEGORY = 0;

    /**
     * 类型：人物
     */
    int TYPE_CHARACTER = 1;
    /**
     * 类型：主播
     */
    int TYPE_PRESENTER = 2;

    /**
     * Action codes for adding or removing tags; kept apart from the TYPE_ values.
     */
    int ACTION_ADD = 0;
    int ACTION_REMOVE = 1;
    /**
     * 搜索回调
     */
    interface OnSearchCallback {
        /**
         * Receives the search key with its results, so stale replies can be told apart from
         * current ones.
         */
        void onSearchBack(String key, List<LiveTagInfo> tags);
    }

    /**
     * 获取标签
     */
    void getUserTagList();

    /**
     * @return 用户的标签ID列表 e.g "1","2",...
     */
    Set<String> getUserTagIds();

    /**
     * Loads the full tag pool; the search needs it, see isSearchPoolComplete.
     */
    void getAllTagList();

    /**
     * 方法说明: 添加兴趣标签
     *
     * @param ids  tag ids
     * @param type {@link #TYPE_CATEGORY} {@link #TYPE_CHARACTER}
     */
    void addUserFavorTags(final List<String> ids, final int type);

    /**
     * 方法说明: 删除兴趣标签
     *
     * @param ids 标签ids
     */
    void removeUserFavorTags(final List<String> ids, final int type);

    /**
     * 是否展示选择兴趣标签的Tip
     */
    boolean getShowSelectFavorTip();

    /**
     * 设置是否展示Tip
     */
    void setShowSelectFavorTip(boolean show);

    /**
     * 标签池是否同步完成
     */
    boolean isSearchPoolComplete();

    /**
     * 方法说明: 搜索标签
     *
     * @param key    搜索词
     * @param cb     搜索回调
     */
    void searchTagByKey(@NonNull String key, final OnSearchCallback cb);


    /**
     * Overload for several filter tags; the next one takes a single tag.
     */
    void showNoInterest(List<FilterTag> traceList);

    void showNoInterest(FilterTag filterTag);

}
