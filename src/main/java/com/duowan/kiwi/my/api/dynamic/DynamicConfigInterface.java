/*
 * Collects the string keys for reading dynamic configuration on the my tab and for the game-center
 * entry points. They cover the server switch, a separate mine entry, mine-only mode, the task
 * center, the homepage button, the preinstalled-build button, the preinstalled channel list, the
 * default my-tab page and an immersive-tab intercept. GameCenterConfigHelper reads several of
 * these keys with getBoolean, defaulting to true, and reads the channel-list key with getString as
 * a JSON array of strings.
 */
package com.duowan.kiwi.my.api.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {

    // 我的 : 游戏中心服务端动态入口配置
    String KEY_ENABLE_SHOW_GAME_CENTER_ENTRY = "channel.enable_show_game_center_entry";

    // 我的 : 游戏中心"我"显示单独入口
    String KEY_ENABLE_SHOW_GAME_CENTER_ENTRY_MINE = "enable_show_game_center_entry_mine";

    // 我的 : 是否隐藏单独入口，开启只显示游戏中心
    String KEY_ENABLE_SHOW_GAME_CENTER_ENTRY_ONLY_MINE = "enable_show_game_center_entry_only_mine";

    // 我的 : 是否显示任务中心入口
    String KEY_ENABLE_SHOW_TASK_CENTER_ENTRY = "enable_show_task_center_entry";

    // 游戏中心配置：是否显示入口等
    // 首页显示游戏中心按钮配置
    String KEY_ENABLE_SHOW_GAME_CENTER_ENTRY_HOMEPAGE = "enable_show_game_center_entry_homepage";
    // 预装包显示游戏中心按钮配置
    String KEY_ENABLE_SHOW_GAME_CENTER_ENTRY_PREINSTALL_MOBILE = "enable_show_game_center_entry_preinstall_mobile";
    // 游戏中心预装包渠道名称
    String KEY_ENABLE_SHOW_GAME_CENTER_ENTRY_PRE_CHANNEL_LIST = "enable_show_game_center_entry_pre_channel_list";

    // 我的 : 默认页面
    String KEY_DEFAULT_MY_TAB_PAGE = "default_my_tab_page";

    //我的 : 首页沉浸式TAb拦截
    String KEY_HOMEPAGE_IMMERSE_TAB_INTERCEPT = "homepage_immerse_tab_intercept";
}
