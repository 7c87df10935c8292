package com.duowan.kiwi.base.moment.favorite;

/**
 * Receives favorite results on the main thread from the strategy's tasks.
 */
public interface IFeedFavoriteListener {

    /**
     * 收藏/取消收藏结果回调
     * @param momId 动态ID
     * @param operateType 收藏/取消收藏，失败时为0
     * @param tips 交互提示
     */
    void onFavorite(long momId,  final int operateType, String tips);
}
