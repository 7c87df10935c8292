package com.dallevex.live.beauty.base.api;

/**
 * Every query here takes the widget type string except canUseBeautyMakeup, which takes no argument
 * and so cannot vary by type. The isNeed*Detect methods each answer for a single detector, so a
 * widget that needs several detectors gets true from several methods. Filter and makeup checks
 * express mutual exclusion with the widget, so a false result means that effect must stay off
 * while the widget is in use.
 */
public interface IAiWidgetType {

    /**
     * 根据人脸动态贴纸配置类型获取对应的guideType
     * @param widgetType
     * @return
     */
    public String getAIWidgetModuleType(String widgetType);

    /**
     * 是否是Ai 游戏玩法的类型
     * @param widgetType
     * @return
     */
    public boolean isAIGame(String widgetType);

    /**
     * 是否使用了Ai 游戏玩法, 原生或者Rn
     * @param widgetType
     * @return
     */
    public boolean isUseAIGame(String widgetType);

    /**
     * 是否使用了Ai 原生游戏玩法
     * @param widgetType
     * @return
     */
    public boolean isUseReactAIGame(String widgetType);

    /**
     * 是否支持美妆特效， 美妆互斥
     * @return
     */
    public boolean canUseBeautyMakeup();

    /**
     * 该类型是否支持使用滤镜特效, 滤镜互斥
     * @param widgetType
     * @return
     */
    public boolean canUseFliter(String widgetType);

    /**
     * 是否可以使用美颜
     * @param widgetType
     * @return
     */
    public boolean isUseEffectBeautyFilter(String widgetType);

    /**
     * 是否可以使用美妆
     * @param widgetType
     * @return
     */
    public boolean isUseEffectBeautyMakeup(String widgetType);

    /**
     * 是否支持玩法玩法游戏添加一些特殊样式的判断
     * @param widgetType
     * @return
     */
    public boolean isAIGameSupportHorizontal(String widgetType);

    /**
     * 是否支持TextWidget动态贴纸类型
     * @param widgetType
     * @return
     */
    public boolean isSupportTextEdit(String widgetType);

    /**
     * 是否需要开启美颜手势检测
     * @param widgetType
     * @return
     */
    public boolean isNeedGestureDetect(String widgetType);

    /**
     * 是否需要开启美颜表情检测
     * @param widgetType
     * @return
     */
    public boolean isNeedExpressionDetect(String widgetType);

    /**
     * 是否需要开启美颜卡通人像检测
     * @param widgetType
     * @return
     */
    public boolean isNeedCartoonDetect(String widgetType);

    /**
     * 是否需要开启分割检测
     * @param widgetType
     * @return
     */
    public boolean isNeedSegmentDetect(String widgetType);

    /**
     * 是否需要开始人脸分割检测
     * @param widgetType
     * @return
     */
    public boolean isNeedFaceSegment(String widgetType);

    /**
     * 是否需要开启头发分割检测
     * @param widgetType
     * @return
     */
    public boolean isNeedHairSegmentDetect(String widgetType);

    /**
     * 是否需要开启手部分割检测
     * @param widgetType
     * @return
     */
    public boolean isNeedHandSegmentDetect(String widgetType);

    /**
     * 是否需要开启肢体分割检测
     * @param widgetType
     * @return
     */
    public boolean isNeedBodyKpSegmentDetect(String widgetType);

    /**
     * 是否需要开启人脸3D 点检测
     * @param widgetType
     * @return
     */
    public boolean isNeedFace3DDetect(String widgetType);

    /**
     * 是否需要开启人脸点检测
     * @return
     */
    public boolean isNeedFaceDetect(String widgetType);
}
