/*
 * Describes the user-preference tag prompt on the immersion page: whether to query preferences,
 * when the prompt may next appear, the interval in hours, the list position and the show decision,
 * plus the fetched config. The companion pairs remote-config key strings with local defaults:
 * position 5, at most 2 per show, and 48 hours.
 */
package com.duowan.kiwi.immersepage.api

import com.duowan.HUYA.ImmersionGetFavorConfigRsp

interface IUserFavorModule {

    /**
     * 用户是否需要请求 用户偏好标签
     */
    fun needQueryUserFavor(): Boolean

    /**
     * 有没有 用户偏好标签
     */
    fun setQueryUserFavor(): Boolean

    /**
     * 用户偏好标签 下一次触发展示的开始时间
     */
    fun getUserFavorNextTimeStamp(): Long
    /**
     * Per the companion key notes, the value is the entry timestamp plus the interval hours; with
     * the 48-hour default, that is the entry time plus 48 hours.
     */
    fun setUserFavorNextTimeStamp(nextTimeStamp: Long):Boolean

    /**
     * 用户偏好标签展示的间隔
     */
    fun getUserFavorUnselectedHour(): Float

    fun getUserFavorShowContext(): Int

    /**
     * Paired with getUserFavorShowContext; both use a plain Int id.
     */
    fun setUserFavorShowContext(id: Int)

    /**
     * 用户偏好标签展示的下标位置
     */
    fun getUserFavorPosition(): Int


    /**
     * The companion notes limit shows to USER_FAVOR_SHOW_MAX_COUNT (2) per process, with none
     * after a selection.
     */
    fun userFavorShow(): Boolean


    /**
     * Nullable, so callers must handle a missing config.
     */
    fun getFavorConfig(): ImmersionGetFavorConfigRsp?

    companion object {
        /**
         * 用户偏好标签的唤起接口的错误
         */
        const val HYADR_IMMERSIVE_VIDEO_USER_FAVOR_CONFIG_REJECT =
            "hyadr_immersive_video_user_favor_config_reject"



        /**
         * 用户标签默认展示的下标位置
         */
        const val HYADR_IMMERSIVE_VIDEO_USER_FAVOR_POSITION =
            "hyadr_immersive_video_user_favor_position"

        /**
         * 用户标签默认展示的下标位置
         */
        const val USER_FAVOR_DEFAULT_POSITION = 5

        /**
         * 单次展示最大的资源位个数
         */
        const val USER_FAVOR_SHOW_MAX_COUNT = 2

        /**
         * 单次展示最大的资源位个数
         */
        const val HYADR_IMMERSIVE_USER_FAVOR_SHOW_MAX_COUNT =
            "hyadr_immersive_user_favor_show_max_count"


        /**
         * 用户偏好标签默认展示间隔的小时数
         */
        const val USER_FAVOR_DEFAULT_HOUR = 48f

        /**
         * 用户偏好标签展示间隔的小时数 只要选择 用户偏好了 就会把 下一次的展示时间 配置为这个
         */
        const val HYADR_IMMERSIVE_VIDEO_USER_FAVOR_UNSELECTED_HOUR =
            "hyadr_immersive_video_user_favor_unselected_hour"

        /**
         * 设置用户偏好的下一次展示时间 这个时间 是进入沉浸页后  倒计时开始时间的时间戳  即 entertimestamp +  hour  * unix 一小时
         * 当本地缓存的时间戳不为0，才会 开始 走定时倒数逻辑
         */
        const val KEY_IMMERSIVE_USER_FAVOR_SET_NEXT_TIMESTAMP =
            "key_immersive_user_favor_set_next_timestamp"


        /**
         * 【内部开关】用户偏好 是否已经被 选择标记
         */
        const val KEY_IMMERSIVE_USER_FAVOR_SET = "key_immersive_user_favor_set"

        /**
         * 每次进入沉浸页时 用户偏好只能被弹出2次  但是 被选择了就不会有弹出  只要退出了本次进程，就会重新再让用户点击两次。
         */
        const val KEY_IMMERSIVE_USER_FAVOR_SHOW_CONUT =
            "key_immersive_user_favor_show_conut"
    }
}
