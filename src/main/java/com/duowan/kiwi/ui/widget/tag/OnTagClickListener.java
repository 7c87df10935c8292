package com.duowan.kiwi.ui.widget.tag;

/**
 * 筛选标签点击回调
 */
public interface OnTagClickListener {
    /**
     * 标签点击回调
     *
     * @param filterTagNode 当前筛选标签对象
     * @param position      position
     */
    void onTagClick(FilterTagNode filterTagNode, int position);
}
