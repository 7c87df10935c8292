package com.duowan.base.report.tool;

/**
 * Off by default; reset clears the trigger so it can fire again.
 */
public interface IDisplayTimeHelper {

    /**
     * ### 默认是 false 可由外部调用 reset() 方法重置状态
     * **上报需要外部自己触发，埋点位随意**
     *
     * @param isEnabled
     */
    void setEnabled(boolean isEnabled);

    /**
     * 重置触发器
     */
    void reset();

    /**
     * 首页 banner 图片展示出来
     */
    void onHomePageBannerShow();

    /**
     * The start was opened by a push click.
     */
    void setFromPushClick(boolean fromPushClick);

}
