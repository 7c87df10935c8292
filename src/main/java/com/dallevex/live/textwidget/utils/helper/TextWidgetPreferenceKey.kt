/*
 * Holds the preference key strings for the sticker and theme features. Most are format templates
 * whose %d placeholders are filled with ids through String.format, such as game, user, category,
 * sticker or template ids. Each combination of ids therefore gets its own stored entry. The keys
 * live in a companion object on an interface, so callers read them as
 * TextWidgetPreferenceKey.NAME. The two deprecated keys are declared as val rather than const.
 */
package com.dallevex.live.textwidget.utils.helper

interface TextWidgetPreferenceKey {
    companion object {
        /**
         * A fixed key with no placeholder.
         */
        const val KEY_SCREEN_STCIKER_WH = "key_screen_stciker_wh" // 竖屏状态下贴纸配置的宽度横纵比

        const val KEY_GAME_SCREEN_IS_LAND = "key_game_screen_is_land" // 横竖屏的模型是横屏还是竖屏的问题

        /**
         * One id fills the placeholder, for example String.format(PLUGIN_FIRST_EDIT_HINT, 5) gives
         * "plugin_first_edit_hint_5".
         */
        const val PLUGIN_FIRST_EDIT_HINT = "plugin_first_edit_hint_%d" // 贴纸文本编辑首次进入弹窗
        /**
         * Ends in a literal "_d" with no % sign, so formatting leaves it unchanged and it works as
         * one fixed key.
         */
        const val PLUGIN_MORE_HINT = "plugin_more_hint_d" // 贴纸更多主题上的小红点

        @Deprecated("")
        val PLUGIN_HINT = "plugin_hint_%d"

        /**
         * 直播间游戏内使用的贴纸Id
         * format: 游戏ID
         */
        const val PLUGIN_STICKER_USING = "plugin_sticker_using_%d"

        /**
         * 使用的主题模板id
         * format: 主题id, 游戏id/摄像头id
         */
        const val THEME_TEMPLATE_USING = "theme_template_using_%d_%d"

        @Deprecated("")
        val THEME_TEMPLATE_HINT = "theme_template_hint_%d" // 点开某主题的小红点

        /**
         * There is no underscore before the placeholder, so game id 12 gives "game_theme_hint12".
         */
        const val GAME_THEME_HINT =  "game_theme_hint%d" // 游戏内个性主题更新后的小红点

        /**
         * Three placeholders; the arguments must be passed in the same order in which the stored
         * entry was written.
         */
        const val PLUGIN_IMG_PATH = "plugin_img_path_%d_%d_%d" // 贴纸存储的位置
        const val PLUGIN_IMG_PATH_CAMERA = "plugin_img_path_camera_%d" // 摄像头贴纸存储的位置
        const val PLUGIN_IMG_PATH_GAME = "plugin_img_path_game_%d" // 游戏内贴纸存储的位置

        /**
         * For example, game category 1, first-level category 3, sticker 7 and template 2 give
         * "plugin_info_path_new_1_3_7_2".
         */
        const val PLUGIN_INFO_PATH_NEW = "plugin_info_path_new_%d_%d_%d_%d" //第一值：主题分类（摄像头0 游戏1） 第二个值：一级分类 第三个值：贴纸id  最后:模板id
        const val PLUGIN_INFO_PATH_NEW_CAMERA = "plugin_info_path_new_camera_%d_%d" // 摄像头贴纸信息
        const val PLUGIN_INFO_PATH_NEW_GAME = "plugin_info_path_new_game_%d_%d" // 游戏内贴纸信息

        /**
         * Same four-part shape as PLUGIN_INFO_PATH_NEW, but the second value is the second-level
         * category.
         */
        const val PLUGIN_STICKER_INFO_PATH_NEW = "plugin_sticker_info_path_new_%d_%d_%d_%d" //第一值：主题分类（摄像头0 游戏1） 第二个值：二级分类 第三个值：贴纸id  最后:模板id
        const val PLUGIN_STICKER_INFO_PATH_NEW_CAMERA = "plugin_sticker_info_path_new_camera_%d_%d" // 摄像头贴纸信息
        const val PLUGIN_STICKER_INFO_PATH_NEW_GAME = "plugin_sticker_info_path_new_game_%d_%d" // 游戏内贴纸信息

        const val PLUGIN_IINFO_PATH = "plugin_info_path_%d_%d_%d" // 贴纸信息的路径
        const val PLUGIN_STICKER_INFO_PATH = "plugin_sticker_info_path_%d_%d_%d_%d" // 除了模板 存储 ▽
        const val PLUGIN_STICKER_INFO_PATH_CAMERA = "plugin_sticker_info_path_camera_%d_%d" // 摄像头模板的存储路径
        const val PLUGIN_STICKER_INFO_PATH_GAME = "plugin_sticker_info_path_game_%d_%d" // 游戏内模板的存储路径
        // 除了模板 存储 ^

        const val PLUGIN_IMAGE_LIVE = "plugin_image_live" // 是不是直播模块的

        /**
         * Two placeholders: the theme category, then the first- or second-level id.
         */
        const val PLUGIN_IS_DATA_INVALIDATE = "plugin_is_data_invalidate_%d_%d" // 用户配置是不是完整的，主题的分类，id（一级或者二级）

        /**
         * Two placeholders, filled in the order the caller wrote them, one entry per user and game
         * pair.
         */
        const val PLUGIN_GAME_ID_PATH = "plugin_gameid_%d_%d"//记录某用户某个游戏最新的一个图片ID

        /**
         * 存用户游戏贴纸配置的dls路径
         * 一级key：拥有elements文件的，存null；不显示的：存重复游戏名；无地址：存没有dls的游戏名。
         * format: 游戏ID，用户ID，一级
         */
        const val PLUGIN_LOCAL_COMPAT_GAME = "plugin_local_compat_%d_%d"

        /**
         * 存用户摄像头的dls路径
         * format: 游戏ID，用户ID
         */
        const val PLUGIN_CAMERA_LOCAL_COMPAT_CAMERA = "plugin_local_compat_camera_%d_%d"

        const val KEY_STICKER_MIGRATION_V2 = "key_sticker_migration_v2"

        const val KEY_STICKER_DISK = "key_sticker_disk"
        /**
         * Two placeholders that separate the stored amount or gift counts for each id pair.
         */
        const val PLUGIN_GIFT_COUNT_INFO_CAMERA = "plugin_gift_count_info_camera_%d_%d" //底栏功能的金额/礼物数量等

        //动态背景
        const val PLUGIN_STICKER_LIVING_BG = "plugin_sticker_living_bg"
        /**
         * A fixed key with no placeholder, like the two keys beside it.
         */
        const val PLUGIN_STICKER_LIVING_BG_CACHE = "plugin_sticker_living_bg_cache"
        const val PLUGIN_STICKER_LIVING_BG_TYPE = "plugin_sticker_living_bg_type"

    }
}
