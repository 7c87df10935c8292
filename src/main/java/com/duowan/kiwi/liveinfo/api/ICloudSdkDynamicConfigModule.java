package com.duowan.kiwi.liveinfo.api;

/**
 * Rid and presenter checks take gameId -1 to mean the default game of the config item rather than
 * a real game.
 */
public interface ICloudSdkDynamicConfigModule {

    /**
     * 接口签名：根据gameId更新缓存的配置项
     *
     * @param gameId
     * @param presenterId
     */
    void updateConfigByGameId(int gameId, long presenterId);

    /**
     * Unlike the checks below, this one takes no game, room or presenter, so it reflects whatever
     * updateConfigByGameId last cached.
     */
    boolean isSupportBypassVRStream();
    /**
     * Takes the same gameId, rid and presenterId triple as the filter checks, where gameId -1
     * selects the default game.
     */
    boolean isSupportHDRBitrate(int gameId, long rid, long presenterId);
    /**
     * 判断当前游戏关联的配置项是否为：仅使用原画
     *
     * @param gameId      -1:使用配置项的默认关联游戏
     * @param rid         同上
     * @param presenterId 同上
     * @return
     */
    boolean isFilterOnlyOriginalBitrate(int gameId, long rid, long presenterId);

    /**
     * 判断当前游戏关联的配置项是否为：仅使用HY线
     *
     * @param gameId      -1:使用配置项的默认关联游戏
     * @param rid         同上
     * @param presenterId 同上
     * @return
     */
    boolean isFilterOnlyHYLine(int gameId, long rid, long presenterId);


    /**
     * 判断当前游戏关联的配置项是否为：仅使用原画 for 虎牙线
     *
     * @param gameId      -1:使用配置项的默认关联游戏
     * @param rid         同上
     * @param presenterId 同上
     * @return
     */
    boolean isFilterOnlyOriginBitrateForHyLine(int gameId, long rid, long presenterId);

    /**
     * 当前游戏是否支持配置hy线
     *
     * @return
     */
    boolean isSupportHYLine(int gameId, long rid, long presenterId);
    /**
     * 是否无任何过滤
     *
     * @param gameId      -1:使用配置项的默认关联游戏
     * @param rid         同上
     * @param presenterId 同上
     * @return
     */
    boolean isNoFilter(int gameId, long rid, long presenterId);

}
