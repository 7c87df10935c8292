/*
 * Mutable settings record for video enhancement, tied to a game ID, whose public fields are read
 * and written directly, plus a toString that summarizes most of them on one line.
 */
package com.dallevex.hyrender.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HYCMEnhanceConfigItem {

    // 游戏类型ID
    public int mGameId = -1;

    // 画质等级
    public int mBitrate = -1;

    // 放大倍数
    public int mRatio = 0;

    // 解码策略
    public int mDecodeStrategy = 0;

    // 加速框架
    public String mFramework;

    // 对于相似游戏ID
    public List<Integer> mEqualToGameIds = new ArrayList<>();

    // 加速设备名称
    public List<String> mDeviceNames = new ArrayList<>();

    // 加速设备的倍率
    public Map<String, Integer> mDeviceRatios = new HashMap<>();


    /**
     * Builds one line such as "gameId:5, bitrate:2, ratio:2, decodeStrategy:0, framework:null,
     * equal to ids:7 8 , devices:a b "; a null mFramework prints as null, an empty list leaves
     * nothing after its label, and mDeviceRatios is not included.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        builder.append("gameId:").append(mGameId).append(", bitrate:").append(mBitrate)
                .append(", ratio:").append(mRatio).append(", decodeStrategy:").append(mDecodeStrategy)
                .append(", framework:").append(mFramework);

        builder.append(", equal to ids:");
        for (int id : mEqualToGameIds) {
            builder.append(id).append(" ");
        }

        builder.append(", devices:");
        for (String name : mDeviceNames) {
            builder.append(name).append(" ");
        }

        return builder.toString();
    }
}
