package app.core;

import com.dallevex.live.beauty.base.bean.LiveBeautyKey;

import java.util.Map;

/**
 * What applying a beauty style produced: the percent of each beauty key and the thin-face type it
 * selected.
 */
public class BeautyStyleSet {
    public Map<LiveBeautyKey, Integer> beautyMap;
    public LiveBeautyKey thinFaceType;

    public BeautyStyleSet(Map<LiveBeautyKey, Integer> beautyMap, LiveBeautyKey thinFaceType) {
        this.beautyMap = beautyMap;
        this.thinFaceType = thinFaceType;
    }
}
