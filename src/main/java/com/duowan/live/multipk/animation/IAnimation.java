/*
 * Contract for animation descriptions that can be turned into a JSON object, or null.
 */
package com.duowan.live.multipk.animation;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface IAnimation {
    /**
     * 将动画描述信息转换为json
     */
    @Nullable
    JSONObject toJson();
}
