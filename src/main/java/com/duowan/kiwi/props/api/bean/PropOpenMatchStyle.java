package com.duowan.kiwi.props.api.bean;

/**
 * How an opened panel locates its target prop: by tab id, by tab name, or directly by prop id.
 */
public interface PropOpenMatchStyle {
    /**
     * 按照 TabId 确定 再切换到具体 道具id
     */
    int MATCH_STYLE_TAB_ID = 1;
    /**
     * 按照 TabName 确定 再切换到具体 道具id
     */
    int MATCH_STYLE_TAB_NAME = 2;
    /**
     * 直接切换到 道具id
     */
    int MATCH_STYLE_PROP_ID = 3;
}
