package com.duowan.live.bean;

import com.duowan.live.beauty.data.BeautyMakeupConfigBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the beauty engine's makeup resources: the makeup part types the engine weights and
 * the makeup looks it ships. There is no engine here, so it has none.
 */
public class LiveBeautyMakeups {

    /** Makeup part types the engine takes strengths for. */
    public static List<Integer> getBeautyMakeupList() {
        return new ArrayList<>();
    }

    /** Makeup looks (id, name, icon, effect path) the engine ships. */
    public static List<BeautyMakeupConfigBean> getMakeupConfigList() {
        return new ArrayList<>();
    }
}
