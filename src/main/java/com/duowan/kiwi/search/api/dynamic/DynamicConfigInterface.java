/*
 * String keys used to look up dynamic configuration values that switch search UI behaviour, such
 * as hot word length, result page styles and the sub tab order. Each constant is only a key name
 * and carries no default value.
 */
package com.duowan.kiwi.search.api.dynamic;

import com.duowan.auk.NoProguard;

/**
 * 动态配置相关的接口
 */
public interface DynamicConfigInterface extends NoProguard {

    /**
     * 热词/搜索提示词长度限制
     */

    String KEY_SEARCH_HOT_WORD_LENGTH = "key_search_hot_word_max_length";

    /**
     * 搜索结果页的小视频动图样式配置
     */
    String KEY_SEARCH_RESULT_NEW_STYLE = "key_search_result_new_style";

    /**
     * 发现页&搜索框下搜索热词是否进行默认展开
     */
    String KEY_SEARCH_PRE_NEW_STYLE = "hyadr_search_pre_new_style";

    /** 结果页的视频tab样式vs */
    String KEY_SEARCH_VIDEO_SMALL = "KEY_SEARCH_VIDEO_SMALL";


    /** 信息流入口的样式类型 */
    String SEARCH_INFO_FLOW_STYLE = "hy_search_info_flow_style";
    /** 热点信息搜索tips是否可以点击 */
    String SEARCH_PRE_HOT_SEARCH_NEW_STYLE = "hy_search_pre_hot_search_new_style";
    /** 结果页的副tab描述和顺序 */
    String SEARCH_RESULT_PAGE_SORT_TAB = "hy_search_sub_tab_infos";

    /**
     * 新的autoHeight+tab+vp 布局
     */
    String NEW_SEARCH_RESULT_UI = "new_search_flow_ui";

    /**
     * 搜索三档热词形态，热词打点直接跳转的开关
     */
    String HINT_SEARCH_TOPIC_DIRECT_JUMP = "hint_search_topic_direct_jump";

    /**
     * Key with no descriptive comment of its own; its value is the constant name in lower case.
     */
    String ENABLE_SEARCH_RESULT_SHOW_ANIMATION = "enable_search_result_show_animation";

}
