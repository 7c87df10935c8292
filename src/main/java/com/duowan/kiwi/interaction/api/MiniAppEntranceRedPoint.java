/*
 * Value object for mini-app entrance red-point updates, compared and hashed over all four public
 * fields, so a repeated fetch of the same data compares equal.
 */
package com.duowan.kiwi.interaction.api;

import java.util.Objects;

/**
 * 更新小程序入口红点时,使用的数据类型
 */
public class MiniAppEntranceRedPoint {
    public String uuid; // 该次新增小程序的id,用于重复拉数据时,去重使用
    public String portraitIconUrl; // 竖屏入口ICON
    public String landscapeIconUrl; // 横屏入口ICON
    public long time; // 红点显示时长

    @Override
    public boolean equals(Object obj) {
        if(this == obj)
            return true;
        // It compares with getClass rather than instanceof, so a subclass instance never equals an
        // instance of this class.
        if(obj == null || MiniAppEntranceRedPoint.class != obj.getClass())
            return false;
        MiniAppEntranceRedPoint other = (MiniAppEntranceRedPoint)obj;
        return Objects.equals(uuid, other.uuid)
                && Objects.equals(portraitIconUrl, other.portraitIconUrl)
                && Objects.equals(landscapeIconUrl, other.landscapeIconUrl)
                && Objects.equals(time, other.time);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, which keeps the hashes of equal objects
        // equal.
        return Objects.hash(uuid, portraitIconUrl, landscapeIconUrl, time);
    }

    @Override
    public String toString() {
        // Prints time in quotes like the string fields.
        return "MiniAppEntranceRedPoint{" +
                "uuid='" + uuid + '\'' +
                ", portraitIconUrl='" + portraitIconUrl + '\'' +
                ", landscapeIconUrl='" + landscapeIconUrl + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
