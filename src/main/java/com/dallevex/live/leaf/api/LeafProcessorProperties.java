/*
 * Holds static properties that describe the engine effects, read and written through Property get
 * and set. leafOpenTaskName stores the name of the effect that is open and reports when the comic
 * effect switches on or off. LeafTaskHelper reads it to tell which effect is open.
 * leafOpenTaskName and the landmark, cartoon and fusion properties all share the name
 * MarkFaceCartoon.
 */
package com.dallevex.live.leaf.api;

import com.duowan.auk.asignal.IntegerProperty;
import com.duowan.auk.asignal.Property;
import com.duowan.auk.util.L;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.features.FeaturesReportApi;

/**
 * 动态特效，属性管理类，统一管理动态特效中的属性值
 */
public class LeafProcessorProperties {

    public static final String MarkFaceCartoon = "faceCartoon";
    //上报漫画风
    public static final String USE_COMIC_EFFECT = "MH";

    /**
     * 媒体处理类型
     */
    public static final IntegerProperty mediaProcessTypeProperty =
        new IntegerProperty(2, "mediaProcessType");

    /**
     * 当前开启的引擎动效名，漫画风开关变化时上报
     */
    public static Property<String> leafOpenTaskName = new Property<String>("", MarkFaceCartoon) {
        @Override
        public boolean set(String newValue) {
            // The report runs when the value leaves or enters face-cartoon, and it runs before the
            // value is stored. For example, "face-cartoon" to "beauty-cg" reports false, "" to
            // "face-cartoon" reports true, and "" to "beauty-cg" reports nothing. Setting
            // face-cartoon while it is already set also reports true.
            if ("face-cartoon".equals(mValue) || "face-cartoon".equals(newValue)) {
                // The null check means a missing FeaturesReportApi skips only the report, and the
                // new value is still set.
                if (BaseApi.getApi(FeaturesReportApi.class) != null) {
                    BaseApi.getApi(FeaturesReportApi.class).report(USE_COMIC_EFFECT, "face-cartoon".equals(newValue));
                }
            }
            return super.set(newValue);
        }
    };

    /**
     * 是否正在开动效
     */
    public static Property<Boolean> isStartingLeafTask = new Property<Boolean>(false, "isStartingLeafTask") {
        @Override
        public boolean set(Boolean newValue) {
            // Logs only when the new value differs from the current one, but stores it in both
            // cases.
            if (super.get() != newValue) {
                L.info("StartingLeafTask:", "isStartingLeafTask set " + newValue);
            }
            return super.set(newValue);
        }
    };

    /**
     * 漫画风 - 人脸检测
     */
    public static Property<Boolean> landmarkEnable = new Property<Boolean>(true, MarkFaceCartoon) {
        @Override
        public boolean set(Boolean newValue) {
            return super.set(newValue);
        }
    };

    /**
     * 漫画风 - 卡通表现
     */
    public static Property<Boolean> cartoonEnable = new Property<Boolean>(true, MarkFaceCartoon) {
        @Override
        public boolean set(Boolean newValue) {
            super.get();
            return super.set(newValue);
        }
    };

    /**
     * 漫画风 - 卡通表现 - 画面融合效果
     */
    public static Property<Boolean> fusionEnable = new Property<Boolean>(true, MarkFaceCartoon) {
        @Override
        public boolean set(Boolean newValue) {
            super.get();
            return super.set(newValue);
        }
    };



}
