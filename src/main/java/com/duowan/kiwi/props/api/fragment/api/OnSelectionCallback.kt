package com.duowan.kiwi.props.api.fragment.api

interface OnSelectionCallback {

    /**
     * 切换主播的回调
     * @param oldAnchor 上次选设置的主播信息
     * @param newAnchor 本次选择的主播信息
     */
    fun onAnchorChanged(oldAnchor: IAnchorInfo?, newAnchor: IAnchorInfo?)
}
